package valsalio.amooz.feature_student.screen.myProfile

import kotlinx.collections.immutable.toImmutableList
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_student.mapper.toAchievementRewardModel
import valsalio.amooz.feature_student.mapper.toAchievementsModel
import valsalio.amooz.feature_student.model.AchievementsAndAttributesModel
import valsalio.amooz.feature_student_domain.model.AchievementRewardEntity
import valsalio.amooz.feature_student_domain.model.AchievementsEntity

/**
 * Returns a model only when both achievements and attributes succeed. A failed rewards response
 * does not drop the result; it only leaves achievementsReward null.
 */
@Suppress("UNCHECKED_CAST")
internal fun MyProfileViewModel.getStudentAchievements2(
    it: Response<List<AchievementsEntity>?>,
    response: Response<Map<String, Any>?>,
    response2: Response<List<AchievementRewardEntity>?>,
): AchievementsAndAttributesModel? = if (it is Response.Success && response is Response.Success) {
    val attrs = response.data
    AchievementsAndAttributesModel(
        achievements = it.data?.toAchievementsModel()?.toImmutableList(),
        achievementsRewards = if (response2 is Response.Success<List<AchievementRewardEntity>?>) {
            response2.data?.toAchievementRewardModel()?.toImmutableList()
        } else {
            // Reward failure is tolerated, so the model still carries achievements and attributes.
            null
        },
        attributes = attrs
    )
} else {
    null
}
