/*
 * Hands back StoreRepository's Flow of Response-wrapped purchasable items for one product id. The
 * function is not suspending; it only builds and returns that Flow.
 */
package valsalio.amooz.feature_shop_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_shop_domain.model.PurchaseAblesEntity
import valsalio.amooz.feature_shop_domain.repository.StoreRepository

@Singleton
class GetPurchasableFlowUseCase @Inject constructor(
    private val repository: StoreRepository
) {
    operator fun invoke(
        productID: Int?,
        trackTag: String,
        useOnlyDB: Boolean = false
    ): Flow<Response<PurchaseAblesEntity>> {
        // A null productID is forwarded unchanged. The non-null trackTag still goes through
        // getTrackTag, as in the other store use cases.
        return repository.getPurchaseAbleFlow(productID, useOnlyDB, getTrackTag(trackTag))
    }
}
