/*
 * Models one challenge's result: collected points, success flag and an optional list of progress
 * chart entries.
 */
package valsalio.amooz.feature_competition_domain.model

/**
 * Only progressChart has no default, so every caller must pass it, even as null.
 */
data class ChallengeEntity(
    val id: Int? = null,
    val challengeItem: Int? = null,
    val collectedPoints: Int? = null,
    val isSuccessful: Boolean? = null,
    val progressChart: List<ProgressChartEntity>?
)
