/*
 * Groups a nullable id, leagues and leaderboards, none of which has a default.
 */
package valsalio.amooz.feature_competition_domain.model

data class LeagueWithLeaderboardsEntity(
    val myId: Int?,
    val leagues: List<LeagueEntity>?,
    val leaderboards: List<LeaderboardEntity>?
)
