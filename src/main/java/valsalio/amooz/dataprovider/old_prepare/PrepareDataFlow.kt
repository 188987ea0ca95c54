/*
 * Turns one cached item into a cold flow of DataState values, drawing on a remote API, a local
 * database cache and a fake JSON source as a DataProviderPolicy allows. The policy may have the
 * API fetched and saved first. After that, database rows are decoded and emitted as Success, while
 * decoding failures and empty tables emit Error. Stale, unreadable or missing rows lead to an API
 * fetch, and the isApiCalled flag stops another fetch once one has returned true.
 */
package valsalio.amooz.dataprovider.old_prepare

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import valsalio.amooz.dataprovider.isAPIAllowed
import valsalio.amooz.dataprovider.isApiFirst
import valsalio.amooz.dataprovider.isDbAllowed
import valsalio.amooz.dataprovider.isDeForcedData
import valsalio.amooz.dataprovider.isForcedData
import valsalio.amooz.dataprovider.maxOld
import valsalio.amooz.dataprovider.shouldDelete
import valsalio.amooz.dataprovider.exception.UnKnownException
import valsalio.amooz.dataprovider.prepare.byJson
import valsalio.amooz.dataprovider.prepare.getApiAndSave
import valsalio.amooz.dataprovider.prepare.iff
import valsalio.amooz.dataprovider.prepare.tryOrNull
import valsalio.amooz.dataprovider.util.isAny
import valsalio.amooz.dataprovider_api.DataProviderPolicy
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable

/**
 * T is what each row's data_val is decoded into through classOfT, while E is the raw API result
 * handed to save; nothing runs until the returned flow is collected.
 */
fun <T, E : Any> prepareDataFlow(
    classOfT: Class<T>,
    policy: DataProviderPolicy,
    getFromDB: suspend () -> Flow<BaseCashTable?>,
    getFromAPI: suspend () -> E,
    getFromFake: suspend () -> String?,
    save: suspend (data: E) -> Boolean,
    delete: suspend () -> Unit = {},
): Flow<DataState<T>> {
    // Adapts the API call to the shape expected by getApiAndSave
    val getFromAPIX: suspend (List<Int>?) -> E? = { getFromAPI() }
    // Declared outside the flow builder, so it holds the last getApiAndSave result and every later
    // branch reads it to avoid fetching twice.
    var isApiCalled = false
    return flow {
        // ######################### First Call API
        if (policy.isAPIAllowed() && policy.isApiFirst()) isApiCalled = getApiAndSave(
            get = getFromAPIX,
            save = save,
            classOfT = classOfT,
        )

        // ######################### Get Data from Database
        do {
            //If data Source not Allow Database
            if (!policy.isDbAllowed()) {
                //in case should use API after DB and DB was not allowed
                if (policy.isAPIAllowed() && !policy.isApiFirst()) {
                    // With the database disabled and the API placed after it, only the API fetch
                    // runs and nothing is emitted here.
                    isApiCalled = getApiAndSave(
                        save = save,
                        get = getFromAPIX,
                        classOfT = classOfT,
                    )
                    // The break leaves the one-pass do-while(false), which serves as a block with
                    // early exits.
                    break
                }
                //Check other
                if (!policy.isAny(DataProviderPolicy.FAKE)) break

                //If FAKE is Allowed Load Fake Value
                tryOrNull { emit(DataState.Success(classOfT.byJson(getFromFake()))) }
                // Fake data is emitted only when the database is off and the API branch above was
                // not taken.
                break
            }
            // else
            getFromDB().collect { baseCashTable: BaseCashTable? ->
                baseCashTable?.let {
                    // A maxOld of -1 turns off the age check below.
                    val maxOld = policy.maxOld()
                    // Tells apart a failure thrown by emit itself from one thrown by decoding or
                    // deleting.
                    var inEmit = false
                    try {
                        // A missing created_at becomes -1, so the computed age is roughly the
                        // current time and the row counts as stale whenever maxOld is not -1.
                        val createdAt = baseCashTable.created_at ?: -1L
                        // de valuable
                        val success: DataState<T> = DataState.Success(classOfT.byJson(baseCashTable.data_val))
                        inEmit = true
                        emit(success)
                        inEmit = false
                        // DeValuableRisky
                        delete iff policy.shouldDelete()

                        // re-call API if data is old
                        if (maxOld != -1L && maxOld < System.currentTimeMillis() - createdAt) {
                            // For example, maxOld 60000 and a row created 90000 ms ago give 60000
                            // < 90000, so the API is fetched unless it was already fetched or is
                            // disallowed.
                            if (!isApiCalled && policy.isAPIAllowed()) {
                                isApiCalled = getApiAndSave(
                                    save = save,
                                    get = getFromAPIX,
                                    classOfT = classOfT,
                                )
                            }
                        }

                    } catch (e: Exception) {
                        // Exceptions from downstream collectors are rethrown unchanged rather than
                        // turned into an Error state.
                        if (inEmit) throw e
                        // Any failure while decoding or deleting lands here, and the raw
                        // data_val is put into the message.
                        val message =
                            UnKnownException(classOfT.name + baseCashTable.data_val + " :: " + e.message, e)
                        emit(DataState.Error(message))
                        // In case of not found data API should call

                        if (!isApiCalled && policy.isAPIAllowed()) {
                            isApiCalled = getApiAndSave(
                                save = save,
                                get = getFromAPIX,
                                classOfT = classOfT,
                            )
                        }
                    }
                } ?: run {
                    // This is NULL Data When Table is Empty
                    val message = NoSuchElementException("NullData flow for ${classOfT.name}")

                    // Emits the empty-table error when the API was already fetched, is not
                    // allowed, or the policy forces data, unless it de-forces data; otherwise the
                    // error is held back.
                    if ((isApiCalled || !policy.isAPIAllowed() || policy.isForcedData()) && !policy.isDeForcedData()) {
                        emit(DataState.Error(message))
                    }
                    // Later rows from getFromDB pass through this same collect block again.
                    if (!isApiCalled && policy.isAPIAllowed()) {
                        isApiCalled = getApiAndSave(
                            save = save,
                            get = getFromAPIX,
                            classOfT = classOfT,
                        )
                    }
                }
            }
        } while (false)
    }
}
