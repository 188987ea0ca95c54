/*
 * One badge entry whose id and checksum are both required but mutable.
 */
package valsalio.amooz.dataprovider_api.model

data class StudentBadgesBaseRequest(
    var id: Int,
    var checksum: Long,
)
