/*
 * Holds the decoded purchase reply that PaymentRepositoryImpl.purchase asks the payment provider
 * for, before toPurchaseEntity maps it onward.
 */
package valsalio.amooz.feature_shop_data.model.payment

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a JSON key that is missing from the reply leaves null.
 */
data class PurchaseDto(
    @SerializedName("order_status") val orderStatus: String?,
    @SerializedName("order_id") val orderID: String?,
    @SerializedName("payment_link") val paymentLink: String? = null,
    @SerializedName("market_purchase_sku") val marketPurchaseSku: String? = null,
    @SerializedName("market_developer_payload") val marketDeveloperPayload: String? = null,
    @SerializedName("dynamic_price_token") val dynamicPriceToken: String? = null,
    @SerializedName("price") val price: Int? = null,
)
