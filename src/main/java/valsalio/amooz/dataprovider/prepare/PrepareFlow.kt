/*
 * Builds a flow of DataState values for one data type by combining a cached database row with an
 * API call, in the order the policy gives. getData starts a channel flow that may call the API
 * first and then collects the database flow, decoding each row from JSON into a Success or sending
 * an Error. getApiAndSave fetches, saves and reports failures. The shared isApiCalled flag stops
 * later database emissions from fetching again once a fetch has succeeded.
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

/**
 * Returns [Flow] of [DataState] */
class PrepareFlow<T, E>(
    val classOfT: Class<T>,
    val policy: Policy,
    val getFromDB: suspend () -> Flow<BaseCashTable?>,
    val getFromAPI: suspend () -> E,
    val getFromFake: suspend () -> String?,
    val save: suspend (E) -> Boolean,
    val delete: suspend () -> Unit = {},
    val trackTag: String
) {
    // Set to true only after a fetch returns non-null without throwing, and failures reset it. A
    // later empty, stale or undecodable row therefore triggers another fetch. It lives on the
    // instance, so it carries over between getData collections.
    var isApiCalled = false

    val policyOrder = policy.getPoliciesOrder()
    val dbPolicy = policyOrder.firstOrNull { it is DB } as? DB
    val apiPolicy = policyOrder.firstOrNull { it is API } as? API
    // Decides whether the API is fetched before the database flow is collected at all.
    val isApiFirst = policyOrder.first() is API
    val isCombineTypeBoth = policyOrder.getOrNull(1) == CombineType.Both

    fun getData(): Flow<DataState<T>> =
        channelFlow {
            log(trackTag, tag = "TRACK_TAG", debugOnly = true)
            if (isApiFirst)
                getApiAndSave()

            getFromDB().collect { baseCashTable: BaseCashTable? ->
                if (baseCashTable == null) {
                    if (apiPolicy == null) {
                        if (dbPolicy?.actionType == ActionType.FORCE)
                            send(DataState.Error(NoDataException("empty data for " + classOfT.name)))
                    }
                    if (apiPolicy!=null && !isApiCalled)
                        getApiAndSave()
                    return@collect

                }

                // Cached data older than this (ms) is refreshed from the API; -1 disables the check
                val maxDuration = if (dbPolicy?.actionType == ActionType.MAX9SEC) 9000L else -1L
                // A missing timestamp becomes -1, so its computed age exceeds 9000 and a MAX9SEC
                // row counts as stale. For example, a row created at 1000 and read at 12000 has an
                // age of 11000, which is more than 9000, so the API is called.
                val createdAt = baseCashTable.created_at ?: -1L

                try {
                    val data = classOfT.byJson(baseCashTable.data_val)
                    send(DataState.Success(data))

                    delete iff (dbPolicy?.actionType == ActionType.SINGLE_USE)
                    if (maxDuration != -1L && maxDuration < System.currentTimeMillis() - createdAt && !isApiCalled)
                        if (apiPolicy!=null)
                            getApiAndSave()

                } catch (e: Exception) {
                    // A row that fails to decode is reported, and a fetch can then replace it.
                    send(DataState.Error(UnKnownException(classOfT.name + baseCashTable.data_val + " :: ${e.message}", e)))
                    if (!isApiCalled)
                        if (apiPolicy!=null)
                            getApiAndSave()
                }
            }
        }

    suspend fun ProducerScope<DataState<T>>.getApiAndSave() {
        var response: E? = null
        try {
            response = getFromAPI()
            // A null response is reported as an error and leaves isApiCalled false, so the next
            // database emission can retry.
            if (response == null) {
                val data = RuntimeException()
                send(
                    DataState.Error(
                        UnKnownException(
                            classOfT.name + response + " :: ${data.message}", data.cause
                        )
                    )
                )
                isApiCalled = false
                return
            }
            if (save(response)) {
                if (apiPolicy?.actionType == ActionType.FORCE) {
                    send(DataState.Error(NoDataException("NullData flow for " + classOfT.name)))
                }
            }
            isApiCalled = true
        } catch (e: Exception) {
            // An UnknownHostException is sent as it is. Any other exception is wrapped in
            // UnKnownException with the type name and the response, which is null if getFromAPI
            // threw.
            send(DataState.Error(
                (e as? UnknownHostException) ?: UnKnownException(
                    classOfT.name + response + " :: ${e.message}", e.cause
                )
            ))
            isApiCalled = false
        }
    }
}
