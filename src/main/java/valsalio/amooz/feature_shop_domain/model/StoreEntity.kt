/*
 * Groups a shop's discounts, purchased products, bundles, purchasables and metadata into one
 * immutable value.
 */
package valsalio.amooz.feature_shop_domain.model

/**
 * With no default values, every field must be passed explicitly, null included.
 */
data class StoreEntity (val discounts: List<DiscountEntity>?,
                        val purchasedProducts: List<PurchaseProductEntity>?,
                        val purchasableBundle: List<PurchasableBundleEntity>?,
                        val purchaseAbles: List<PurchaseAblesEntity>?,
                        val shopMetaData: ShopMetaDataEntity?
)
