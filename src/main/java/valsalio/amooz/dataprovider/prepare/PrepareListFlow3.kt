/*
 * Builds a cold flow that loads a list of T from a database, an API or fake JSON, following the
 * order a Policy gives, and emits Loading, Success or Error states. The policy order is read once,
 * when the function is called: the first DB and API entries, whether API comes first, and whether
 * CombineType.Both sits second decide the path. Without a DB entry the flow makes one API call or
 * decodes the fake data, then ends. Otherwise each DB emission is converted and emitted, and the
 * API may then be called to fill missing ids or to refresh. isApiCalled lives outside the flow
 * block, so its value carries across DB emissions and across repeated collections of the returned
 * flow.
 */
package valsalio.amooz.dataprovider.prepare

import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import valsalio.amooz.dataprovider.exception.NoDataException
import valsalio.amooz.dataprovider.exception.UnKnownException
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.model.BaseModel
import valsalio.amooz.dataprovider_api.model.ListPair
import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable
import valsalio.amooz.dataprovider_api.policy.ActionType
import valsalio.amooz.dataprovider_api.policy.API
import valsalio.amooz.dataprovider_api.policy.CombineType
import valsalio.amooz.dataprovider_api.policy.DB
import valsalio.amooz.dataprovider_api.policy.FAKE
import valsalio.amooz.dataprovider_api.policy.Policy
import valsalio.amooz.dataprovider_api.policy.getPoliciesOrder
import valsalio.amooz.log.log

fun <T, E, F, D> PrepareListFlow3(
    classOfT: Class<T>,
    policy: Policy,
    getFromDB: suspend () -> Flow<List<F>?>,
    getDBDataVal: (F) -> Pair<BaseCashTable?, D?>,
    getFromAPI: suspend (List<Int>?) -> E,
    getFromFake: suspend () -> String?,
    save: suspend (E) -> Boolean,
    delete: suspend () -> Unit = {},
    requiredIds: List<Int>? = null,
    trackTag:String

): Flow<DataState<ListPair<T,D>>> {
    trackTag.log(trackTag, tag = "TRACK_TAG", debugOnly = true)
    val policiesOrder: List<Any> = policy.getPoliciesOrder()
    val db = policiesOrder.firstOrNull{ it is DB } as DB?
    var isApiCalled: Boolean = false
    val api = policiesOrder.firstOrNull{ it is API } as API?
    val isApiFirst = policiesOrder.firstOrNull() is API
    // Only index 1 is checked: an order of [DB, Both, API] gives true, while [DB, API, Both] gives
    // false.
    val isCombineTypeBoth = policiesOrder.getOrNull(1) == CombineType.Both
    return flow {
        // Loading is emitted before any source is touched, including the API-first call below.
        emit(DataState.Loading(true))

        // When API leads the order, it is fetched before the DB is read, so the DB branch later
        // sees isApiCalled and skips a second fetch.
        if (api != null && isApiFirst) {
            isApiCalled = getApiAndSave3(
                getFromAPI,
                save,
                classOfT.name,
                null
            )
        }

        if (db == null) {
            if (api != null && !isApiFirst) {
                isApiCalled = getApiAndSave3(
                    getFromAPI,
                    save,
                    classOfT.name
                )
            } else if (policiesOrder.any { it is FAKE }){
                // Gives no emission when the block yields null; the flow then ends without data.
                tryOrNull {
                    // Each BaseModel's data is serialized again and parsed as classOfT, and every
                    // D half of the pair is null.
                    val fakeList = Gson().fromJson(getFromFake(), Array<BaseModel>::class.java).toList()
                    @Suppress("UNCHECKED_CAST")
                    ListPair(fakeList.map { Gson().fromJson(Gson().toJson(it.data), classOfT) to null as D })
                }?.let { emit(DataState.Success(it)) }
            }
            return@flow
        }

        getFromDB().collect { dbList->
            @Suppress("UNCHECKED_CAST")
            if (!dbList.isNullOrEmpty()) {
                // Tracks whether an exception came from the downstream emit, so the catch block
                // rethrows it instead of turning it into an Error state.
                var isEmitting = false
                try {
                    // getPair forces the table to be non-null, so a row whose table is null throws
                    // here and is reported through the catch block.
                    val json = classOfT.byJson3<T, F, D?>(json = dbList, requiredIds = requiredIds, getPair = { getDBDataVal(it).let { (table, data) -> table!! to data } })
                        .let { ByJson3(it.data as ListPair<T, D>, it.missingIds) }
                    // The API is queued only when it exists, has not been called yet and was not
                    // first, runtime permission is not denied, and ids are missing or the combine
                    // type is Both.
                    val callApi =
                        if (!isApiCalled
                            && api != null
                            && !isApiFirst
                        ) {
                            api.runtimePermission?.invoke() != false //if runtimePermission is not set, it is true by default
                                && (json.missingIds != null || isCombineTypeBoth)
                        } else false
                    isEmitting = true
                    // isNextLoading tells the consumer that an API result may follow this DB data.
                    emit(
                        DataState.Success(
                            data = json.data,
                            dataSource = if (isApiCalled && !callApi) DataState.DataSource.REMOTE else DataState.DataSource.DB,
                            isNextLoading = callApi
                        )
                    )
                    isEmitting = false
                    delete iff (db?.actionType == ActionType.SINGLE_USE)

                    // This ends handling of the current DB emission only; collection of later
                    // emissions goes on.
                    if (!callApi) return@collect

                    // Passed to getApiAndSave3 so the same DB data can be emitted again with
                    // loading cleared; callApi is true here, so the dataSource is always DB.
                    val onEmptyDataReceived:(suspend () -> Unit) = {
                        isEmitting = true
                        emit(
                            DataState.Success(
                                data = json.data,
                                dataSource = if (isApiCalled && !callApi) DataState.DataSource.REMOTE else DataState.DataSource.DB,
                                isNextLoading = false
                            )
                        )
                        isEmitting = false
                    }
                    // With no ids missing, callApi being true implies Both, so this path is a
                    // refresh of the whole list.
                    if (json.missingIds == null) {
                        if (isCombineTypeBoth) {
                            isApiCalled = getApiAndSave3(
                                get = getFromAPI,
                                save = save,
                                classOfT = classOfT.name,
                                onEmptyDataReceived = onEmptyDataReceived,
                            )
                        }
                    } else {
                        // The missing ids are passed so the API call can target them.
                        isApiCalled = getApiAndSave3(
                            get = getFromAPI,
                            save = save,
                            classOfT = classOfT.name,
                            onEmptyDataReceived = onEmptyDataReceived,
                            notFoundIds = json.missingIds
                        )
                    }
                } catch (e: Exception) {
                    // Cancellation and errors thrown by the consumer must propagate rather than be
                    // emitted as data.
                    if (isEmitting || e is CancellationException) throw e
                    // The message holds the class name and the whole DB list.
                    emit(DataState.Error(UnKnownException("${classOfT.name}$dbList :: ${e.message}", e)))
                    if (!isApiCalled && api != null)
                        isApiCalled = getApiAndSave3(
                            get = getFromAPI,
                            save = save,
                            classOfT = classOfT.name
                        )
                }
            } else {
                // With FORCE and no API, an empty DB result is an error; when an API exists it is
                // fetched instead.
                if (api == null && db?.actionType == ActionType.FORCE) {
                    emit(
                        DataState.Error(
                            NoDataException(
                                "empty data for " + classOfT.name,
                            )
                        )
                    )
                }
                if (!isApiCalled && api != null) {
                    // Loading is emitted again because an earlier emission may already have been
                    // Success.
                    emit(DataState.Loading(true))
                    isApiCalled = getApiAndSave3(
                        getFromAPI,
                        save,
                        classOfT.name
                    )
                }
            }
        }
    }
}
