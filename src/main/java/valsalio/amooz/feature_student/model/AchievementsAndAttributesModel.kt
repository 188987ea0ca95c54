/*
 * Bundles an optional user id with nullable immutable lists of achievements and rewards and an
 * untyped attributes map; userId defaults to null.
 */
package valsalio.amooz.feature_student.model

import kotlinx.collections.immutable.ImmutableList

data class AchievementsAndAttributesModel(
    val userId:Int?=null,
    val achievements:ImmutableList<AchievementsModel>?,
    val achievementsRewards: ImmutableList<AchievementRewardModel>?,
    val attributes: Map<String, Any>?
)
