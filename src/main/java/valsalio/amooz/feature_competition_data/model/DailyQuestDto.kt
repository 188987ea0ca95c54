/*
 * Pairs a quest item with its collected points; field names double as JSON keys.
 */
package valsalio.amooz.feature_competition_data.model

data class DailyQuestDto(
    val id: Int,
    val collected_points: Int?,
    val quest_item: QuestItemDto
)
