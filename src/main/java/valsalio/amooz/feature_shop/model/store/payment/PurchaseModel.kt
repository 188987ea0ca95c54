/*
 * Purchase record with all-nullable fields; orderStatus and orderID must be passed, the rest
 * default to null.
 */
package valsalio.amooz.feature_shop.model.store.payment

data class PurchaseModel(
    val orderStatus: String?,
    val orderID: String?,
    val paymentLink: String? = null,
    val marketPurchaseSku: String? = null,
    val marketDeveloperPayload: String? = null,
    val dynamicPriceToken: String? = null,
    val price: Int? = null
)
