/*
 * Copies a domain league entity field by field into the UI league model, with no conversion or
 * defaults; toLeaderboardModel uses it for the optional league.
 */
package valsalio.amooz.feature_competition.mapper

import valsalio.amooz.feature_competition.model.LeagueModel
import valsalio.amooz.feature_competition_domain.model.LeagueEntity

fun LeagueEntity.toLeagueModel() = LeagueModel(
    maxRankToPromote = this.maxRankToPromote,
    minRankToDemote = this.minRankToDemote,
    roomSize = this.roomSize,
    slug = this.slug,
    thumbnail = this.thumbnail,
    title = this.title,
)
