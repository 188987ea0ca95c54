/*
 * Works like BusinessException but for network failures: errorMessage copies the message, or the
 * cause's localizedMessage in the cause-only constructor. The protected no-argument constructor
 * lets subclasses exist without any message.
 */
package valsalio.amooz.dataprovider_api

open class NetworkException : Exception {
    var errorCode: Int? = null
        private set
    var errorMessage: String? = null
        private set

    protected constructor() : super()

    constructor(message: String?) : super(message) {
        errorMessage = message
    }

    constructor(message: String?, cause: Throwable?) : super(message, cause) {
        errorMessage = message
    }

    constructor(cause: Throwable) : super(cause) {
        errorMessage = cause.localizedMessage
    }
}
