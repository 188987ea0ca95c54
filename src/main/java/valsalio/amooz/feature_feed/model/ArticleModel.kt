/*
 * Wraps optional article data together with an optional id.
 */
package valsalio.amooz.feature_feed.model

data class ArticleModel(
    val data: ArticleDataModel?,
    val id: Int?,
)
