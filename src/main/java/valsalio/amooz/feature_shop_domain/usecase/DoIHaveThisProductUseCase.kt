/*
 * Looks up the user's purchase of one product id and returns it with remainingDays set by the
 * product's type, or null when there is nothing to report. invoke uses the StoreEntity it is given
 * when there is one, and fetches one through GetStoreProductsUseCase only otherwise.
 * doIHaveThisProduct then reads the type of the matching purchasable and applies that type's rule
 * to the purchased product.
 */
package valsalio.amooz.feature_shop_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.StoreTypeEntity
import valsalio.amooz.common_domain.model.TimeUnit
import valsalio.amooz.feature_shop_domain.model.PurchaseProductEntity
import valsalio.amooz.feature_shop_domain.model.StoreEntity

class DoIHaveThisProductUseCase @Inject constructor(
    private val getStoreProductsUseCase: GetStoreProductsUseCase,
    private val utilProvider: UtilProvider
) {
    suspend operator fun invoke(storeEntity: StoreEntity?, productId : Int?, trackTag: String) : PurchaseProductEntity? =
        if (storeEntity != null) doIHaveThisProduct(storeEntity, productId, trackTag)
        else {
            val storeProductsResponse = getStoreProductsUseCase(trackTag = getTrackTag(trackTag))
            if (storeProductsResponse != null) {
                storeProductsResponse.let {
                    doIHaveThisProduct(it, productId, trackTag)
                }
            }
            else null
        }

    private fun doIHaveThisProduct(storeData: StoreEntity, productID: Int?, trackTag: String): PurchaseProductEntity? {
        if (productID == null) return null

        val currentPurchaseAble =storeData.purchaseAbles?.firstOrNull{
            it.id == productID
        }

        val type = currentPurchaseAble?.type

        // type is null when no purchasable has this id, which sends the lookup to the else branch.
        return when(type) {
            StoreTypeEntity.SUBSCRIPTION -> {
                val currentProduct = storeData.purchasedProducts?.firstOrNull {
                    it.productID == productID && it.expiryDate != null
                }
                if (currentProduct != null) {
                    // A null remaining time counts as 0, so a product with 3 days left comes back
                    // with remainingDays 3, while 0 or null days yields null.
                    val remainingDays = (utilProvider.getRemainingTime(endDate = currentProduct.expiryDate, trackTag = getTrackTag(trackTag), timeUnit = TimeUnit.Day).first ?: 0L).toInt()
                    if (remainingDays > 0) {
                        return currentProduct.copy(remainingDays = remainingDays)
                    }
                }
                null
            }
            // A transient product is returned as soon as a purchase with an expiry date exists,
            // and its remaining time is never checked.
            StoreTypeEntity.TRANSIENT -> {
                val currentProduct = storeData.purchasedProducts?.firstOrNull {
                    it.productID == productID && it.expiryDate != null
                }
                if (currentProduct != null) {
                    return currentProduct.copy(remainingDays = null)
                }
                else null
            }
            else -> {
                // This branch does not require an expiry date, so any purchase with this id is
                // returned with remainingDays cleared.
                val currentProduct = storeData.purchasedProducts?.firstOrNull {
                    it.productID == productID
                }
                if (currentProduct != null) {
                    return  currentProduct.copy(remainingDays = null)
                }
                else null
            }
        }
    }
}
