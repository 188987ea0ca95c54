/*
 * Looks up one PurchaseAblesEntity by product id through StoreRepository, with the tag passed
 * through getTrackTag; a null id is forwarded as is, and a null result is returned unchanged.
 */
package valsalio.amooz.feature_shop_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_shop_domain.model.PurchaseAblesEntity
import valsalio.amooz.feature_shop_domain.repository.StoreRepository

class GetPurchasableUseCase @Inject constructor(
    private val repository: StoreRepository
) {
    suspend operator fun invoke(productID: Int?, trackTag: String): PurchaseAblesEntity? {
        return repository.getPurchaseAble(productID, getTrackTag( trackTag))
    }
}
