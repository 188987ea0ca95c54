/*
 * Merges three loaded responses into one achievements-and-attributes model for the profile screen,
 * and returns null unless both the achievements and the attributes responses are Success.
 */
package valsalio.amooz.feature_student.screen.myProfile

import kotlinx.collections.immutable.toImmutableList
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_student.mapper.toAchievementRewardModel
import valsalio.amooz.feature_student.mapper.toAchievementsModel
import valsalio.amooz.feature_student.model.AchievementsAndAttributesModel
import valsalio.amooz.feature_student_domain.model.AchievementRewardEntity
import valsalio.amooz.feature_student_domain.model.AchievementsEntity

@Suppress("UNCHECKED_CAST")
internal fun MyProfileViewModel.getStudentAchievements2(
    achievements: Response<List<AchievementsEntity>?>,
    attributes: Response<Map<String, Any>?>,
    achievementRewards: Response<List<AchievementRewardEntity>?>,
): AchievementsAndAttributesModel? = if (achievements is Response.Success && attributes is Response.Success) {
    AchievementsAndAttributesModel(
        achievements = achievements.data?.toAchievementsModel()?.toImmutableList(),
        achievementsRewards = if (achievementRewards is Response.Success<List<AchievementRewardEntity>?>) {
            achievementRewards.data?.toAchievementRewardModel()?.toImmutableList()
        } else {
            null
        },
        attributes = attributes.data
    )
} else {
    null
}
