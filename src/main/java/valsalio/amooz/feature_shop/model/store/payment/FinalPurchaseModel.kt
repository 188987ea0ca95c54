/*
 * Purchase result: an app package plus immutable product entries; status defaults to null.
 */
package valsalio.amooz.feature_shop.model.store.payment

import kotlinx.collections.immutable.ImmutableList

data class FinalPurchaseModel (
    val app_package : String?,
    val products : ImmutableList<FinalPurchaseProductModel>?,
    val status : String?= null,
)
