/*
 * Turns a cache-plus-network policy into one stream of DataState values for a list type. getData
 * runs a channel flow that may call the API first, then follows the database flow. Each non-empty
 * emission is sent as Success and, depending on the DB and API policy entries, may trigger
 * getApiAndSave for everything or only for the ids that getMissingIds reports as absent.
 * getApiAndSave passes the API result to save and sends any errors into the same channel. The
 * shared isApiCalled flag stops repeated fetches once one has succeeded.
 */
package valsalio.amooz.dataprovider.prepare

import java.net.UnknownHostException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import valsalio.amooz.dataprovider.exception.NoDataException
import valsalio.amooz.dataprovider.exception.UnKnownException
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable
import valsalio.amooz.dataprovider_api.policy.API
import valsalio.amooz.dataprovider_api.policy.ActionType
import valsalio.amooz.dataprovider_api.policy.CombineType
import valsalio.amooz.dataprovider_api.policy.DB
import valsalio.amooz.dataprovider_api.policy.Policy
import valsalio.amooz.dataprovider_api.policy.getPoliciesOrder
import valsalio.amooz.log.log

class PrepareListFlow<T, E>(
    val classOfT: Class<T>,
    val policy: Policy,
    val getFromDB: suspend () -> Flow<List<BaseCashTable>?>,
    val getFromAPI: suspend (List<Int>?) -> E,
    val getFromFake: suspend () -> String?,
    val save: suspend (E) -> Boolean,
    val delete: suspend () -> Unit = {},
    val requiredIds: List<Int>? = null,
    val trackTag: String
) {
    // Set true only after an API result was passed to save, and reset to false on any failed
    // fetch, so a later DB emission can retry.
    var isApiCalled = false

    val policyOrder = policy.getPoliciesOrder()

    // Construction throws if the policy order has no DB entry, because first with a predicate
    // finds nothing to return.
    val dbPolicy = policyOrder.first { part ->
        part is DB
    }.let { dbPolicy ->
        (dbPolicy as? DB)
    }

    val apiPolicy = policyOrder.let { list ->
        list.firstOrNull { part ->
            part is API
        }
    }.let { apiPolicy ->
        (apiPolicy as? API)
    }

    val isApiFirst = policyOrder.first() is API

    // True only when the entry right after the first one is CombineType.Both; an order with a
    // single entry gives false.
    val isCombineTypeBoth = (policyOrder.getOrNull(1) == CombineType.Both)

    fun getData(): Flow<DataState<T>> {
        return channelFlow<DataState<T>> {
            this.log(trackTag, tag = "TRACK_TAG", debugOnly = true)
            if (isApiFirst) {
                // An explicit false from the permission check skips the up-front fetch; a missing
                // check or a true result lets it run.
                if (apiPolicy?.runtimePermission?.invoke() == false) {
                } else {
                    getApiAndSave()
                }
            }

            this@PrepareListFlow.getFromDB.invoke().collect { resultFromDb ->
                if (resultFromDb.isNullOrEmpty()) {
                    if (this@PrepareListFlow.apiPolicy == null) {
                        if (dbPolicy?.actionType == ActionType.FORCE) {
                            send(DataState.Error(NoDataException("empty data for ${classOfT.name}")))
                        }
                    }
                    if (this@PrepareListFlow.apiPolicy != null && !isApiCalled) {
                        this@channelFlow.getApiAndSave()
                    }
                    return@collect
                }
                val maxDateFromDb = resultFromDb.maxBy {
                    it.created_at ?: -1
                }.created_at ?: -1

                val maxTimeCached: Long = if (dbPolicy?.actionType == ActionType.MAX9SEC) 9000 else -1

                val isRuntimePermissed = this@PrepareListFlow.apiPolicy?.runtimePermission != null
                try {
                    send(DataState.Success(classOfT.byJson(resultFromDb)))
                    delete.iff(dbPolicy?.actionType == ActionType.SINGLE_USE)
                    val pairOfIds = getMissingIds(resultFromDb)
                    when {
                        // Without combined sources only the missing ids are fetched
                        this@PrepareListFlow.apiPolicy == null || isApiCalled || isCombineTypeBoth.not() -> {
                            if (this@PrepareListFlow.apiPolicy != null && !isApiCalled && pairOfIds != null) {
                                this@channelFlow.getApiAndSave(
                                    missingIds = pairOfIds
                                )
                            }
                        }

                        isRuntimePermissed.not() -> {
                            // The age is the current time in milliseconds minus the newest
                            // created_at. With -1 any non-negative age triggers a refetch; with
                            // 9000, a row 5000 ms old gives 9000 < 5000, which is false, so
                            // nothing is fetched.
                            if (maxTimeCached < System.currentTimeMillis() - maxDateFromDb) {
                                this@channelFlow.getApiAndSave()
                            }
                        }

                        // Reached only when a permission check exists. It is evaluated on every
                        // emission, and a true result forces a full fetch regardless of age.
                        this@PrepareListFlow.apiPolicy.runtimePermission?.invoke() == true -> {
                            this@channelFlow.getApiAndSave()
                        }
                    }
                } catch (e: Exception) {
                    send(
                        DataState.Error(
                            UnKnownException(
                                "${classOfT.name}${resultFromDb.toStringX()} :: ${e.message}",
                                e
                            )
                        )
                    )
                    // After a failure while decoding or dispatching, a full fetch is still
                    // attempted as long as no API call has succeeded.
                    if (isApiCalled.not() && this@PrepareListFlow.apiPolicy != null) {
                        this@channelFlow.getApiAndSave()
                    }
                }
            }
        }
    }

    // Returns the required ids absent from the rows; for example, required [1,2,3] with row ids
    // [1,3] gives [2]. Returns null when nothing is missing or no ids were required.
    fun getMissingIds(resultFromDb: List<BaseCashTable>):
            ArrayList<Int>? {
        val arrayOfMissingIds = arrayListOf<Int>()
        requiredIds?.forEach { requiredId ->
            resultFromDb.firstOrNull { cashTable ->
                requiredId == cashTable.id
            } ?: kotlin.run {
                arrayOfMissingIds.add(requiredId)
            }
        }
        return arrayOfMissingIds.ifEmpty { null }
    }

    // Declared on the producer scope so that errors go into the same channel getData emits into.
    suspend fun ProducerScope<DataState<T>>.getApiAndSave(missingIds: List<Int>? = null) {
        var cashFromApi: E? = null
        try {
            cashFromApi = getFromAPI(missingIds)
            cashFromApi?.let { cashFromApi ->
                val isChanged = this@PrepareListFlow.save(
                    cashFromApi
                )
                // With a FORCE API policy, a save that reports a change sends a NoDataException
                // error even though the data was stored.
                if (this@PrepareListFlow.apiPolicy?.actionType == ActionType.FORCE && isChanged) {
                    send(DataState.Error(NoDataException("NullData flow for ${classOfT.name}")))
                }
                isApiCalled = true
            } ?: kotlin.run {
                // A null API result becomes an error whose text comes from a fresh exception that
                // has no message or cause.
                val runtimeException = RuntimeException()
                send(
                    DataState.Error(
                        UnKnownException(
                            "${classOfT.name}${cashFromApi} :: ${runtimeException.message}",
                            runtimeException.cause
                        )
                    )
                )

                isApiCalled = false
            }
        } catch (e: Exception) {
            // Host lookup failures are passed on unchanged so callers can tell them apart;
            // everything else is wrapped with the original exception's cause.
            val nestedException = when (e) {
                is UnknownHostException -> {
                    e
                }

                else -> {
                    UnKnownException(
                        "${classOfT.name}$cashFromApi :: ${e.message}",
                        e.cause
                    )
                }
            }
            send(DataState.Error(nestedException))
            isApiCalled = false
        }
    }
}
