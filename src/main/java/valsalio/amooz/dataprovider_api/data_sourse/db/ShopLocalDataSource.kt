/*
 * Declares the local shop store: purchasables, purchased products, bundles, discounts, shop
 * metadata and transient consumption records. Flow getters and suspend getters mirror each other
 * for most tables. getShopFullData returns a non-null ShopRequest. The two writers take a ShopData
 * or a TransientData response and return Unit.
 */
package valsalio.amooz.dataprovider_api.data_sourse.db

import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider_api.TransientData
import valsalio.amooz.dataprovider_api.model.ShopData
import valsalio.amooz.dataprovider_api.model.ShopRequest
import valsalio.amooz.dataprovider_api.model.tb.DiscountTable
import valsalio.amooz.dataprovider_api.model.tb.PurchasableBundleTable
import valsalio.amooz.dataprovider_api.model.tb.PurchasableTable
import valsalio.amooz.dataprovider_api.model.tb.PurchasedProductTable
import valsalio.amooz.dataprovider_api.model.tb.ShopMetaDataTable
import valsalio.amooz.dataprovider_api.model.tb.TransientConsumptionTable

interface ShopLocalDataSource {
    fun getPurchasableListFlow(ids: List<Int>?): Flow<List<PurchasableTable>?>
    fun getPurchasedProductsListFlow():Flow<List<PurchasedProductTable>?>
    fun getPurchasableBundleListFlow():Flow<List<PurchasableBundleTable>?>
    fun getDiscountListFlow(ids:List<Int>?):Flow<List<DiscountTable>?>
    fun getMetaDataFlow():Flow<ShopMetaDataTable?>
    /**
     * It has no Flow counterpart, unlike the purchasable, purchased product, bundle, discount and
     * metadata reads.
     */
    suspend fun getTransientConsumptionList():List<TransientConsumptionTable>?
    suspend fun getShopFullData(): ShopRequest
    suspend fun getDiscountList(ids:List<Int>?):List<DiscountTable>?
    suspend fun getMetaData():ShopMetaDataTable?
    suspend fun getPurchasableBundleList():List<PurchasableBundleTable>?
    suspend fun getPurchasedProductsList():List<PurchasedProductTable>?
    suspend fun getPurchasableList(ids:List<Int>?): List<PurchasableTable>?

    suspend fun setTransientConsumptionListFromResponse(transientData: TransientData)
    /**
     * This writer receives a ShopData, while the transient writer above receives a TransientData
     * whose purchased_products are BaseModel values.
     */
    suspend fun setShopFromResponse(shopData: ShopData)
}
