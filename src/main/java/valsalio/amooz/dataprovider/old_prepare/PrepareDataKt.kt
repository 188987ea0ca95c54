/*
 * Chooses between remote and local sources and turns their raw data into typed results. getFromApi
 * fetches, saves and converts a network response, getFromLocal parses a stored row or fake JSON,
 * and takeIf orders two such suppliers, falling back when one yields no data. Policy checks gate
 * each source, and caught exceptions are returned rather than thrown.
 */
package valsalio.amooz.dataprovider.old_prepare

import com.google.gson.Gson
import valsalio.amooz.dataprovider.isAPIAllowed
import valsalio.amooz.dataprovider.isDbAllowed
import valsalio.amooz.dataprovider.prepare.And
import valsalio.amooz.dataprovider.prepare.Result
import valsalio.amooz.dataprovider.prepare.at
import valsalio.amooz.dataprovider.util.isAny
import valsalio.amooz.dataprovider_api.DataProviderPolicy
import valsalio.amooz.dataprovider_api.model.BaseModel
import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable

/**
 * Returns the first non-null data in priority order; when the API is preferred, an empty API
 * result still falls through to the DB result, even if that is empty too.
 */
suspend fun <T> takeIf(
    isApiFirst: Boolean,
    maxOld: Long,
    api: suspend () -> Result<T?>,
    db: suspend () -> Result<T?>,
): Result<T?> {
    if (isApiFirst) {
        api().let {
            if (it.data != null) return it
        }
        return db()
    } else {//isDbFirst
        db().let { fromDb ->
            if (fromDb.data == null) {
                return api()
            } else {
                // local data is older than maxOld: try a fresh copy from the API
                if (maxOld != -1L && maxOld < System.currentTimeMillis() - fromDb.created_at) {
                    api().let {
                        if (it.data != null) return it
                    }
                }
                // A stale DB copy is still returned when the refresh yields no data.
                return fromDb
            }
        }
    }
}

suspend fun <T, E> getFromApi(
    classOfT: Class<T?>, policy: DataProviderPolicy,
    getFromAPI: (suspend () -> E?),
    getUsefulData: (suspend (E) -> Any?),
    save: (suspend (E) -> Unit),
): Result<T?> {
    var result: T? = null
    var exception: Exception? = null
    if (policy.isAPIAllowed()) try {
        // A null response leaves result null with no exception recorded.
        getFromAPI()?.also { apiResult ->
            val usefulData: Any? = getUsefulData(apiResult)
            // Saving happens before conversion, so a response is stored even if the Gson step
            // below throws.
            save(apiResult)
            val json = when (usefulData) {
                is BaseModel -> Gson().toJson(usefulData.data)
                else -> Gson().toJson(usefulData)
            }
            // The JSON round-trip converts the extracted data, or a BaseModel's data field, into
            // classOfT.
            result = Gson().fromJson(json, classOfT)
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
        exception = ex
    }
    return (result And exception)
}

suspend fun <T> getFromLocal(
    classOfT: Class<T?>, policy: DataProviderPolicy,
    getFromDB: suspend () -> BaseCashTable?,
    getFromFake: suspend () -> String?,
): Result<T?> {
    var result: T? = null
    var exception: Exception? = null
    // Stays -1 when no row is found or the row has no created_at.
    var createdAt: Long = -1
    when (policy.isDbAllowed()) {
        true -> {
            getFromDB()?.let {
                try {
                    createdAt = it.created_at ?: -1
                    result = Gson().fromJson(it.data_val, classOfT)
                } catch (e: Exception) {
                    e.printStackTrace()
                    exception = e
                }
            }
        }

        // Fake data is read only when DB access is not allowed and the policy includes FAKE.
        false -> {
            when (policy.isAny(DataProviderPolicy.FAKE)) {
                true -> {
                    try {
                        result = Gson().fromJson(getFromFake(), classOfT)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        exception = e
                    }
                }
                else -> {}
            }
        }
    }
    return result.And<T?>(exception).at(createdAt)
}
