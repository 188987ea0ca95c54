/*
 * Holds a single required, mutable checksum.
 */
package valsalio.amooz.dataprovider_api.model

data class StudentBaseRequest(
    var checksum: Long
)
