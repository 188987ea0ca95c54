/*
 * Both invoke overloads find one purchased product through StoreRepository and pass it to
 * checkTimeValidation, which asks UtilProvider for the time left until its expiryDate. The first
 * overload matches on product id. The second first finds the purchasable whose slug and type both
 * match, then looks for a purchased product carrying that purchasable's id.
 */
package valsalio.amooz.feature_shop_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.StoreSlugEntity
import valsalio.amooz.common_domain.model.StoreTypeEntity
import valsalio.amooz.feature_shop_domain.model.PurchaseProductEntity
import valsalio.amooz.feature_shop_domain.repository.StoreRepository

/**
 * Returns true when a matching purchased product still has remaining time.
 */
class DoIHaveProductUseCase @Inject constructor(
    private val repository: StoreRepository,
    private val utilProvider: UtilProvider
) {
    /**
     * A null product list, or no product with this id, yields false.
     */
    suspend operator fun invoke(
        productID: Int,
        trackTag: String,
        onlyDb: Boolean = true
    ): Boolean {
        return repository
            .getPurchasedProducts(onlyDb, getTrackTag(trackTag))
            ?.firstOrNull { it.productID == productID }
            .checkTimeValidation(trackTag)
    }

    suspend operator fun invoke(
        trackTag: String,
        type: StoreTypeEntity,
        slug: StoreSlugEntity,
        onlyDb: Boolean = true
    ): Boolean {
        val storeProducts = repository.getStoreProducts(onlyDb, getTrackTag(trackTag))
        val purchasableProduct =
            storeProducts?.purchaseAbles?.firstOrNull { it.slug == slug && it.type == type }
        return storeProducts?.purchasedProducts?.firstOrNull {
            it.productID == purchasableProduct?.id
        }.checkTimeValidation(trackTag)
    }

    /**
     * A null receiver gives false without calling UtilProvider; otherwise the result is true only
     * when the first element of getRemainingTime's pair is non-null.
     */
    private fun PurchaseProductEntity?.checkTimeValidation(
        trackTag: String
    ) = this?.let {
        utilProvider.getRemainingTime(
            endDate = it.expiryDate,
            trackTag = getTrackTag(trackTag)
        ).first != null
    } ?: false
}
