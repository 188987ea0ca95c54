/*
 * Wraps a result in one of three states: loading, success carrying data and its source, or error
 * carrying a message and optional data. The helpers test which state is held and run a callback
 * only for the matching case, casting after the check. The flow extension suspends until the first
 * success arrives and returns its data.
 */
package valsalio.amooz.common_domain.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

sealed class Response<out T> {

    data class Loading<out T>(val isLoading: Boolean = true) : Response<T>()

    data class Success<out T>(
        val data: T,
        val dataSource: DataSource = DataSource.UnKnown,
        val isNextLoading: Boolean = false
    ) : Response<T>()

    data class Error<out T>(val message: String, val data: T? = null) : Response<T>()

    enum class DataSource{
        DB, REMOTE, UnKnown
    }

    /**
     * This is true for Loading as well as Error, unlike the isError() call below.
     */
    val isError get() = this !is Success

    val isSuccessful get() = this is Success

    // The call forms: isError() is true only for Error, so Loading is neither; callers cast after them.
    @JvmName("isErrorCall") fun isError() = this is Error

    @JvmName("isSuccessfulCall") fun isSuccessful() = isSuccessful

    inline fun ifSuccessful(function: (Response<T>, T) -> Unit): Response<T> {
        // A null payload skips the callback even on success, and the same receiver is returned for
        // chaining.
        if (this.isSuccessful)
            (this as Success<T>).data?.let { function.invoke(this, it) }
        return this
    }

    fun successfulDataOrNull(): T? =
        if (isSuccessful) (this as Success<T>).data else null

    inline fun ifNotSuccessful(function: (String) -> Unit) {
        if (this.isError()) function.invoke((this as Error<T>).message)
    }

    @Deprecated("")
    inline fun ifSuccessfulOrNot(crossinline function: (T) -> Unit, crossinline elseFunction: (String) -> Unit) {
        if (this.isSuccessful)
            (this as Success<T>).data?.let { function.invoke(it) }
        else if (this is Error<T>)  elseFunction.invoke(this.message)
    }

    inline fun onResponse(function: (isSuccessful: Boolean) -> Unit) {
        function.invoke(this.isSuccessful)
    }
}

/**
 * Loading and Error items are skipped; if the flow completes without any success, first throws
 * NoSuchElementException.
 */
suspend fun <T> Flow<Response<T>>.firstSuccessData(): T? =
    first { it.isSuccessful }.successfulDataOrNull()
