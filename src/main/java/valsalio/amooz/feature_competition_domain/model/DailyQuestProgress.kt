/*
 * Pairs old and new float progress lists with a flag for whether progress is shown.
 */
package valsalio.amooz.feature_competition_domain.model

data class DailyQuestProgress (
    val oldProgress : ArrayList<Float>,
    val newProgress : ArrayList<Float>,
    val showProgress: Boolean,
)
