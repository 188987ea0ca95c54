/*
 * Loads a value of type T by walking a policy tree: combined policies either fall back from one
 * side to the other or run both, and leaf policies read cached rows, call the API, or parse fake
 * JSON, each turning a JSON array into classOfT with Gson. Sources share state through fields: a
 * local read stores dbResult and missingIds, and a later API read requests those ids and merges
 * with those rows. Caught exceptions are kept on the instance for getData's error, so the API only
 * gets ids and rows to merge when a local source ran before it.
 */
package valsalio.amooz.dataprovider.prepare

import android.util.Log
import com.google.gson.Gson
import valsalio.amooz.dataprovider.exception.NoDataException
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.model.BaseModel
import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable
import valsalio.amooz.dataprovider_api.policy.API
import valsalio.amooz.dataprovider_api.policy.CASH
import valsalio.amooz.dataprovider_api.policy.CombineType
import valsalio.amooz.dataprovider_api.policy.CombinedPolicy
import valsalio.amooz.dataprovider_api.policy.DB
import valsalio.amooz.dataprovider_api.policy.Policy
import valsalio.amooz.dataprovider_api.policy.getPoliciesOrder
import valsalio.amooz.log.log

/**
 * getFromAPI receives the ids missing from the cache, or null when none are known; save, when
 * given, persists the raw API response before it is merged.
 */
internal class PrepareList<T, E>(
    var classOfT: Class<T>,
    var policy: Policy,
    var getFromDB: (suspend () -> List<BaseCashTable>?),
    var getFromAPI: (suspend (List<Int>?) -> E?),
    var getFromFake: (suspend () -> String?),
    var getUsefulData: (suspend (E) -> List<BaseModel>?),
    var save: (suspend (E) -> Unit)?,
    var delete: (suspend () -> Unit) = {},
    var requiredIds: List<Int>? = null,
    val trackTag: String,
) {
    // Rows from the latest local read; the API read merges its data with these.
    var dbResult: List<BaseCashTable>? = null
    var exception: Exception? = null
    // Required ids absent from the cached rows, or null when none are missing or no check ran; a
    // non-null value makes takeOne use its second source.
    var missingIds: ArrayList<Int>? = null
    // Set when the cache returned an empty list; reported only if no exception was caught.
    var nullException: Exception? = null
    // The DB entry in the policy order, if any; when present, API data is merged with the cached
    // rows.
    val dbPolicy = policy.getPoliciesOrder().find { it is DB } as DB?

    suspend fun getData(): DataState<out T> {
        log(trackTag, false, "TRACK_TAG", null, debugOnly = true)
        val result = getPoliciesOrder(policy)
        // Error priority is the last caught exception, then the empty-cache error, then a generic
        // no-data error.
        return result.data?.let { DataState.Success(it) }
            ?: DataState.Error(exception ?: nullException ?: NoDataException("cant get data for :" + classOfT.name))
    }

    // Recurses until it reaches leaf policies; a One combination of DB then API reads the cache
    // and calls the API only when data or ids are missing.
    private suspend fun getPoliciesOrder(policy: Policy): Result<T> {
        return if (policy is CombinedPolicy) {
            return if (policy.combineType == CombineType.One) {
                takeOne({ getPoliciesOrder(policy.first) }, { getPoliciesOrder(policy.second) })
            } else {
                takeBoth({ getPoliciesOrder(policy.first) }, { getPoliciesOrder(policy.second) })
            }
        } else getFinal(policy)
    }

    // Any policy other than DB, API or CASH falls through to fake data.
    private suspend fun getFinal(policy: Policy): Result<T> {
        return if (policy is DB) db()
        else if (policy is API) api()
        else if (policy is CASH) cash()
        else fake()
    }

    // Replaceable source hooks; DB and CASH both read through getFromLocal4.
    var fake: suspend () -> Result<T> = { getFromFake4() }
    var api: suspend () -> Result<T> = { getFromApi4() }
    var cash: suspend () -> Result<T> = { this.getFromLocal4() }
    var db: suspend () -> Result<T> = { getFromLocal4() }

    // Falls back to the second source when the first has no data or some required ids are missing.
    private suspend fun takeOne(f1: suspend () -> Result<T>, f2: suspend () -> Result<T>): Result<T> {
        val firstResult = f1()
        return if (firstResult.data == null || missingIds != null) f2()
        else firstResult
    }

    // Runs both sources and prefers the first one's data.
    private suspend fun takeBoth(f1: suspend () -> Result<T>, f2: suspend () -> Result<T>): Result<T> {
        val firstResult = f1()
        // The second source runs even when the first returned data, so its side effects, such as
        // saving, still happen.
        val secondResult = f2()
        return if (firstResult.data == null) {
            secondResult
        } else firstResult
    }

    private suspend fun getFromApi4(): Result<T> {
        var result: T? = null
        var exception: Exception? = null
        try {
            val apiResponse = getFromAPI(missingIds)
            if (apiResponse != null) {
                val response = getUsefulData(apiResponse)
                val data = if (dbPolicy != null || save != null) {
                    save?.invoke(apiResponse)
                    response.joinJsonArray(dbResult)
                } else response.joinJsonArray(null)
                result = Gson().fromJson(data, classOfT)
            }
        } catch (e: Exception) {
            // Stored both in the returned result and on the instance so getData can report it.
            exception = e
            this.exception = e
            e.printStackTrace()
        }
        return (result And exception)
    }

    private suspend fun getFromLocal4(): Result<T> {
        var result: T? = null
        var exception: Exception? = null
        // Overwritten on every local read, even with null.
        dbResult = this.getFromDB()
        dbResult?.let {
            if (it.isNotEmpty()) {
                try {
                    result = Gson().fromJson(it.toJsonArray(), classOfT)
                } catch (e: Exception) {
                    Log.e("DataProvider", classOfT.name + " " + it.toString())
                    exception = e
                    this.exception = e
                    e.printStackTrace()
                }
            } else nullException = NoDataException(classOfT.name)
        }
        // Collect the required ids that the cached rows do not contain.
        missingIds = arrayListOf()
        // Ids are checked only when the rows parsed; required [1,2,3] with rows 1 and 3 gives
        // missingIds [2], which the API then fetches.
        requiredIds?.let { requiredIds ->
            result?.let {
                dbResult?.let { dbResult ->
                    requiredIds.forEach { requiredId ->
                        if (dbResult.find { it.id == requiredId } == null)
                            missingIds!!.add(requiredId)
                    }
                }
            }
        }
        // An empty list becomes null so takeOne treats a complete cache as success.
        if (missingIds?.isEmpty() == true) missingIds = null
        return (result And exception)
    }

    private suspend fun getFromFake4(): Result<T> {
        var result: T? = null
        var exception: Exception? = null
        try {
            // Fake JSON is parsed as a BaseModel array and rejoined so it goes through the same
            // conversion as the other sources.
            val response = Gson().fromJson(getFromFake.invoke(), Array<BaseModel>::class.java).toList()
            result = Gson().fromJson(response.joinJsonArray(), classOfT)
        } catch (e: Exception) {
            exception = e
            this.exception = e
            e.printStackTrace()
        }
        return (result And exception).at(-1)
    }
}
