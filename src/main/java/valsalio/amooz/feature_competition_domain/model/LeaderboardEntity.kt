/*
 * Describes one leaderboard with nullable fields, while participants defaults to an empty list
 * rather than null.
 */
package valsalio.amooz.feature_competition_domain.model

data class LeaderboardEntity(
    val id: Int?,
    val state: LeaderboardStateEntity?,
    val leagueSlug: String?,
    val league: LeagueEntity?,
    val createdAt: String?,
    val endDate: String?,
    val motion_state: MotionStateEntity?,
    val participants: List<ParticipantEntity> = emptyList(),
)
