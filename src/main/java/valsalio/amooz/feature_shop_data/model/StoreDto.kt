/*
 * Gathers discounts, owned products, bundles, offers and shop metadata into one container, and any
 * of these parts may be null.
 */
package valsalio.amooz.feature_shop_data.model

data class StoreDto (
    val discounts: List<DiscountDto>?,
    val purchasedProducts: List<PurchaseProductDto>?,
    val purchasableBundle: List<PurchasableBundleDto>?,
    val purchaseAbles: List<PurchaseAblesDto>?,
    val shopMetaData: ShopMetaDataDto?
)
