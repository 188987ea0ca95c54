/*
 * Asks the store repository to update the purchased products, with the track tag passed through
 * getTrackTag. The Unit Response is returned for the caller to check.
 */
package valsalio.amooz.feature_shop_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_shop_domain.repository.StoreRepository

class UpdateStorePurchasedProductsUseCase @Inject constructor(
    private val repository: StoreRepository
) {

    suspend operator fun invoke(trackTag: String?): Response<Unit> {
        return repository.updateStorePurchasedProducts(getTrackTag(trackTag))
    }
}
