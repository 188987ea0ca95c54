/*
 * Finds one achievement reward in the student data by the id fixed when the finder is built.
 */
package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.BaseModel
import valsalio.amooz.dataprovider_api.model.StudentData

internal class AchievementRewardFinder(
    private val rewardId: Int,
) {
    suspend operator fun invoke(data: StudentData): BaseModel? {
        // A null reward list and a list with no matching id both give null, and the first match
        // wins over duplicates.
        return data.achievement_rewards?.firstOrNull { it.id == rewardId }
    }
}
