/*
 * Loads the store, from the local database unless onlyDb is false, and returns its first
 * purchasable of type SUBSCRIPTION with slug GOLD.
 */
package valsalio.amooz.feature_shop_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.StoreSlugEntity
import valsalio.amooz.common_domain.model.StoreTypeEntity
import valsalio.amooz.feature_shop_domain.model.PurchaseAblesEntity

class GetSubscriptionProductUseCase @Inject constructor(
    private val getStoreProductsUseCase: GetStoreProductsUseCase,
) {
    suspend operator fun invoke(trackTag: String?, onlyDb: Boolean = true): PurchaseAblesEntity? {
        val entity = getStoreProductsUseCase.invoke(onlyFromDb = onlyDb, getTrackTag(trackTag))
        // Null when the store failed to load, has no purchasable list, or no entry passes both
        // tests.
        return entity?.purchaseAbles?.find {
            it.type == StoreTypeEntity.SUBSCRIPTION && it.slug == StoreSlugEntity.GOLD
        }
    }
}
