/*
 * Converts domain leaderboard entities into UI-layer models. The leaderboard mapper turns its
 * state enums into UI enums and maps the optional league through toLeagueModel. It also maps each
 * participant through toParticipantModel into an immutable list.
 */
package valsalio.amooz.feature_competition.mapper

import valsalio.amooz.common.extension.mapToImmutable
import valsalio.amooz.feature_competition.model.LeaderboardModel
import valsalio.amooz.feature_competition.model.LeaderboardState
import valsalio.amooz.feature_competition.model.MotionState
import valsalio.amooz.feature_competition.model.ParticipantModel
import valsalio.amooz.feature_competition_domain.model.LeaderboardEntity
import valsalio.amooz.feature_competition_domain.model.LeaderboardStateEntity
import valsalio.amooz.feature_competition_domain.model.MotionStateEntity
import valsalio.amooz.feature_competition_domain.model.ParticipantEntity

fun LeaderboardEntity.toLeaderboardModel() = LeaderboardModel(
    id = this.id,
    state = when (this.state) {
        // Only CLOSED stays closed; every other state value is shown as OPEN.
        LeaderboardStateEntity.CLOSED -> LeaderboardState.CLOSED
        else -> LeaderboardState.OPEN
    },
    league = this.league?.toLeagueModel(),
    leagueSlug = this.leagueSlug,
    createdAt = this.createdAt,
    endDate = this.endDate,
    motionState = when (this.motion_state) {
        // Any value other than DEMOTED or PROMOTED falls through to REMAINED.
        MotionStateEntity.DEMOTED -> MotionState.DEMOTED
        MotionStateEntity.PROMOTED -> MotionState.PROMOTED
        else -> MotionState.REMAINED
    },
    participants = this.participants.mapToImmutable { it.toParticipantModel() }
)


fun ParticipantEntity.toParticipantModel() = ParticipantModel(
    id = this.id,
    name = this.name,
    profilePic = this.profilePic,
    ranking = this.ranking,
    reaction = this.reaction,
    score = this.score,
    username = this.username
)

/**
 * Maps the list element by element in the same order and returns a plain List, unlike the
 * immutable list used inside toLeaderboardModel.
 */
fun List<ParticipantEntity>.toParticipantModel() = this.map { it.toParticipantModel() }
