/*
 * Fetches the discount for one product id from StoreRepository as a Response of Int, after
 * getTrackTag normalizes the track tag.
 */
package valsalio.amooz.feature_shop_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_shop_domain.repository.StoreRepository

@Singleton
class GetDiscountUseCase @Inject constructor(
    private val repository: StoreRepository
) {
    suspend operator fun invoke(
        productID: String?,
        trackTag: String?,
        useOnlyDB: Boolean = false
    ): Response<Int> {
        // useOnlyDB defaults to false here, while GetAIProductBySlugUseCase defaults onlyDb to
        // true.
        return repository.getDiscount(productID, useOnlyDB, getTrackTag(trackTag))
    }
}
