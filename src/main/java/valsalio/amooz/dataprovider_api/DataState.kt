/*
 * Models the result of a data request as Success, Error, Loading or Idle, with helpers that branch
 * on the case. Success carries the value, the DataSource it came from and whether more data is
 * still loading; Error wraps an exception. achieve and ifSuccessfulOrNot act only on Success and
 * Error and do nothing useful for the other states.
 */
package valsalio.amooz.dataprovider_api

interface DataState<out T> {
    data class Success<T>(
        val data: T,
        val dataSource: DataSource = DataSource.UnKnown,
        val isNextLoading: Boolean = false
    ) : DataState<T>

    data class Error(val exception: Exception) : DataState<Nothing>

    data class Loading<T>(val isLoading: Boolean) : DataState<T>

    /** Nothing asked yet: the state a flow holds before its first request (CourseRepositoryImpl's collectors). */
    data object Idle : DataState<Nothing>

    /**
     * @param success: success lambda
     * @param error: fail lambda
     */
    fun <N> achieve(
        success: (T) -> N, error: (Exception) -> N
    ): N? = if (this is Success)
        /**
         * Any state other than Success or Error yields null without calling either lambda.
         */
        success(this.data)
    else if (this is Error) {
        error(this.exception)
    } else null

    /**
     * @param data: fail lambda
     */
    infix fun dataOr(data: (Error) -> @UnsafeVariance T): T = if (this is Success)
        /**
         * Call only on Success or Error, because a Loading or Idle state fails the cast below with
         * ClassCastException.
         */
        this.data
    else
        data(this as Error)

    infix fun ifSuccessful(function: (DataState<T>, T) -> Unit): DataState<T> {
        if (this is Success)
            // The function runs only when data is non-null, so a Success that holds null is
            // skipped; the state is returned for chaining.
            this.data?.also { function.invoke(this, data) }
        return this
    }

    fun ifNotSuccessful(function: (Exception) -> Unit) {
        (this as? Error)?.also { function.invoke(exception) }
    }

    fun ifLoading(function: () -> Unit) {
        (this as? Loading<*>)?.also { function.invoke() }
    }

    fun ifSuccessfulOrNot(function: (T) -> Unit, elseFunction: (Exception) -> Unit) {
        if (this is Success)
            this.data?.also { function.invoke(data) }
        else if (this is Error)
            elseFunction.invoke(exception)

    }

    fun dataOrNull(): T? = if (this is Success) this.data else null

    enum class DataSource {
        DB, REMOTE, UnKnown;

        /**
         * Equal sources stay as they are, DB beats the rest, then REMOTE beats UnKnown: REMOTE +
         * DB is DB, and UnKnown + REMOTE is REMOTE.
         */
        operator fun plus(other: DataSource): DataSource {
            return when {
                this == other -> this
                this == DB || other == DB -> {
                    DB
                }
                this == REMOTE || other == REMOTE -> REMOTE
                else -> UnKnown
            }
        }
    }
}
