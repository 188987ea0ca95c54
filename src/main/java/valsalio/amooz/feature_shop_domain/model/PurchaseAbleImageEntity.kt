/*
 * Groups five nullable image strings, from animation to refill thumbnail; each is null unless
 * given.
 */
package valsalio.amooz.feature_shop_domain.model

data class PurchaseAbleImageEntity(
    val animation: String? = null,
    val thumbnail: String? = null,
    val wide: String? = null,
    val infiniteThumbnail: String? = null,
    val refillThumbnail: String? = null,
)
