/*
 * Holds one monthly challenge's text, image strings, progress counts, status flags and optional
 * theme; only challengeItemId and the three progress values lack defaults.
 */
package valsalio.amooz.feature_competition.model

data class MonthlyChallengeModel(
    val challengeItemId: Int,
    val monthName: String? = "",
    val title: String? = "",
    val description: String? = "",
    val thumbnailBanner: String? = null,
    val previousValueProgress: Int,
    val addedValueProgress: Int,
    val maxValueProgress: Int,
    val thumbnailProgress: String? = null,
    val isExpired: Boolean = false,
    val isSuccessful: Boolean = false,
    val dayLeft: Int = 0,
    val theming: ThemingModel? = null
)
