/*
 * Holds nullable article fields: author name, id, image, link and summary.
 */
package valsalio.amooz.feature_feed_domain.model

data class ArticleDataEntity(
    val authorName: String?,
    val id: Int?,
    val image: String?,
    val link: String?,
    val summary: String?
)
