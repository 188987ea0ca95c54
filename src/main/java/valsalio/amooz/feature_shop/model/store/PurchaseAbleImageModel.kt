/*
 * Groups nullable image strings; only the last two fields default to null.
 */
package valsalio.amooz.feature_shop.model.store

data class PurchaseAbleImageModel(
    val animation: String?,
    val thumbnail: String?,
    val wide: String?,
    val infiniteThumbnail: String? = null,
    val refillThumbnail: String? = null,
)
