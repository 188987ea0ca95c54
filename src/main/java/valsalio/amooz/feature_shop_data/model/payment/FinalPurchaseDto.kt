/*
 * Groups purchased product records under one app package, with optional status.
 */
package valsalio.amooz.feature_shop_data.model.payment

data class FinalPurchaseDto(
    val app_package:String?,
    val products:List<FinalPurchaseProductDto>?,
    val status: String? = null
)
