/*
 * Declares the suspend operations for fetching rewards, claiming them by id and changing a
 * student's gem count, each scoped by a non-null track tag.
 */
package valsalio.amooz.feature_reward_domain.repository

import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_reward_domain.model.RewardEntity

interface RewardRepository {
    suspend fun getRewards(rewardId: Int?, activityType: String?, trackTag: String): Response<RewardEntity>
    suspend fun claimReward(ids: List<Int?>, activityType: String?, trackTag: String): Response<List<Int?>>
    suspend fun updateStudentGem(amount: Int, trackTag: String): Response<Unit>
}
