/*
 * Groups purchase product entries under one app_package; status defaults to null.
 */
package valsalio.amooz.feature_shop_domain.model.payment

data class FinalPurchaseEntity(
    val app_package: String?,
    val products: List<FinalPurchaseProductEntity>?,
    val status: String? = null
)
