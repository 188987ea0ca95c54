/*
 * Holds eight nullable single BaseModel values rather than lists, so check each for null before
 * use.
 */
package valsalio.amooz.dataprovider_api.model

data class InitialDataData(
    val report_problem_data: BaseModel?,
    val achievements: BaseModel?,
    val daily_goals: BaseModel?,
    val leagues: BaseModel?,
    val friend_quest_message_data: BaseModel?,
    val app_version_check: BaseModel?,
    val remote_config: BaseModel?,
    val dictionaries: BaseModel?
)
