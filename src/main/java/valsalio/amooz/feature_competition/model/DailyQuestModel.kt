/*
 * Immutable holder for one daily quest: id and title are required, while the collected and
 * required point counts, parameter and thumbnail may be null.
 */
package valsalio.amooz.feature_competition.model

data class DailyQuestModel(
    val id: Int,
    val collectedPoints: Int?,
    val title: String,
    val parameter: String?,
    val requiredPoints: Int?,
    val thumbnail: String?,
)
