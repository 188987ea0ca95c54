/*
 * Pairs a fixed id with a checksum; only the checksum can be reassigned.
 */
package valsalio.amooz.dataprovider_api.model

data class ChecksumId(
    val id: Int,
    var checksum: Long
)
