/*
 * Loads store products, by default from the local database only, and returns the first purchasable
 * item whose type and slug both match.
 */
package valsalio.amooz.feature_shop_domain.usecase

import javax.inject.Inject

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.StoreSlugEntity
import valsalio.amooz.common_domain.model.StoreTypeEntity
import valsalio.amooz.feature_shop_domain.model.PurchaseAblesEntity

class GetAIProductBySlugUseCase @Inject constructor(
    private val getStoreProductsUseCase: GetStoreProductsUseCase
) {
    /**
     * Defaults ask for the AI subscription. The result is null when no product list comes back or
     * nothing matches, and any later matches are ignored.
     */
    suspend operator fun invoke(
        trackTag: String?,
        type: StoreTypeEntity = StoreTypeEntity.SUBSCRIPTION,
        slug: StoreSlugEntity = StoreSlugEntity.AI,
        onlyDb: Boolean = true
    ): PurchaseAblesEntity? = getStoreProductsUseCase(onlyDb, getTrackTag(trackTag))
        ?.purchaseAbles
        ?.firstOrNull { it.type == type && it.slug == slug }
}
