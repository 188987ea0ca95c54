/*
 * Plain Exception subclass whose message and cause both default to null.
 */
package valsalio.amooz.dataprovider.exception

class UnKnownException(
    message: String? = null, cause: Throwable? = null,
) : Exception(message, cause)
