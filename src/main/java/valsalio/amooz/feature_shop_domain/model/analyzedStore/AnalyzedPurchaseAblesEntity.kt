/*
 * Bundles a purchasable with a product entity and a discount entity, and every field defaults to
 * null.
 */
package valsalio.amooz.feature_shop_domain.model.analyzedStore

import valsalio.amooz.feature_shop_domain.model.DiscountEntity
import valsalio.amooz.feature_shop_domain.model.PurchaseAblesEntity
import valsalio.amooz.feature_shop_domain.model.PurchaseProductEntity

/**
 * doIHaveThisProduct and isProductDiscounted hold entity objects, not Booleans.
 */
data class AnalyzedPurchaseAblesEntity(
    val doIHaveThisProduct: PurchaseProductEntity? = null,
    val isProductDiscounted: DiscountEntity? = null,
    val purchaseAble: PurchaseAblesEntity? = null
)
