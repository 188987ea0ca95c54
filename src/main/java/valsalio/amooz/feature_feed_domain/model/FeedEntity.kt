/*
 * Wraps a nullable feed payload together with a nullable id.
 */
package valsalio.amooz.feature_feed_domain.model

data class FeedEntity(
    val data: FeedDataEntity?,
    val id: Int?,
)
