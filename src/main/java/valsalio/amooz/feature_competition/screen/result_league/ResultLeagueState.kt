/*
 * Gathers what the league result screen shows: the neighbouring leagues, the leaderboard, the
 * user's own participant entry and their outcome.
 */
package valsalio.amooz.feature_competition.screen.result_league

import valsalio.amooz.feature_competition.model.LeagueFullModel
import valsalio.amooz.feature_competition.model.LeagueModel
import valsalio.amooz.feature_competition.model.ParticipantModel

/**
 * All fields default to null, so the state can be built empty before any data arrives.
 */
data class ResultLeagueState(
    val nextLeague: LeagueModel? = null,
    val previousLeague: LeagueModel? = null,
    val prePriorLeague: LeagueModel? = null,
    val leaderBoard: LeagueFullModel? = null,
    val myLevelInLeague: LevelInLeague? = null,
    val me: ParticipantModel? = null,
)
