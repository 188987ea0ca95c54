/*
 * Serves the four payment operations of PaymentDataProvider. Each method wraps one remote shop
 * call in a Prepare object and returns what its getData() yields as a DataState<T>. Every method
 * passes policy API, database and fake suppliers that return null, and an identity getUsefulData,
 * so the remote response is handed on unchanged. Only consumptionEnergy touches the local data
 * source, through its save step. Each raw trackTag goes through getTrackTag before reaching
 * Prepare.
 */
package valsalio.amooz.dataprovider.repository

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.dataprovider.prepare.Prepare
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.data_sourse.db.ShopLocalDataSource
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.ShopRemoteDataSource
import valsalio.amooz.dataprovider_api.model.ShopData
import valsalio.amooz.dataprovider_api.policy.API
import valsalio.amooz.dataprovider_api.repository.PaymentDataProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PaymentRepositoryImpl @Inject constructor(
    private val api: ShopRemoteDataSource,
    private val db: ShopLocalDataSource,
) : PaymentDataProvider {

    /**
     * The request is typed Any and is passed untouched to the remote call, so its shape is settled
     * by the caller and the remote source.
     */
    override suspend fun <T> checkout(
        request: Any,
        classOfT: Class<T>,
        trackTag: String,
    ): DataState<T> {
        // save is empty here, so a checkout response is not written to the local source.
        return Prepare(
            classOfT = classOfT,
            policy = API,
            getFromDB = { null },
            getFromAPI = { api.checkout(request) },
            getFromFake = { null },
            getUsefulData = { res -> res },
            save = {},
            trackTag = getTrackTag(trackTag)
        ).getData()
    }

    override suspend fun <T> purchase(
        request: Any,
        classOfT: Class<T>,
        trackTag: String,
    ): DataState<T> {
        return Prepare(
            classOfT = classOfT,
            policy = API,
            getFromDB = { null },
            getFromAPI = { api.purchase(request) },
            getFromFake = { null },
            getUsefulData = { res -> res },
            save = {},
            trackTag = getTrackTag(trackTag)
        ).getData()
    }

    override suspend fun <T> finalPurchase(
        request: Any,
        classOfT: Class<T>,
        trackTag: String,
    ): DataState<T> {
        return Prepare(
            classOfT = classOfT,
            policy = API,
            getFromDB = { null },
            getFromAPI = { api.finalPurchase(request) },
            getFromFake = { null },
            getUsefulData = { res -> res },
            save = {},
            trackTag = getTrackTag(trackTag)
        ).getData()
    }

    override suspend fun <T> consumptionEnergy(
        request: Any,
        classOfT: Class<T>,
        trackTag: String,
    ): DataState<T> {
        // ShopData is given explicitly as the second type argument so that save receives the
        // response as ShopData for db.setShopFromResponse.
        return Prepare<T, ShopData>(
            classOfT = classOfT,
            policy = API,
            getFromDB = { null },
            getFromAPI = { api.consumptionEnergy(request) },
            getFromFake = { null },
            getUsefulData = { it },
            save = { db.setShopFromResponse(it) },
            trackTag = getTrackTag(trackTag)
        ).getData()
    }

}
