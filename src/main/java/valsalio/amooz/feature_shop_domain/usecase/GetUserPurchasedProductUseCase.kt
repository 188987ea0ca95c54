/*
 * Decides whether the user owns a given store product. It loads the store, looks up the product's
 * type among the purchasables, then picks the matching purchased entry with a rule that depends on
 * that type. Subscriptions count only while time remains, and the result carries their remaining
 * days. For other types the entry is returned with remainingDays cleared.
 */
package valsalio.amooz.feature_shop_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.StoreTypeEntity
import valsalio.amooz.common_domain.model.TimeUnit
import valsalio.amooz.feature_shop_domain.model.PurchaseProductEntity
import valsalio.amooz.feature_shop_domain.model.StoreEntity

class GetUserPurchasedProductUseCase @Inject constructor(
    private val getStoreProductsUseCase: GetStoreProductsUseCase,
    private val utilProvider: UtilProvider
) {

    suspend operator fun invoke(onlyDb: Boolean, productId: Int?, trackTag: String?): PurchaseProductEntity?{
        val entity = getStoreProductsUseCase.invoke(onlyFromDb = onlyDb, trackTag = getTrackTag(trackTag))
        return entity?.let { getUserPurchasedProduct(it,productId,trackTag) }
    }

    private fun getUserPurchasedProduct(
        storeEntity: StoreEntity,
        productId: Int?,
        trackTag: String?
    ): PurchaseProductEntity?{
        // A null product id can match nothing, so it returns null before the store is searched.
        productId ?: return null
        // The type comes from the purchasable list. An id missing there, or a null list, gives a
        // null type, which falls to the else branch and matches any purchased entry with that id.
        return when(storeEntity.purchaseAbles?.find{
            it.id == productId
        }?.type){
            StoreTypeEntity.SUBSCRIPTION -> {
                storeEntity.purchasedProducts?.find {
                    it.productID == productId && it.expiryDate != null
                }?.let {
                    // remaining time in days; the product counts as purchased only while some days remain
                    val remainDate = (utilProvider.getRemainingTime(
                        endDate = it.expiryDate,
                        trackTag = getTrackTag(trackTag),
                        timeUnit = TimeUnit.Day
                    ).first ?: 0L).toInt()
                    // Example: 3 days left gives a copy with remainingDays 3. Zero days, or a null
                    // remaining time read as 0, gives null, as if the product was not bought.
                    if(remainDate > 0){
                        it.copy(remainingDays = remainDate)
                    } else null
                }
            }
            StoreTypeEntity.TRANSIENT -> {
                storeEntity.purchasedProducts?.find {
                   it.productID == productId && it.expiryDate != null
                }?.copy(remainingDays = null)
            }
            else -> {
                storeEntity.purchasedProducts?.find {
                    it.productID == productId
                }?.copy(remainingDays = null)
            }
        }
    }
}
