/*
 * Resolves one value of type T by walking a Policy tree: combined policies recurse into their two
 * halves, and leaf policies run a loader for the database, API, cache or fake source. Each loader
 * turns its raw input into T through Gson. getData is the entry point and wraps the winning Result
 * as DataState.Success, or as DataState.Error carrying the loader's exception or a
 * NoDataException. The fake, api, cash and db fields hold the leaf loaders and can be reassigned
 * before getData runs; cash and db both read through getFromDB by default.
 */
package valsalio.amooz.dataprovider.prepare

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
import valsalio.amooz.log.log

class Prepare<T, E>(
    val classOfT: Class<T>,
    val policy: Policy,
    val getFromDB: suspend () -> BaseCashTable?,
    val getFromAPI: suspend () -> E,
    val getFromFake: suspend () -> String?,
    val getUsefulData: suspend (E) -> Any?,
    val save: suspend (E) -> Unit,
    val delete: suspend () -> Unit = {},
    val trackTag: String
)
{
    var fake: suspend () -> Result<T> = { getFromFake4() }
    var api: suspend () -> Result<T> = { getFromApi4() }
    var cash: suspend () -> Result<T> = { getFromLocal4() }
    var db: suspend () -> Result<T> = { getFromLocal4() }

    suspend fun getData() : DataState<T> {
        log(logData = trackTag, tag = "TRACK_TAG", debugOnly = true)
        val result = getPoliciesOrder(policy)
        // Success depends only on non-null data, so an exception recorded alongside data is
        // dropped.
        val state = if (result.data != null) {
            DataState.Success(data = result.data!!)
        } else {
            DataState.Error(
                exception = result.exception
                    ?: NoDataException("cant get data for ${classOfT.name}")
            )
        }
        return state
    }

//region policy order
    private suspend fun getPoliciesOrder(policy: Policy): Result<T> {
        return if (policy is CombinedPolicy) {
            // With CombineType.One the second half runs only when the first yields null data; any
            // other combine type runs both.
            if (policy.combineType == CombineType.One) {
                takeOne(
                    { getPoliciesOrder(policy.first) },
                    { getPoliciesOrder(policy.second) })
            } else {
                takeBoth(
                    { getPoliciesOrder(policy.first) },
                    { getPoliciesOrder(policy.second) })
            }
        } else {
            getFinal(policy)
        }
    }

    private suspend fun getFinal(policy: Policy): Result<T> {
        return if (policy is DB) {
            db()
        } else if (policy is API) {
            api()
        } else if (policy is CASH) {
            cash()
        } else {
            // Any Policy that is not DB, API or CASH falls through to the fake loader.
            fake()
        }
    }

    private suspend fun takeOne(
        f1: suspend () -> Result<T>,
        f2: suspend () -> Result<T>
    ): Result<T> {
        return f1().takeIf { it.data != null } ?: f2()
    }

    private suspend fun takeBoth(
        f1: suspend () -> Result<T>,
        f2: suspend () -> Result<T>
    ): Result<T> {
        // Both halves always run in order, so the second's side effects, such as an API save,
        // happen even when the first already has data; the first's data wins whenever it is
        // non-null.
        val firstResult = f1()
        val secondResult = f2()
        return if (firstResult.data == null) {
            secondResult
        } else {
            firstResult
        }
    }
//endregion

//region get data
    private suspend fun getFromApi4(): Result<T> {
        var data: T? = null
        var exception: Exception? = null
        try {
            val api = getFromAPI()
            // A null response leaves both data and exception null, which getData reports as
            // NoDataException.
            if (api != null) {
                val target = getUsefulData(api)
                // The raw response is saved before conversion, so it is persisted even if the Gson
                // step below throws.
                save(api)
                // A BaseModel contributes only its data field, while anything else is serialised
                // whole; re-reading the JSON as classOfT maps getUsefulData's output onto T.
                val jsonString =
                    (target as? BaseModel)?.let { Gson().toJson(it.data) } ?: (Gson().toJson(
                        target
                    ))
                data = Gson().fromJson(jsonString, classOfT)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            exception = e
        }
        return (data And exception)
    }

    private suspend fun getFromLocal4(): Result<T> {
        var data: T? = null
        var exception: Exception? = null
        // -1 is kept when there is no row or created_at is null.
        var createdAt: Long = -1
        val local = getFromDB()
        if (local != null) {
            try {
                createdAt = local.created_at ?: -1
                data = Gson().fromJson<T>(local.data_val, classOfT)
            } catch (e: Exception) {
                e.printStackTrace()
                exception = e
            }
        }
        return (data And exception).at(createdAt)
    }

    private suspend fun getFromFake4(): Result<T> {
        var data: T? = null
        var exception: Exception? = null
        try {
            // A null fake string gives null data with no exception, which also ends in
            // NoDataException.
            data = Gson().fromJson<T>(getFromFake(), classOfT)
        } catch (e: Exception) {
            e.printStackTrace()
            exception = e
        }
        return (data And exception).at(-1)
    }
//endregion
}
