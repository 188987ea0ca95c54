/*
 * One purchased product: sku and token must be passed, while every other field defaults to null
 * when omitted.
 */
package valsalio.amooz.feature_shop.model.store.payment

import valsalio.amooz.common.model.StoreSlugModel

data class FinalPurchaseProductModel(
    val sku: String?,
    val token: String?,
    val reason: String? = null,
    val stat: Boolean? = null,
    val productSlug: StoreSlugModel? = null,
    val amountPurchased: Int? = null,
    val additionalReason: String? = null,
)
