/*
 * Builds a list result from a cache and an API, in the order that the policy gives. When the API
 * comes first, its result is saved and the list is then read from the cache. Otherwise the cache
 * is read first, and the API is asked only for what is absent, after which the cache is read
 * again. Failures are stored instead of thrown, so a failure only decides the error when no data
 * was mapped.
 */
package valsalio.amooz.dataprovider.prepare

import android.util.Log
import valsalio.amooz.dataprovider.exception.NoDataException
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.model.ListPair
import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable
import valsalio.amooz.dataprovider_api.policy.API
import valsalio.amooz.dataprovider_api.policy.ActionType
import valsalio.amooz.dataprovider_api.policy.CombineType
import valsalio.amooz.dataprovider_api.policy.DB
import valsalio.amooz.dataprovider_api.policy.Policy
import valsalio.amooz.dataprovider_api.policy.getPoliciesOrder
import valsalio.amooz.log.log

suspend fun <T, E, F, D> prepareList3(
    classOfT: Class<T>,
    policy: Policy,
    getFromDB: suspend () -> List<F>,
    getDBDataVal: (F) -> Pair<BaseCashTable, D>,
    getFromAPI: suspend (List<Int>?) -> E?,
    save: suspend (E) -> Unit,
    delete: suspend () -> Unit = {},
    requiredIds: List<Int>? = null,
    trackTag: String
): DataState<ListPair<T, D?>> {
    trackTag.log(trackTag, false, "TRACK_TAG", null, debugOnly = true)
    var exception: Exception? = null
    var noDataException: Exception? = null
    var dbData: List<F>? = null
    var fetchedData: ListPair<T, D>? = null
    var missingIds: List<Int>? = null
    val order = policy.getPoliciesOrder()
    val db = order.firstOrNull { it is DB } as? DB
    val api = order.firstOrNull { it is API } as? API
    // Only an API first in the order sets recentMode, which runs the API before the cache read;
    // otherwise it is a fallback afterwards.
    val recentMode = order.firstOrNull() is API
    order.getOrNull(1)
    val combineMode = CombineType.Both

    // Loads the cached rows and maps them into fetchedData / missingIds
    suspend fun tryGetFromDB() {
        dbData = getFromDB()
        dbData?.let {
            // An empty list records the no-data marker and skips mapping, so fetchedData keeps any
            // earlier value.
            if (it.isNotEmpty()) {
                try {
                    classOfT.byJson3(it, requiredIds, getDBDataVal).let { pair ->
                        fetchedData = pair.data
                        missingIds = pair.missingIds
                    }
                } catch (e: Exception) {
                    Log.e("DataProvider", "${classOfT.name} $it")
                    e.printStackTrace()
                    exception = e
                }
            } else {
                noDataException = NoDataException("NullData for ${classOfT.name}")
            }
        }
    }

    if (api != null && recentMode) {
        try {
            // The upfront result is only saved, not returned; fetchedData comes from the cache
            // read below.
            getFromAPI(null)?.let {
                save(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            exception = e
        }
    }

    if (db != null) {
        tryGetFromDB()
    } else {
        noDataException = NoDataException("NullData for ${classOfT.name}")
    }

    // This also runs when some data was mapped but missingIds is set, so getFromAPI receives only
    // those ids.
    if (fetchedData == null || missingIds != null) {
        if (api != null && !recentMode) {
            try {
                val result = getFromAPI(missingIds)
                if (result != null) {
                    save(result)
                    // Reading again makes the returned list come from the mapped cache rows, which
                    // now include the saved result.
                    tryGetFromDB()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                exception = e
            }
        }
    }
    if (fetchedData == null) {
        val error =
            exception ?: noDataException ?: Exception("cant get data, name:${classOfT.name}")
        return DataState.Error(error)
    }
    // delete runs only after data was found, so a single-use cache is cleared once it has been
    // read.
    if (db?.actionType == ActionType.SINGLE_USE) {
        delete()
    }

    return DataState.Success(fetchedData as ListPair<T, D?>)
}
