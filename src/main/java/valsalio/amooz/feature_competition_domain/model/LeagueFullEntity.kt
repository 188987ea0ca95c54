/*
 * Bundles leagues with current and previous leaderboards, and remainingTime pairs a nullable count
 * with its TimeUnit.
 */
package valsalio.amooz.feature_competition_domain.model

import valsalio.amooz.common_domain.model.TimeUnit

data class LeagueFullEntity(
    val myId: Int?,
    val leagues: List<LeagueEntity>?,
    val current: LeaderboardEntity?,
    val previous: LeaderboardEntity?,
    val remainingTime: Pair<Long?,TimeUnit>,
)
