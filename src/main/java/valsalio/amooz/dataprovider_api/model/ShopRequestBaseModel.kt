/*
 * A shop request entry: a required item id with a checksum that may be null.
 */
package valsalio.amooz.dataprovider_api.model

data class ShopRequestBaseModel(
    val id: Int,
    val checksum: Long?,
)
