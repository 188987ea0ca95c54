/*
 * Declares network calls for shop data, transient data by id, purchase, checkout, final purchase
 * and energy consumption.
 */
package valsalio.amooz.dataprovider_api.data_sourse.retrofit

import valsalio.amooz.dataprovider_api.TransientData
import valsalio.amooz.dataprovider_api.model.ShopData
import valsalio.amooz.dataprovider_api.model.ShopRequest

interface ShopRemoteDataSource {
    suspend fun getShopData(request: ShopRequest): ShopData
    suspend fun getTransientData(id: Int): TransientData
    suspend fun purchase(request: Any?): Any
    suspend fun checkout(request: Any?): Any
    suspend fun finalPurchase(request: Any?): Any
    /**
     * Unlike the purchase calls, this returns typed ShopData.
     */
    suspend fun consumptionEnergy(request: Any?): ShopData
}
