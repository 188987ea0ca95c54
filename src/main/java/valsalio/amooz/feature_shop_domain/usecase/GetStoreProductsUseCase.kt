/*
 * Fetches the StoreEntity, which holds purchasables and purchased products, from StoreRepository.
 * onlyFromDb defaults to false, and because it comes first, callers that omit it must pass
 * trackTag by name.
 */
package valsalio.amooz.feature_shop_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_shop_domain.model.StoreEntity
import valsalio.amooz.feature_shop_domain.repository.StoreRepository

class GetStoreProductsUseCase @Inject constructor(
    private val repository: StoreRepository
) {
    suspend operator fun invoke(onlyFromDb: Boolean = false, trackTag: String): StoreEntity? {
        return repository.getStoreProducts(onlyFromDb, getTrackTag( trackTag))
    }
}
