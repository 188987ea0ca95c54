/*
 * Leaderboard with a required id, nullable league, state and date strings, and an optional Student
 * participant list.
 */
package valsalio.amooz.dataprovider_api.model

data class StudentLeaderboard(
    val id: Int,
    val league_slug: String?,
    val state: String?,
    val motion_state: String?,
    val created_at: String?,
    val end_date: String?,
    val participants: List<Student>?
)
