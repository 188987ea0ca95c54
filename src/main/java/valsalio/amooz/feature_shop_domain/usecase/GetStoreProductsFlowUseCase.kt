/*
 * Returns StoreRepository's Flow of StoreEntity for the whole store listing, with the track tag
 * passed through getTrackTag. Unlike the discount and purchasable use cases, its values carry no
 * Response wrapper.
 */
package valsalio.amooz.feature_shop_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_shop_domain.model.StoreEntity
import valsalio.amooz.feature_shop_domain.repository.StoreRepository

@Singleton
class GetStoreProductsFlowUseCase @Inject constructor(
    private val repository: StoreRepository
) {
    operator fun invoke(trackTag: String): Flow<StoreEntity> {
        return repository.getStoreProductsFlow(getTrackTag(trackTag))
    }
}
