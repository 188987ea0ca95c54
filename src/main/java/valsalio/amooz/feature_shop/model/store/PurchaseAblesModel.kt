/*
 * Holds one store item as a plain data class with no logic of its own. Every field is nullable, so
 * callers must handle any of them being absent.
 */
package valsalio.amooz.feature_shop.model.store

import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.common.model.StoreSlugModel
import valsalio.amooz.common.model.StoreTypeModel

/**
 * Only detailedDescriptionList uses kotlinx ImmutableList, while purchasables is a plain List of
 * Int.
 */
data class PurchaseAblesModel (
    val id: Int?,
    val title: String?,
    val type: StoreTypeModel?,
    val description: String?,
    val slogan: String?,
    val slug: StoreSlugModel?,
    val button: PurchaseAbleButtonModel?,
    val purchasables: List<Int>?,
    val subscriptionBundle: Int?,
    val detailedDescriptionList: ImmutableList<DetailedDescriptionListModel>?,
    val discount: PurchaseAbleDiscountModel?,
    val images: PurchaseAbleImageModel?,
    val pricing: PricingModel?,
    val theming: ThemingModel?,
    val doIHaveThisProduct: PurchaseProductModel?,
    val isProductDiscounted: DiscountModel?
)
