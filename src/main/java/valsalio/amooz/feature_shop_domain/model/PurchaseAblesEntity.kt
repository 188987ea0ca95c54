/*
 * Holds one shop offer as an immutable value, combining its text fields with button, discount,
 * image, pricing and theming sub-models from this package.
 */
package valsalio.amooz.feature_shop_domain.model

import valsalio.amooz.common_domain.model.StoreSlugEntity
import valsalio.amooz.common_domain.model.StoreTypeEntity

/**
 * Every property is nullable and defaults to null, so callers may build an instance from any
 * subset of named arguments, or none.
 */
data class PurchaseAblesEntity(
    val id: Int? = null,
    val title: String? = null,
    val type: StoreTypeEntity? = null,
    val description: String? = null,
    val slogan: String? = null,
    val slug: StoreSlugEntity? = null,
    val button: PurchaseAbleButtonEntity? = null,
    val purchasables: List<Int>? = null,
    val subscriptionBundle: Int? = null,
    val detailedDescriptionList: List<DetailedDescriptionListEntity>? = null,
    val discount: PurchaseAbleDiscountEntity? = null,
    val images: PurchaseAbleImageEntity? = null,
    val pricing: PricingEntity? = null,
    val theming: ThemingEntity? = null,
)
