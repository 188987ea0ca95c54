/*
 * Groups one Checksum per data category into one request; all seven are non-null.
 */
package valsalio.amooz.dataprovider_api.model

data class InitialDataRequest(
    val leagues: Checksum,
    val friend_quest_message_data: Checksum,
    val achievements: Checksum,
    val daily_goals: Checksum,
    val report_problem_data: Checksum,
    val app_version_check: Checksum,
    val dictionaries: Checksum
)
