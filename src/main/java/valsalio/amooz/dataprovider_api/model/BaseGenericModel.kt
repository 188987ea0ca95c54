/*
 * Wraps a payload of type T with an id, checksum and expiry, and is covariant in T.
 */
package valsalio.amooz.dataprovider_api.model

data class BaseGenericModel<out T>(
    val id: Int,
    val checksum: Long,
    val expiry_date: Long,
    val data: T
)
