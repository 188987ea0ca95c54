/*
 * Answers whether the user holds an active GOLD subscription. invoke loads the store data and
 * takes the first SUBSCRIPTION purchasable with the GOLD slug. It then takes the first purchased
 * product whose productID matches that purchasable. checkSubscription asks UtilProvider to turn
 * that product's expiry date into a remaining time.
 */
package valsalio.amooz.feature_shop_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.StoreSlugEntity
import valsalio.amooz.common_domain.model.StoreTypeEntity
import valsalio.amooz.feature_shop_domain.model.PurchaseProductEntity

class DoIHaveSubscriptionUseCase @Inject constructor(
    private val getStoreProductsUseCase: GetStoreProductsUseCase,
    private val utilProvider: UtilProvider
) {
    suspend operator fun invoke(trackTag: String, onlyDb: Boolean = true) : Boolean {
        val storeProductsResponse = getStoreProductsUseCase(onlyDb, getTrackTag(trackTag))
        if (storeProductsResponse != null) {
            storeProductsResponse.let { storeEntity ->
                val goldId = storeEntity.purchaseAbles?.firstOrNull{
                    it.type == StoreTypeEntity.SUBSCRIPTION && it.slug == StoreSlugEntity.GOLD
                }
                val goldProduct = storeEntity.purchasedProducts?.firstOrNull {
                    it.productID == goldId?.id
                }
                return checkSubscription(goldProduct, trackTag)
            }
        }
        return false
    }

    /**
     * Returns true only when a product was found and the first value of the remaining-time pair is
     * non-null; a null store response or no matching product gives false.
     */
    private fun checkSubscription(product : PurchaseProductEntity?, trackTag: String): Boolean {
        if (product != null) {
            val remainingTime = utilProvider.getRemainingTime(endDate = product.expiryDate, trackTag = getTrackTag(trackTag))
            if (remainingTime.first != null) return true
        }
        return false
    }
}
