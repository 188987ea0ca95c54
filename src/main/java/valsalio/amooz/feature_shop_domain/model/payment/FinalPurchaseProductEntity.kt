/*
 * One purchased product entry; all fields are nullable, and every field after token defaults to
 * null.
 */
package valsalio.amooz.feature_shop_domain.model.payment

import valsalio.amooz.common_domain.model.StoreSlugEntity

data class FinalPurchaseProductEntity(
    val sku: String?,
    val token: String?,
    val reason: String? = null,
    val stat: Boolean? = null,
    val productSlug: StoreSlugEntity? = null,
    val amountPurchased: Int? = null,
    val additionalReason: String? = null,
)
