/*
 * Records a user's progress on a challenge; collectedPoints and progressChart have no defaults and
 * must be supplied.
 */
package valsalio.amooz.feature_competition.model

import kotlinx.collections.immutable.ImmutableList

data class ChallengeModel(
    val id: Int? = null,
    val challengeItem: Int? = null,
    val collectedPoints: Int,
    val isSuccessful: Boolean? = null,
    val progressChart: ImmutableList<ProgressChartModel>?,
)
