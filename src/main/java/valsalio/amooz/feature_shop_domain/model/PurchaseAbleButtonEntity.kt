/*
 * Holds nullable color strings in light and dark pairs, plus purchase and repurchase labels; every
 * field is null unless given.
 */
package valsalio.amooz.feature_shop_domain.model

data class PurchaseAbleButtonEntity(
    val backGroundColorLight: String? = null,
    val backGroundColorDark: String? = null,
    val purchaseLabel: String? = null,
    val repurchaseLabel: String? = null,
    val textColorLight: String? = null,
    val textColorDark: String? = null,
)
