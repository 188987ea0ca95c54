/*
 * Bundles the league list, the current and previous leaderboards and myId with the remaining time,
 * a nullable amount paired with a non-null TimeUnit.
 */
package valsalio.amooz.feature_competition.model

import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.common_domain.model.TimeUnit

data class LeagueFullModel(
    val myId: Int?,
    val leagues: ImmutableList<LeagueModel>?,
    val current: LeaderboardModel?,
    val previous: LeaderboardModel?,
    val remainingTime : Pair<Long?, TimeUnit>
)
