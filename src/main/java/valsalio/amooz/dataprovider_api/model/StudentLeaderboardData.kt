/*
 * Pairs two nullable BaseModel lists, one for leaderboard entries and one for league rewards.
 */
package valsalio.amooz.dataprovider_api.model

data class StudentLeaderboardData(
    val student_leaderboard: List<BaseModel>?,
    val league_rewards: List<BaseModel>?,
)
