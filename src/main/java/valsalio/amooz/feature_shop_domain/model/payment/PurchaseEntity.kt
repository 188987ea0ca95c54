/*
 * Carries a purchase reply: order status and id, plus optional payment link, market data, price
 * token and price.
 */
package valsalio.amooz.feature_shop_domain.model.payment

data class PurchaseEntity(
    val orderStatus: String?,
    val orderID : String?,
    val paymentLink : String? = null,
    val marketPurchaseSku : String? = null,
    val marketDeveloperPayload : String? = null,
    val dynamicPriceToken: String? = null,
    val price : Int? = null
)
