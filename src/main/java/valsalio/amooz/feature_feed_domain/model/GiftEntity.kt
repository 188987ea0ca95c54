/*
 * Pairs an id with the gift data it wraps, as an immutable value.
 */
package valsalio.amooz.feature_feed_domain.model

data class GiftEntity(
    val id: Int,
    val data: GiftDataEntity,
)
