/*
 * Passes each shop call straight to the injected ShopApi and returns its reply unchanged, keeping
 * no state beyond that api. Typed requests such as ShopRequest go through as they are. The
 * checkout and purchase calls take and return untyped values, so any conversion is left to the api
 * and its callers. No call catches exceptions, so network or parsing failures reach the caller.
 */
package valsalio.amooz.dataprovider.data_source.retrofit

import javax.inject.Inject

import valsalio.amooz.dataprovider.remote.ShopApi
import valsalio.amooz.dataprovider_api.TransientData
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.ShopRemoteDataSource
import valsalio.amooz.dataprovider_api.model.ShopData
import valsalio.amooz.dataprovider_api.model.ShopRequest

/**
 * Retrofit data source for Shop.
 */
internal class RemoteShopDataSourceImpl @Inject constructor(
    private val api: ShopApi,
) : ShopRemoteDataSource {

    override suspend fun getShopData(request: ShopRequest): ShopData {
        return api.getShopData(request = request)
    }

    override suspend fun getTransientData(id: Int): TransientData {
        return api.getTransientConsumption(id = id)
    }

    override suspend fun checkout(request: Any?): Any {
        return api.checkout(request = request)
    }

    override suspend fun purchase(request: Any?): Any {
        return api.purchase(request = request)
    }

    override suspend fun finalPurchase(request: Any?): Any {
        return api.finalPurchase(request = request)
    }

    override suspend fun consumptionEnergy(request: Any?): ShopData
     = api.consumptionEnergy(data = request)
}
