/*
 * Loads a list for type T according to a DataProviderPolicy, combining a remote fetch, saving into
 * the local store, and a database read that byJson3 turns into a ListPair. Under API_THEN_DB the
 * fetch comes first and the read follows. Other API-allowing policies read first, fetch only when
 * nothing was built or ids are missing, then re-read after saving. Errors are held in locals and
 * thrown only when no result exists.
 */
package valsalio.amooz.dataprovider.old_prepare

import android.util.Log
import valsalio.amooz.dataprovider.isAPIAllowed
import valsalio.amooz.dataprovider.isDbAllowed
import valsalio.amooz.dataprovider.prepare.byJson3
import valsalio.amooz.dataprovider.shouldDelete
import valsalio.amooz.dataprovider_api.DataProviderPolicy
import valsalio.amooz.dataprovider_api.model.ListPair
import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable

suspend fun <T, E : Any, F : Any, D : Any> prepareListAppData3(
    classOfT: Class<T>,
    policy: DataProviderPolicy,
    getFromDB: suspend () -> List<F>?,
    getDBDataVal: (F) -> Pair<BaseCashTable, D>,
    getFromAPI: suspend (List<Int>?) -> E?,
    save: suspend (E) -> Unit,
    delete: suspend () -> Unit = {},
    requiredIds: List<Int>? = null,
): ListPair<T, D> {
    // Failures are recorded instead of thrown so a later source can still yield a result; API and
    // conversion errors share apiException.
    var apiException: Throwable? = null
    var getFromDbException: Throwable? = null
    var list: List<F>? = null
    var listPair: ListPair<T, D>? = null
    var missingIds: List<Int>? = null
    // A null response from getFromAPI skips save without recording any error.
    suspend fun callServer(requiredIds: List<Int>?) {
        try {
            getFromAPI.invoke(requiredIds)?.let { save.invoke(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            apiException = e
        }
    }

    // A null list returns without setting an error, while an empty list records
    // getFromDbException.
    suspend fun getFormDB() {
        list = getFromDB.invoke()
        if (list == null) return
        if (list!!.isNotEmpty()) {
            try {
                val json = classOfT.byJson3(list!!, requiredIds, getDBDataVal)
                listPair = json.data
                missingIds = json.missingIds
            } catch (e: Exception) {
                Log.e("DataProvider", "${classOfT.name} $list")
                e.printStackTrace()
                apiException = e
            }
        } else {
            getFromDbException = Exception("NullData for ${classOfT.name}")
        }
    }

    if (policy.isAPIAllowed()) {
        if (policy == DataProviderPolicy.API_THEN_DB) {
            callServer(null)
            if (policy.isDbAllowed()) {
                getFormDB()
            } else {
                getFromDbException =
                    NoSuchElementException("NullData for ${classOfT.name}")
            }
        } else {
            if (policy.isDbAllowed()) {
                getFormDB()
            } else {
                getFromDbException =
                    NoSuchElementException("NullData for ${classOfT.name}")
            }
        }
    } else {
        if (policy.isDbAllowed()) {
            getFormDB()
        } else {
            getFromDbException =
                NoSuchElementException("NullData for ${classOfT.name}")
        }
    }
    // Skipped under API_THEN_DB, which already fetched; if missingIds is [4, 7], that list is
    // passed to getFromAPI.
    if (
        (listPair == null || missingIds != null) &&
        policy.isAPIAllowed() &&
        policy != DataProviderPolicy.API_THEN_DB
    ) {
        // Fetch what the database lacked, then read the database again
        try {
            getFromAPI.invoke(missingIds)?.let {
                save.invoke(it)
                getFormDB()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            apiException = e
        }
    }
    // When both sources failed, apiException wins over getFromDbException.
    if (listPair == null) throw apiException
        ?: getFromDbException
        ?: Exception("cant get data, name:${classOfT.name}")

    // Deletion happens only after a result exists, so a failed load never triggers it.
    if (policy.shouldDelete()) {
        delete.invoke()
    }
    return listPair!!
}
