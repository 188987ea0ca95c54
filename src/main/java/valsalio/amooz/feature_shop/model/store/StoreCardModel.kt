/*
 * Immutable data for one store card: text, remaining days and amounts, pricing, theming and
 * purchase button. Every property is nullable and defaults to null, so it can be built from
 * partial data.
 */
package valsalio.amooz.feature_shop.model.store

data class StoreCardModel(
    val id: Int? = null,
    val title: String? = null,
    val description: String? = null,
    val expiryMessage: String? = null,
    val remainingDays: Int? = null,
    val discountMessage: String? = null,
    val slogan: String? = null,
    val purchaseLabel: String? = null,
    val repurchaseLabel: String? = null,
    val maxAmount: Int? = null,
    val remainingAmount: Int? = null,
    val pricing: PricingModel? = null,
    val theming: ThemingModel? = null,
    val button: PurchaseAbleButtonModel? = null,
)
