/*
 * Answers whether the user holds an active purchase of the purchasable that matches a given type
 * and slug, which default to SUBSCRIPTION and AI. invoke loads the store data through
 * GetStoreProductsUseCase and passes onlyDb straight through. It then finds the first purchasable
 * with that type and slug, and after that the first purchased product whose productID equals that
 * purchasable's id. checkAIProduct receives this product and asks UtilProvider for the time
 * remaining until its expiry date.
 */
package valsalio.amooz.feature_shop_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.StoreSlugEntity
import valsalio.amooz.common_domain.model.StoreTypeEntity
import valsalio.amooz.feature_shop_domain.model.PurchaseProductEntity

class DoIHaveProductBySlugUseCase @Inject constructor(
    private val getStoreProductsUseCase: GetStoreProductsUseCase,
    private val utilProvider: UtilProvider
) {
    suspend operator fun invoke(
        trackTag: String,
        type: StoreTypeEntity = StoreTypeEntity.SUBSCRIPTION,
        slug: StoreSlugEntity = StoreSlugEntity.AI,
        onlyDb: Boolean = true
    ) : Boolean {
        val storeProductsResponse = getStoreProductsUseCase(onlyDb, getTrackTag(trackTag))
        // A null store response skips the lookup entirely and the method returns false.
        if (storeProductsResponse != null) {
            storeProductsResponse.let { storeEntity ->
                val purchaseAbleId = storeEntity.purchaseAbles?.firstOrNull{
                    it.type == type && it.slug == slug
                }
                val currentProduct = storeEntity.purchasedProducts?.firstOrNull {
                    it.productID == purchaseAbleId?.id
                }
                return checkAIProduct(currentProduct, trackTag)
            }
        }
        return false
    }

    /**
     * A product counts as active only when the first value of the remaining-time pair is non-null,
     * so both a missing product and a null first value give false.
     */
    private fun checkAIProduct(product : PurchaseProductEntity?, trackTag: String): Boolean {
        if (product != null) {
            val remainingTime = utilProvider.getRemainingTime(endDate = product.expiryDate, trackTag = getTrackTag(trackTag))
            if (remainingTime.first != null) return true
        }
        return false
    }
}
