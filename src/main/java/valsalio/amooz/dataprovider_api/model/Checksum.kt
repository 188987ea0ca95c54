/*
 * Holds one mutable checksum, the same Long type that BaseModel uses.
 */
package valsalio.amooz.dataprovider_api.model

data class Checksum(
    var checksum: Long
)
