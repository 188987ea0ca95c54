/*
 * Request body wrapping a non-null list of badge id and checksum entries.
 */
package valsalio.amooz.dataprovider_api.model

data class StudentBadgeRequest(
    val badges: List<StudentBadgesBaseRequest>,
)
