/*
 * The leagues list and the current and previous leaderboards each stay null when absent, and
 * otherwise go through toLeagueModel or toLeaderboardModel. myId and remainingTime are copied as
 * they are.
 */
package valsalio.amooz.feature_competition.mapper

import valsalio.amooz.common.extension.mapToImmutable
import valsalio.amooz.feature_competition.model.LeagueFullModel
import valsalio.amooz.feature_competition_domain.model.LeagueFullEntity

fun LeagueFullEntity.toLeaderboardFullModel(): LeagueFullModel = LeagueFullModel(
    myId = myId,
    leagues = this.leagues?.mapToImmutable { it.toLeagueModel() },
    current = this.current?.let { it.toLeaderboardModel() },
    previous = this.previous?.let { it.toLeaderboardModel() },
    remainingTime = remainingTime,
)
