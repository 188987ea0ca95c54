/*
 * Bundles a student's profile, attributes, relationship status, XP summaries and
 * achievement-reward list as nullable BaseModel values.
 */
package valsalio.amooz.dataprovider_api.model

data class StudentData(
    val profile_data: BaseModel?,
    val attributes: BaseModel?,
    val relationship_status: BaseModel?,
    val xp_summaries: BaseModel?,
    val achievement_rewards: List<BaseModel>?
)
