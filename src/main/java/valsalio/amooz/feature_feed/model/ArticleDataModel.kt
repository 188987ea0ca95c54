/*
 * Holds the optional author name, id, image, link and summary of one article.
 */
package valsalio.amooz.feature_feed.model

data class ArticleDataModel(
    val authorName: String?,
    val id: Int?,
    val image: String?,
    val link: String?,
    val summary: String?,
)
