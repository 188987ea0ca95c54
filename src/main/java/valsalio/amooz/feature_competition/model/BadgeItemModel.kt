/*
 * Holds a badge's title, description and thumbnail, all of which may be null.
 */
package valsalio.amooz.feature_competition.model

data class BadgeItemModel(
    val description: String?,
    val thumbnail: String?,
    val title: String?
)
