/*
 * Records one purchased product: its sku and token, plus optional result fields such as stat,
 * reason and amount_purchased.
 */
package valsalio.amooz.feature_shop_data.model.payment

data class FinalPurchaseProductDto(
    val sku: String?,
    val token: String?,
    val reason: String? = null,
    val stat: Boolean? = null,
    val product_slug: String? = null,
    val amount_purchased: Int? = null,
    val additional_reason: String? = null
)
