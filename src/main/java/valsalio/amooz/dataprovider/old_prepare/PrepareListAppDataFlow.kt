/*
 * Builds a cold flow of DataState results for a list of T, choosing between the API, fake JSON and
 * cached database rows according to the policy flags. API results are never emitted directly:
 * getApiAndSave hands them to save, and only database rows, converted with byJson, or fake JSON
 * reach the collector. The isApiCalled flag lets each path skip the API once it has already been
 * called.
 */
package valsalio.amooz.dataprovider.old_prepare

import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import valsalio.amooz.dataprovider.exception.UnKnownException
import valsalio.amooz.dataprovider.isAPIAllowed
import valsalio.amooz.dataprovider.isApiFirst
import valsalio.amooz.dataprovider.isDbAllowed
import valsalio.amooz.dataprovider.isDeForcedData
import valsalio.amooz.dataprovider.isElseApi
import valsalio.amooz.dataprovider.isForcedData
import valsalio.amooz.dataprovider.maxOld
import valsalio.amooz.dataprovider.shouldDelete
import valsalio.amooz.dataprovider.prepare.byJson
import valsalio.amooz.dataprovider.prepare.getApiAndSave
import valsalio.amooz.dataprovider.prepare.iff
import valsalio.amooz.dataprovider.prepare.joinJsonArray
import valsalio.amooz.dataprovider.prepare.toStringX
import valsalio.amooz.dataprovider.prepare.tryOrNull
import valsalio.amooz.dataprovider.util.isAny
import valsalio.amooz.dataprovider_api.DataProviderPolicy
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.model.BaseModel
import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable

@Deprecated("use FlowPrepared")
fun<T, E> prepareListAppDataFlow(
    classOfT: Class<T>,
    policy : DataProviderPolicy,
    getFromDB : suspend () -> Flow<List<BaseCashTable>?>,
    getFromAPI: suspend (requiredItemIds: List<Int>?) -> E?,
    getFromFake : suspend ()-> String?,
    save : suspend  (E) -> Boolean,
    delete : suspend  ( )-> Unit = {},
    requiredIds: List<Int>? = null,
) : Flow<DataState<T>> {
    // Declared outside the flow block, so one flag is shared by every collection of the returned
    // flow; once set, later collections skip API calls.
    var isApiCalled = false
    return flow {
        // In API-first mode the fetch finishes before the database flow is collected.
        if (policy.isAPIAllowed() && policy.isApiFirst()) {
            isApiCalled = getApiAndSave(getFromAPI, save, classOfT)
        }

        // Without database access, only the API or fake paths can run, and each ends the flow
        // after a single pass.
        if (!policy.isDbAllowed()) {
            if (policy.isAPIAllowed() && !policy.isApiFirst()) {
                isApiCalled = getApiAndSave(getFromAPI, save, classOfT)
                // Ends the flow without emitting anything, because the API result only goes to
                // save.
                return@flow
            }
            if (policy.isAny(DataProviderPolicy.FAKE)) {
                tryOrNull {
                    val gson = Gson()
                    val json: String? = getFromFake()
                    // Fake JSON is read as a BaseModel array, joined back into one JSON array,
                    // then decoded as T.
                    val elem = gson.fromJson(json, Array<BaseModel>::class.java).toList()
                    val data = Gson().fromJson(elem.joinJsonArray(), classOfT)
                    emit(DataState.Success(data))
                }
            }
            return@flow
        }

        // Each database emission is handled separately; a null or empty list goes to the else
        // branch.
        getFromDB().collect{
            when {
                !it.isNullOrEmpty() ->{

                    policy.maxOld()

                    // Tells an exception thrown by the downstream emit, which is rethrown at the
                    // catch, apart from a conversion failure, which becomes an Error.
                    var emitting = false
                    try {
                        val json = classOfT.byJson(it)
                        emitting = true
                        emit(DataState.Success(json))
                        emitting = false
                        delete iff policy.shouldDelete()

                        // required ids that are not present in the cached list
                        val missed= requiredIds?.mapNotNull { requiredItemId->
                            if (it.none { cashTable -> cashTable.id == requiredItemId }) requiredItemId else null
                        }?.ifEmpty { null }

                        if (!isApiCalled && policy.isAPIAllowed()) {
                            when {
                                // For example, requiredIds [1, 2, 3] and cached ids [1, 3] give
                                // missed [2], so only id 2 is requested; when every id is cached,
                                // missed is null and no call is made.
                                policy.isElseApi() && missed != null -> {
                                    isApiCalled = getApiAndSave(getFromAPI,
                                        save,
                                        classOfT,
                                        missed,)
                                }
                                // Outside ElseApi mode, the whole list is fetched once, even when
                                // the cache already holds data.
                                !policy.isElseApi() -> {
                                    isApiCalled = getApiAndSave(getFromAPI, save, classOfT)
                                }
                            }
                        }
                    }catch (e : Exception) {
                        if (emitting) throw e
                        // After reporting the conversion failure, the API fallback below may still
                        // refresh the cache.
                        emit(DataState.Error(UnKnownException(classOfT.name + it.toStringX() + " :: " + e.message, e)))
                        if (!isApiCalled && policy.isAPIAllowed()){
                            isApiCalled = getApiAndSave(getFromAPI, save, classOfT)
                        }
                    }
                }
                else ->{
                    // For example, an empty cache with the API allowed and not yet called emits no
                    // error unless the policy forces data, and an API call is tried below instead.
                    if ((isApiCalled || !policy.isAPIAllowed() || policy.isForcedData()) && !policy.isDeForcedData())
                        emit(DataState.Error(NoSuchElementException("empty data for ${classOfT.name}")))
                    if (!isApiCalled && policy.isAPIAllowed()){
                        isApiCalled = getApiAndSave(getFromAPI, save, classOfT)
                    }
                }
            }
        }
    }
}
