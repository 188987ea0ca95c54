/*
 * Starts a ZFlow chain from a flow of Response values, storing the flow and the first callback.
 */
package valsalio.amooz.common.extension

import kotlinx.coroutines.flow.Flow
import valsalio.amooz.common_domain.model.Response

fun <T> Flow<Response<T>>.onSuccess(
    block: suspend (Response.Success<T>, T) -> Unit
): ZFlow<T> {
    return ZFlow<T>().onSuccess(
        this,
        block
    )
}

fun <T> Flow<Response<T>>.onError(
    block: (T?, String) -> Unit
): ZFlow<T> {
    // The plain block is wrapped in a suspend lambda to fit onErrorBlock's type.
    return ZFlow<T>().onError(
        this
    ) { data, message ->
        block(data, message)
    }
}
