/*
 * Turns the store returned by StoreRepository into an AnalyzedStoreEntity, either once or as a
 * Flow that re-analyzes every emitted store. Each analysis runs under a mutex and keeps the
 * current StoreEntity in a shared field. It then resolves each purchasable ID against that store,
 * picks the larger of the product's own discount and an active store discount, and reprices the
 * product and its variations. It also asks GetUserPurchasedProductUseCase whether the user owns
 * the product. Bundles keep the store's own layout, or everything is flattened into one container.
 */
package valsalio.amooz.feature_shop_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.max
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.extension.roundToNearestThousand
import valsalio.amooz.common_domain.model.TimeUnit
import valsalio.amooz.feature_shop_domain.model.DiscountEntity
import valsalio.amooz.feature_shop_domain.model.PricingEntity
import valsalio.amooz.feature_shop_domain.model.StoreEntity
import valsalio.amooz.feature_shop_domain.model.analyzedStore.AnalyzedContainerEntity
import valsalio.amooz.feature_shop_domain.model.analyzedStore.AnalyzedPurchasableBundleEntity
import valsalio.amooz.feature_shop_domain.model.analyzedStore.AnalyzedPurchaseAblesEntity
import valsalio.amooz.feature_shop_domain.model.analyzedStore.AnalyzedStoreEntity
import valsalio.amooz.feature_shop_domain.repository.StoreRepository

/**
 * As a singleton, every caller shares one mStoreEntity and one storeMutex.
 */
@Singleton
class GetAnalyzedStoreUseCase @Inject constructor(
    private val getUserPurchasedProductUseCase: GetUserPurchasedProductUseCase,
    private val repository: StoreRepository,
    private val utilProvider: UtilProvider,
) {
    /**
     * Holds the store being analyzed, which the helper methods read. It is set only inside
     * storeMutex, and nothing may read it before the first analysis.
     */
    private lateinit var mStoreEntity: StoreEntity
    /**
     * Serializes analyses so that a Flow emission and a one-shot call cannot overwrite
     * mStoreEntity while the other is still reading it.
     */
    private val storeMutex = Mutex()
    /**
     * Returns null when the repository returns no store. onlyDB is passed straight to the
     * repository.
     */
    suspend operator fun invoke(
        onlyDB: Boolean = false,
        trackTag: String,
        insideBundle: Boolean = true
    ): AnalyzedStoreEntity? {
        val analyzedStore = repository.getStoreProducts(
            onlyDB, getTrackTag(trackTag)
        )?.let { storeEntity ->
            getAnalyzedStoreEntity(storeEntity, getTrackTag(trackTag), insideBundle)
        }
        return analyzedStore
    }
    
    /**
     * Emits one analyzed store for every StoreEntity the repository flow emits. flowData is not
     * read.
     */
    suspend operator fun invoke(
        trackTag: String,
        insideBundle: Boolean = true,
        flowData: Boolean = true
    ): Flow<AnalyzedStoreEntity> {
        
        return repository.getStoreProductsFlow(getTrackTag(trackTag)).map { storeEntity ->
            getAnalyzedStoreEntity(storeEntity, getTrackTag(trackTag), insideBundle)
        }
    }
    private suspend fun getAnalyzedStoreEntity(
        storeEntity: StoreEntity,
        trackTag: String,
        insideBundle: Boolean = true
    ): AnalyzedStoreEntity {
        // The whole analysis holds the lock, because getAnalyzedPurchaseAbles and
        // isProductDiscounted look products and discounts up through mStoreEntity rather than
        // through the storeEntity parameter.
        return storeMutex.withLock {
        mStoreEntity = storeEntity
        if (insideBundle) {
            // Container entries are product IDs, resolved against the store's flat purchasables
            // list. A null purchasableBundle gives a null bundle list.
            val bundles = storeEntity.purchasableBundle?.map { bundle ->
                AnalyzedPurchasableBundleEntity(bundle.purchasableBundleID, bundle.containers?.map { container ->
                    val purchaseAbles = container?.purchaseAbles?.map {
                        getAnalyzedPurchaseAbles(it, trackTag)
                    }
                    AnalyzedContainerEntity(
                        container?.title,
                        purchaseAbles,
                        isKnownProducts(purchaseAbles)
                    )
                }
                )
            }
            AnalyzedStoreEntity(bundles, mStoreEntity.shopMetaData)
        } else {
            // Each product is looked up again by its own ID, so every purchasable is analyzed
            // once.
            val products = storeEntity.purchaseAbles?.map {
                getAnalyzedPurchaseAbles(it.id,trackTag)
            }
            // All purchasables go into a single untitled container of a single bundle
            val list = arrayListOf(
                AnalyzedPurchasableBundleEntity(containers = arrayListOf(
                    AnalyzedContainerEntity(
                        analyzedPurchaseAbles = products,
                        isKnown = isKnownProducts(products)
                    )
                )))
            AnalyzedStoreEntity(list, mStoreEntity.shopMetaData)
        }
        }
    }
    private suspend fun getAnalyzedPurchaseAbles(
        productID: Int?,
        trackTag: String,
    ): AnalyzedPurchaseAblesEntity {
        // Null when the ID is null or absent from the store. In that case purchaseAble ends up
        // null and isKnownProducts ignores it.
        val puchaseProduct = mStoreEntity.purchaseAbles?.find { product ->
            product.id == productID
        }
        val isProductDiscounted = isProductDiscounted(
            puchaseProduct?.discount?.discountPercentage,
            puchaseProduct?.discount?.expiryDate,
            productID,
            trackTag
        )
        // Pricing uses the returned discount's percentage, and falls back to the product's own
        // discount percentage when none is returned.
        val purchaseAblesEntity = puchaseProduct?.copy(
            pricing = puchaseProduct.pricing?.applyDiscountToPricing(
                isProductDiscounted?.discountPercentage ?: puchaseProduct.discount?.discountPercentage
            )
        )
        // Ownership is queried separately for each product, inside the store lock.
        return AnalyzedPurchaseAblesEntity(
            doIHaveThisProduct = getUserPurchasedProductUseCase.invoke(
                true, productID, getTrackTag(trackTag)
            ), isProductDiscounted = isProductDiscounted, purchaseAble = purchaseAblesEntity
        )
    }

    /**
     * Recomputes the discounted and rounded prices for the base price and for every variation with
     * the same percentage. The original prices are kept.
     */
    private fun PricingEntity.applyDiscountToPricing(discountPercentage: Int?): PricingEntity {
        // For example, price 250000 with 20 percent gives 200000.0. Then toInt truncates any
        // fraction, and a null price or percentage leaves the discounted fields null.
        val discountedPrice = calculateDiscountedPrice(price, discountPercentage)
        return copy(
            price = price,
            priceRound = price?.roundToNearestThousand(),
            discountedPrice = discountedPrice?.toInt(),
            discountedPriceRound = discountedPrice?.roundToNearestThousand(),
            variations = variations?.map { variation ->
                variation.copy(
                    price = variation.price, priceRound = variation.price?.roundToNearestThousand(),
                    discountedPrice = calculateDiscountedPrice(
                        variation.price, discountPercentage
                    )?.toInt(),
                    discountedPriceRound = calculateDiscountedPrice(
                        variation.price, discountPercentage
                    )?.roundToNearestThousand(),
                )
            },
        )
    }

    private fun calculateDiscountedPrice(
        price: Int?,
        discountPercentage: Int?
    ): Double? {
        // Computed in Double after the integer multiply. For example, 99999 with 15 percent gives
        // 8499915 / 100.0 = 84999.15.
        return price?.let { nonNullPrice ->
            discountPercentage?.let { discount ->
                nonNullPrice * (100 - discount) / 100.0
            }
        }
    }

    private fun calculateRemainingTime(
        trackTag: String,
        expiryDate: String?
    ): Triple<Int, Int, Int> {
        // Time left in minutes; an unknown value counts as 0, which makes every part zero.
        val duration = utilProvider.getRemainingTime(
            endDate = expiryDate,
            trackTag = getTrackTag(trackTag),
            timeUnit = TimeUnit.Minute
        ).first ?: 0L
        val minutes = duration.toInt()
        // Splits minutes into parts. For example, 1575 gives 1 day, (26 % 24) = 2 hours and 15
        // minutes. A past date gives zero or negative parts, which fail every "> 0" check.
        val days = minutes / (1440)
        val hours = (minutes / 60) % 24
        val remainingMinutes = minutes % 60
        return Triple(days, hours, remainingMinutes)
    }


    /**
     * Returns the winning discount with refreshed countdown fields, or null. expiryDate in the
     * result is replaced by the day count as text.
     */
    private fun isProductDiscounted(
        discountPercentage: Int?,
        expiryDate: String?,
        productID: Int?,
        trackTag: String,
    ): DiscountEntity? {
        // A store discount applies only when its discountID equals the product ID and some
        // remaining-time part is positive.
        var mDiscount = mStoreEntity.discounts?.find { discount ->
            val (days, hours, minutes) = calculateRemainingTime(trackTag, discount.expiryDate)
            discount.discountID == productID &&
                    (days > 0 || hours > 0 || minutes > 0)
        }
        // For example, product 10 and store 25 give 25, product 30 and store 25 give 30, and when
        // both are null the result is null.
        val mFinalDiscount = getMaxDiscount(discountPercentage, mDiscount?.discountPercentage)

        // True when the store discount wins or ties, and also when both percentages are null,
        // since null equals null.
        if (mFinalDiscount == mDiscount?.discountPercentage) {
            val (days, hours, minutes) = calculateRemainingTime(trackTag, mDiscount?.expiryDate)
            // With no store discount found, a new entity is built only if the null expiry date
            // still yields positive time. Otherwise the store discount is copied with the fresh
            // countdown, or null is returned.
            return if (mDiscount == null && (days > 0 || hours > 0 || minutes > 0)) {
                DiscountEntity(
                    mFinalDiscount,
                    days.toString(),
                    productID,
                    days, hours, minutes,
                )
            } else {
                mDiscount = mDiscount?.copy(
                    discountPercentage = mFinalDiscount,
                    expiryDate = days.toString(),
                    expiryDateInDays = days,
                    expiryDateInHours = hours,
                    expiryDateInMinutes = minutes
                )
                mDiscount
            }
        }

        // The product's own discount is larger, so the store discount is dropped
        mDiscount = null
        // The countdown now comes from the product's own expiry date.
        val (days, hours, minutes) = calculateRemainingTime(trackTag, expiryDate)
        // Because mDiscount was just nulled, this returns a new entity when the product discount
        // has time left, and null otherwise.
        return if (mDiscount == null && (days > 0 || hours > 0 || minutes > 0)) {
            DiscountEntity(
                mFinalDiscount,
                days.toString(),
                productID,
                days, hours, minutes,
            )
        } else {
            mDiscount = mDiscount?.copy(
                discountPercentage = mFinalDiscount,
                expiryDate = days.toString(),
                expiryDateInDays = days,
                expiryDateInHours = hours,
                expiryDateInMinutes = minutes
            )
            mDiscount
        }
    }

    /**
     * True when at least one resolved purchasable has a non-null type. A null or empty list gives
     * false.
     */
    private fun isKnownProducts(analyzedPurchaseAbles: List<AnalyzedPurchaseAblesEntity>?): Boolean {
        return analyzedPurchaseAbles?.map { it.purchaseAble }?.any { it?.type != null } == true
    }

    /**
     * Returns the larger value when both are present, otherwise whichever one is non-null.
     */
    private fun getMaxDiscount(storeDiscount: Int?, activatedDiscount: Int?): Int? {
        val mFinalDiscount = storeDiscount?.let {
            activatedDiscount?.let { discount ->
                max(storeDiscount, activatedDiscount)
            } ?: storeDiscount
        } ?: activatedDiscount
        return mFinalDiscount
    }
}
