/*
 * Holds a product's price texts. The subtitle and label may be null.
 */
package valsalio.amooz.feature_shop.component

internal data class PriceInfo(
    val mainPrice: String,
    val price: String,
    val subTitle: String?,
    val priceLabel: String?,
)
