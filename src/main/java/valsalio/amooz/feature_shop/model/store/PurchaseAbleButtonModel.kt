/*
 * Holds optional light- and dark-theme colors and purchase and repurchase labels for a button, all
 * defaulting to null.
 */
package valsalio.amooz.feature_shop.model.store

data class PurchaseAbleButtonModel(
    val backGroundColorLight: String? = null,
    val backGroundColorDark: String? = null,
    val purchaseLabel: String? = null,
    val repurchaseLabel: String? = null,
    val textColorLight: String? = null,
    val textColorDark: String? = null,
)
