/*
 * Declares store data access for products, energy, purchased items, purchasables, gem values,
 * discounts and the student's gem count. Some reads return nullable values directly, some wrap
 * them in Response, and a few expose Flow streams that callers collect.
 */
package valsalio.amooz.feature_shop_domain.repository

import kotlinx.coroutines.flow.Flow
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_shop_domain.model.EnergyEntity
import valsalio.amooz.feature_shop_domain.model.PurchaseAblesEntity
import valsalio.amooz.feature_shop_domain.model.PurchaseProductEntity
import valsalio.amooz.feature_shop_domain.model.StoreEntity

interface StoreRepository{
    /**
     * onlyDB defaults to false, but trackTag has no default, so every caller must pass a track
     * tag, even if it is null.
     */
    suspend fun getStoreProducts(onlyDB: Boolean = false, trackTag: String?): StoreEntity?
    fun getStoreProductsFlow(trackTag: String?): Flow<StoreEntity>
    /**
     * Not suspend: callers get the Flow right away and receive values by collecting it.
     */
    fun getEnergyFlow(onlyDB: Boolean = false, trackTag: String?): Flow<EnergyEntity>
    suspend fun getPurchasedProducts(onlyDB: Boolean = false, trackTag: String?): List<PurchaseProductEntity>?
    suspend fun getTransientConsumption(purchasableId: Int, trackTag: String?): Response<List<PurchaseProductEntity>>
    /**
     * productID may be null; with no cached match the result is null.
     */
    suspend fun getPurchaseAble(productID: Int?, trackTag: String?): PurchaseAblesEntity?
    suspend fun getPurchaseAbleList(trackTag: String?): List<PurchaseAblesEntity>?
    suspend fun getGemExchangeValue(trackTag: String?, onlyDB : Boolean): Int?
    suspend fun getStudentGems(trackTag: String?): Flow<Response<Int?>>
    /**
     * The Response carries Unit, so only success or failure tells the caller anything.
     */
    suspend fun updateStorePurchasedProducts(trackTag: String?): Response<Unit>
    /**
     * Unlike getPurchaseAble, this takes the product id as a String.
     */
    suspend fun getDiscount(productID: String?, useOnlyDB: Boolean, trackTag: String?): Response<Int>
    /**
     * Flow form of getPurchaseAble, with each emitted value wrapped in a Response.
     */
    fun getPurchaseAbleFlow(productID: Int?, useOnlyDB: Boolean, trackTag: String?): Flow<Response<PurchaseAblesEntity>>
}
