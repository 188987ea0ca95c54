/*
 * Bundles three non-null StudentBaseRequest values: profile data, attributes and XP summaries.
 */
package valsalio.amooz.dataprovider_api.model

data class StudentRequest(
    val profile_data: StudentBaseRequest,
    val attributes: StudentBaseRequest,
    val xp_summaries: StudentBaseRequest
)
