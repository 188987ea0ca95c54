/*
 * Describes one leaderboard with its state, league, league slug, dates and motion state;
 * participants default to an empty persistent list, so callers can leave them out while other
 * fields stay required.
 */
package valsalio.amooz.feature_competition.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class LeaderboardModel(
    val id: Int?,
    val state: LeaderboardState?,
    val league : LeagueModel?,
    val leagueSlug: String?,
    val createdAt: String?,
    val endDate: String?,
    val motionState: MotionState?,
    val participants: ImmutableList<ParticipantModel> = persistentListOf()
)
