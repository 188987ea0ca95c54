/*
 * Wraps optional article details together with a separate optional id.
 */
package valsalio.amooz.feature_feed_domain.model

data class ArticleEntity(
    val data: ArticleDataEntity?,
    val id: Int?
)
