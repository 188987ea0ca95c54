/*
 * Pairs a nullable id with a nullable GiftDataModel payload.
 */
package valsalio.amooz.feature_feed.model

data class GiftModel(
    val id: Int?,
    val data: GiftDataModel?,
)
