/*
 * Fetches the purchased products tied to one purchasable id from the store repository. The track
 * tag is passed through getTrackTag first, and the repository's Response is returned unchanged.
 */
package valsalio.amooz.feature_shop_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_shop_domain.model.PurchaseProductEntity
import valsalio.amooz.feature_shop_domain.repository.StoreRepository

class GetTransientConsumptionUseCase @Inject constructor(
    private val repository: StoreRepository
) {

    suspend operator fun invoke(purchasableId: Int, trackTag: String?): Response<List<PurchaseProductEntity>>{
        return repository.getTransientConsumption(purchasableId, getTrackTag(trackTag))
    }
}
