/*
 * Dispatches each Response from a flow to whichever of the loading, success and error callbacks
 * has been set. An extension function first stores the flow and one callback without collecting.
 * onLoading can then add another callback, and the suspending onSuccess or onError sets the last
 * one and starts collecting. That call suspends until the flow completes, and a response kind with
 * no callback is dropped.
 */
package valsalio.amooz.common.extension

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.common_domain.model.Response

class ZFlow<T> {
    /**
     * Set only by the internal overloads, so collect fails on an instance that did not come from
     * an extension function.
     */
    lateinit var mFlow: Flow<Response<T>>
    lateinit var onSuccessBlock: suspend (Response.Success<T>, T) -> Unit
    lateinit var onErrorBlock: suspend (T?, String) -> Unit
    lateinit var onLoadingBlock: suspend (Response.Loading<T>) -> Unit

    lateinit var coroutineScope: CoroutineScope
    internal fun onSuccess(
        flow: Flow<Response<T>>,
        onSuccessBlock: suspend (Response.Success<T>, T) -> Unit
    ): ZFlow<T> {
        mFlow = flow
        this.onSuccessBlock = onSuccessBlock
        return this
    }

    /**
     * Setting the callback and then collecting means anything chained after this call runs only
     * once the flow completes.
     */
    suspend fun onSuccess(onSuccessBlock: suspend (Response.Success<T>, T) -> Unit) {
        this.onSuccessBlock = onSuccessBlock
        collect()
    }

    suspend fun onError(onErrorBlock: suspend (T?, String) -> Unit) {
        this.onErrorBlock = onErrorBlock
        collect()
    }

    internal fun onError(
        flow: Flow<Response<T>>,
        onErrorBlock: suspend (T?, String) -> Unit
    ): ZFlow<T> {
        mFlow = flow
        this.onErrorBlock = onErrorBlock
        return this
    }

    fun onLoading(onLoadingBlock: suspend (Response.Loading<T>) -> Unit): ZFlow<T> {
        this.onLoadingBlock = onLoadingBlock
        return this
    }

    suspend fun collect() {
        // Built from the collecting coroutine's context each time collect runs.
        coroutineScope = CoroutineScope(coroutineContext)
        mFlow.collect {
            when (it) {
                is Response.Loading -> {
                    if (::onLoadingBlock.isInitialized) {
                        onLoadingBlock(it)
                    }
                }

                is Response.Success -> {
                    if (::onSuccessBlock.isInitialized) {
                        // A Success whose data is null never reaches the callback.
                        it.data?.let { data ->
                            onSuccessBlock(it, data)
                        }
                    }
                }

                is Response.Error -> {
                    if (::onErrorBlock.isInitialized) {
                        // Error data may be null, so it is passed through as is, along with the
                        // message.
                        onErrorBlock(it.data, it.message)
                    }
                }
            }
        }
    }
}
