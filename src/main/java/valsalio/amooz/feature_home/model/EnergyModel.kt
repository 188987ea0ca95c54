/*
 * Holds one energy item's display, price and refill data as an immutable value; every parameter
 * has a default, so an instance can be built from any subset of values.
 */
package valsalio.amooz.feature_home.model

/**
 * Only isInfinite and purchasableName are non-null (false and an empty string by default); every
 * other field may be null.
 */
data class EnergyModel(
    val id :Int? = null,
    val thumbnail: String? = null,
    val wide: String? = null,
    val infiniteThumbnail: String? = null,
    val refillThumbnail: String? = null,
    val name: String? = null,
    val price: Int? = null,
    val priceRound: Int? = null,
    val discountedPrice: Int? = null,
    val discountedPriceRound: Int? = null,
    val minutesPerRefill: Int? = null,
    val perRefillStr: String? = null,
    val lastRefillDate: String? = null,
    val timeToRefill: String? = null,
    val nextRefillDateStr: String? = null,
    val nextRefillDate: String? = null,
    val maxAmount: Int? = null,
    val isInfinite: Boolean = false,
    val purchasableName: String = "",
    val remainingAmount: Int? = null,
    val remainingDays: Int? = null,
)
