/*
 * Carries a badge's title, description and thumbnail, any of which may be null.
 */
package valsalio.amooz.feature_competition_domain.model

data class BadgeItemEntity(
    val description: String?,
    val thumbnail: String?,
    val title: String?
)
