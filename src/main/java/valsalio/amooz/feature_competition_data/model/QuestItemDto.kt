package valsalio.amooz.feature_competition_data.model

/**
 * The quest a daily or friendly quest runs on; names serve as JSON keys.
 */
data class QuestItemDto(
    val id: Int?,
    val title: String,
    val parameter: String?,
    val required_points: Int?,
    val thumbnail: String?,
)
