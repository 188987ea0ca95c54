/*
 * Builds a cold Flow that loads a list of T under a policy, using a local DB flow, a remote API
 * and a fake JSON source in an order the policy picks. The API is called first, or as a fallback
 * when DB data is empty, fails to parse or lacks ids, or alone when the DB is not allowed. API
 * results go only to save and are never emitted here. Only DB and fake data become Success states.
 * The isApiCalled flag holds the last getApiAndSave3 result, and once it is true later DB
 * emissions trigger no more API calls.
 */
package valsalio.amooz.dataprovider.old_prepare

import com.google.gson.Gson
import java.util.NoSuchElementException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import valsalio.amooz.dataprovider.exception.UnKnownException
import valsalio.amooz.dataprovider.isAPIAllowed
import valsalio.amooz.dataprovider.isApiFirst
import valsalio.amooz.dataprovider.isDbAllowed
import valsalio.amooz.dataprovider.isDeForcedData
import valsalio.amooz.dataprovider.isElseApi
import valsalio.amooz.dataprovider.isForcedData
import valsalio.amooz.dataprovider.shouldDelete
import valsalio.amooz.dataprovider.prepare.byJson3
import valsalio.amooz.dataprovider.prepare.getApiAndSave3
import valsalio.amooz.dataprovider.prepare.iff
import valsalio.amooz.dataprovider.prepare.tryOrNull
import valsalio.amooz.dataprovider.util.isAny
import valsalio.amooz.dataprovider_api.DataProviderPolicy
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.model.BaseModel
import valsalio.amooz.dataprovider_api.model.ListPair
import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable

fun <T, E, F, D> prepareListAppDataFlow3(
    classOfT: Class<T>,
    policy: DataProviderPolicy,
    getFromDB: suspend () -> Flow<List<F>?>,
    getDBDataVal: (dbModel: F) -> Pair<BaseCashTable, D>,
    getFromAPI: suspend (ids: List<Int>?) -> E,
    getFromFake: suspend () -> String,
    save: suspend (E) -> Boolean,
    delete: suspend () -> Unit = {},
    requiredIds: List<Int>? = null,
): Flow<DataState<ListPair<T, D>>> {
    // Shared by every collection of the returned flow
    var isApiCalled = false
    // Because the flag lives outside the builder, a second collection starts with whatever value
    // an earlier collection left.
    return flow {
        // The API-first call runs before the DB is read and passes null ids, so it is not limited
        // to missing ids.
        if (policy.isAPIAllowed() && policy.isApiFirst()) {
            isApiCalled = getApiAndSave3(
                get = getFromAPI,
                save = save,
                classOfT = classOfT.name,
                null
            )
        }
        if (policy.isDbAllowed()) {
            // Each DB emission is handled on its own, and only isApiCalled carries over between
            // emissions.
            getFromDB().collect { dbData ->
                if (dbData != null && dbData.isNotEmpty()) {
                    try {
                        // getDBDataVal splits each DB row into its cache table and the D value
                        // paired with each T.
                        val result = classOfT.byJson3(json = dbData, requiredIds = requiredIds, getPair = getDBDataVal)
                        emit(DataState.Success(result.data))
                        // Success is emitted before delete and any API refresh, so collectors see
                        // cached data first.
                        delete iff policy.shouldDelete()
                        if (
                            !isApiCalled &&
                            policy.isAPIAllowed()
                        ) {
                            val missingIds = result.missingIds
                            // For example, with ElseApi set and missingIds [3], only id 3 is
                            // passed to getFromAPI. With ElseApi set and missingIds null, no call
                            // is made. Without ElseApi, everything is fetched.
                            when {
                                policy.isElseApi() && missingIds != null -> {
                                    isApiCalled = getApiAndSave3(
                                        get = getFromAPI,
                                        save = save,
                                        classOfT = classOfT.name,
                                        missingIds
                                    )
                                }

                                !policy.isElseApi() -> {
                                    isApiCalled = getApiAndSave3(
                                        get = getFromAPI,
                                        save = save,
                                        classOfT = classOfT.name,
                                    )
                                }

                                else -> {}
                            }
                        }
                    } catch (exception: Exception) {
                        // Rethrowing keeps coroutine cancellation from being reported as an Error
                        // state.
                        if (exception is CancellationException) throw exception
                        // The message carries the raw DB list, and the exception itself is kept
                        // as the cause.
                        emit(DataState.Error(UnKnownException(
                            message = classOfT.name + dbData + " :: " + exception.message,
                            cause = exception
                        )))
                        // A parse failure falls back to a full API fetch, once, if the API is
                        // allowed.
                        if (
                            !isApiCalled
                            &&
                            policy.isAPIAllowed()
                        ) {
                            isApiCalled = getApiAndSave3(
                                get = getFromAPI,
                                save = save,
                                classOfT = classOfT.name,
                            )
                        }
                    }
                } else {
                    // An empty-data error is emitted only when no API call is still pending, or
                    // when data is forced, and never when DeForced is set. For example, with the
                    // API allowed, not yet called and not forced, no error is emitted and the API
                    // is called below instead.
                    if (
                        (
                            isApiCalled
                                ||
                                !policy.isAPIAllowed()
                                ||
                                policy.isForcedData()
                        )
                        &&
                        !policy.isDeForcedData()
                    ) {
                        emit(
                            DataState.Error(
                                NoSuchElementException("empty data for ${classOfT.name}")
                            )
                        )
                    }
                    if (
                        !isApiCalled
                        &&
                        policy.isAPIAllowed()
                    ) {
                        isApiCalled = getApiAndSave3(
                            get = getFromAPI,
                            save = save,
                            classOfT = classOfT.name,
                        )
                    }
                }
            }
        } else if (policy.isAPIAllowed() && !policy.isApiFirst()) {
            // This branch applies only when the DB is not allowed. It saves API data and emits
            // nothing.
            isApiCalled = getApiAndSave3(
                get = getFromAPI,
                save = save,
                classOfT = classOfT.name,
            )
        } else if (policy.isAny(DataProviderPolicy.FAKE)) {
            // If tryOrNull yields null, the fake branch emits nothing at all.
            tryOrNull {
                val gson = Gson()
                // Fake JSON is read as a BaseModel array, and each item's data is parsed as T.
                val list = gson.fromJson(getFromFake(), Array<BaseModel>::class.java).toList()
                // Each item's data is re-serialized and parsed as T. D has no source here, so null
                // is cast to D.
                @Suppress("UNCHECKED_CAST")
                ListPair(list.map { Gson().fromJson(Gson().toJson(it.data), classOfT) to null as D })
            }?.let { emit(DataState.Success(it)) }
        }
    }
}
