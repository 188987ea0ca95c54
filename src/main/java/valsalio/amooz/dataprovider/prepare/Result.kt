/*
 * Wraps optional data or exception; created_at defaults to -1 when unset.
 */
package valsalio.amooz.dataprovider.prepare

class Result<T>(
    var data: T?,
    var exception: Exception?,
    var created_at: Long = -1
)
