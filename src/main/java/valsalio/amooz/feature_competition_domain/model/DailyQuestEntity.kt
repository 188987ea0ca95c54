/*
 * Holds one daily quest, where only id and title are non-null.
 */
package valsalio.amooz.feature_competition_domain.model

data class DailyQuestEntity(
    val id: Int,
    val collected_points: Int?,
    val title: String,
    val parameter: String?,
    val required_points: Int?,
    val thumbnail: String?,
)
