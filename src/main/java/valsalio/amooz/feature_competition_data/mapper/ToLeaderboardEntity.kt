/*
 * Builds a leaderboard entity from its DTO, turning text state fields into enums and converting
 * each participant.
 */
package valsalio.amooz.feature_competition_data.mapper

import valsalio.amooz.feature_competition_data.model.LeaderboardDto
import valsalio.amooz.feature_competition_data.model.ParticipantDto
import valsalio.amooz.feature_competition_domain.model.LeaderboardEntity
import valsalio.amooz.feature_competition_domain.model.LeaderboardStateEntity
import valsalio.amooz.feature_competition_domain.model.LeagueEntity
import valsalio.amooz.feature_competition_domain.model.MotionStateEntity
import valsalio.amooz.feature_competition_domain.model.ParticipantEntity

/**
 * State is matched case-insensitively, so "closed" gives CLOSED, while null or any unknown text
 * falls back to OPEN. Motion state goes through toString first, so a null becomes "NULL" and, like
 * any unmatched text, yields REMAINED. The league comes from the caller and defaults to null.
 */
fun LeaderboardDto.toLeaderboardEntity(
    league: LeagueEntity? = null
)= LeaderboardEntity(
    id = id,
    state = when (state?.uppercase()) {
        "OPEN" -> LeaderboardStateEntity.OPEN
        "CLOSED" -> LeaderboardStateEntity.CLOSED
        else -> LeaderboardStateEntity.OPEN
    },
    leagueSlug = leagueSlug,
    league = league,
    createdAt = createdAt,
    endDate = endDate,
    motion_state = when (motion_state.toString().uppercase()) {
        "REMAINED" -> MotionStateEntity.REMAINED
        "PROMOTED" -> MotionStateEntity.PROMOTED
        "DEMOTED" -> MotionStateEntity.DEMOTED
        else -> MotionStateEntity.REMAINED
    },
    participants = participants.toParticipantEntity() ?: emptyList(),
)

/**
 * Returns null for a null list, which the leaderboard mapper then replaces with an empty list.
 */
fun List<ParticipantDto>?.toParticipantEntity() = this?.map {
    it.toParticipantEntity()
}

fun ParticipantDto.toParticipantEntity() = ParticipantEntity(
    id = id,
    name = name,
    profilePic = profilePic,
    ranking = ranking,
    reaction = reaction,
    score = score,
    username = username,
    discourse_username = discourse_username,
)
