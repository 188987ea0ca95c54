/*
 * Badge description, title and thumbnail; JSON keys match field names.
 */
package valsalio.amooz.feature_competition_data.model

data class BadgeItemDto(
    val description: String?,
    val thumbnail: String?,
    val title: String?
)
