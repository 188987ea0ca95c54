/*
 * Maps league DTOs to entities one to one, copying the promotion and demotion rank limits, room
 * size, slug, thumbnail and title.
 */
package valsalio.amooz.feature_competition_data.mapper

import valsalio.amooz.feature_competition_data.model.LeagueDto
import valsalio.amooz.feature_competition_domain.model.LeagueEntity

fun List<LeagueDto>.toLeagueEntity() = this.map { it.toLeagueEntity() }

fun LeagueDto.toLeagueEntity() =
    LeagueEntity(
        maxRankToPromote = maxRankToPromote,
        minRankToDemote = minRankToDemote,
        roomSize = roomSize,
        slug = slug,
        thumbnail = thumbnail,
        title = title
    )
