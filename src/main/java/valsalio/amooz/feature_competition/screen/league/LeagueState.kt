/*
 * Holds the immutable UI state of the league screen: the league list, the leaderboard, the
 * remaining time, and flags for showing results and animations.
 */
package valsalio.amooz.feature_competition.screen.league

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_competition.model.LeaderboardModel
import valsalio.amooz.feature_competition.model.LeagueModel

data class LeagueState(
    val userId: Int? = 0,
    val leagues: ImmutableList<LeagueModel> = persistentListOf(),
    val leaderBoard: LeaderboardModel? = null,
    val currentLeagueRemainingTime:String? = null,
    val isResultShown: Boolean = false,
    val needToShowResult: Boolean = false,
    val lastLeagueIndex: Int = 0,
    val currentLeagueIndex: Int = 0,
    val playCupAnimation: Boolean? = null,
    val isLeaderboardAnimationEnabled: Boolean = false,
    val forceUpdate: Boolean = false,
    val isScreenOnTop: Boolean? = null,
    val loadingBoxState: LoadingBoxState = LoadingBoxState.Loading,
)
