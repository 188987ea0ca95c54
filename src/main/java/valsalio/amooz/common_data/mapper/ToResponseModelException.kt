/*
 * Turns data-layer DataState results and exceptions into domain Response values. Successful states
 * are unwrapped and passed to a caller's transform. Error states send their exception through
 * Exception.toResponseModelException, which picks a user-facing message, logs it and wraps it in
 * Response.Error. The Flow variants apply this mapping to each emitted item.
 */
package valsalio.amooz.common_data.mapper

import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import retrofit2.HttpException
import java.net.UnknownHostException
import valsalio.amooz.common_data.model.ServerExceptionDto
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.dataprovider.exception.NoDataException
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.isSuccessful
import valsalio.amooz.log.LogType
import valsalio.amooz.log.log

/**
 * Any state that is not Error, Success included, still gives Response.Error, via an exception
 * whose message is "UnKnown".
 */
fun <T> DataState<T>.toResponseModelException(): Response<T> {
    return if (this is DataState.Error) {
        exception.toResponseModelException()
    } else {
        Exception("UnKnown").toResponseModelException()
    }
}

fun <T> Exception.toResponseModelException(): Response<T> {
    // A null message becomes the text "null" here.
    val message: String = this.message.toString()
    // Only unexpected failures are logged with their exception
    var shouldLogException = false
    val responseModelException = when (this) {
        is HttpException -> {
            // For 406 or 422, the message is the faMessage of the first entry in the parsed error
            // body. A missing body, a parse failure or an empty list all give "".
            if (this.code() == 406 || this.code() == 422) {
                runCatching {
                    Gson().fromJson(
                        this.response()?.errorBody()?.string(),
                        ServerExceptionDto::class.java
                    )
                }.getOrNull()?.message?.firstOrNull()?.faMessage ?: ""
            } else {
                shouldLogException = true
                message
            }
        }

        is UnknownHostException -> "لطفا اتصال به اینترنت را بررسی کنید"
        is NoDataException -> "خطای تبادل اطلاعات، لطفا بعدا امتحان کنید"
        else -> {
            shouldLogException = true
            message
        }
    }
    log(
        this,
        shouldLogException,
        "to Response Model Exception",
        responseModelException,
        LogType.Info
    )
    return Response.Error(responseModelException)
}

/**
 * DB and REMOTE map one-to-one, and every other source becomes UnKnown.
 */
fun DataState.DataSource.toResponseDataSource(): Response.DataSource {
    return when (this){
        DataState.DataSource.DB -> Response.DataSource.DB
        DataState.DataSource.REMOTE -> Response.DataSource.REMOTE
        else -> Response.DataSource.UnKnown
    }
}

/**
 * The callback's return value is discarded, and the receiver is returned unchanged so calls can be
 * chained.
 */
fun <T, E> DataState<T>.onResult(
    onResult: (T?, Boolean) -> E
): DataState<T> {
    onResult(dataOrNull(), isSuccessful())
    return this
}

/**
 * The casts expect isSuccessful() to be true only for Success and false only for Error, or a
 * ClassCastException is thrown.
 */
fun <T, E> DataState<T>.onSuccess(onSuccessful: (T) -> E): Response<E> {
    return if (isSuccessful()) {
        Response.Success(onSuccessful((this as DataState.Success<T>).data))
    } else (this as DataState.Error).exception.toResponseModelException()
}

fun <T, R> Flow<DataState<T>>.onSuccessMap(transform: (T) -> R): Flow<Response<R>> {
    return this.map { dataState ->
        if (dataState.isSuccessful()){
            Response.Success((dataState as DataState.Success).data.let { transform(it) })
        } else (dataState as DataState.Error).exception.toResponseModelException()
    }
}

/**
 * This matches onSuccessMap, but transform may suspend, which Flow.map's suspending lambda allows.
 */
fun <T, R> Flow<DataState<T>>.onSuccessMapSuspend(transform: suspend (T) -> R): Flow<Response<R>> {
    return this.map { dataState ->
        if (dataState.isSuccessful()){
            Response.Success((dataState as DataState.Success).data.let { transform(it) })
        } else (dataState as DataState.Error).exception.toResponseModelException()
    }
}
