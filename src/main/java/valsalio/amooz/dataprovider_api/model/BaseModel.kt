/*
 * Has the same fields as BaseGenericModel, but the payload is an untyped, non-null Any.
 */
package valsalio.amooz.dataprovider_api.model

data class BaseModel(
    val id: Int,
    val checksum: Long,
    val expiry_date: Long,
    val data: Any
)
