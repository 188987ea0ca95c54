/*
 * Turns each successful leaderboard response into the competition badge count on the bottom
 * navigation. The view model's analysis use case supplies previous, current and remaining-time
 * data. Four separate signals are derived from it, and any one of them sets the badge to 1. Null
 * data and non-success responses change nothing.
 */
package valsalio.amooz.main.presentation

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import valsalio.amooz.common_domain.extension.findIndex
import valsalio.amooz.common_domain.model.BottomNavBadgeState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_competition_domain.model.LeagueWithLeaderboardsEntity

internal class LeaderBoardsCollector(private val model: MainViewModel, val lastLeagueSlug: String) :
    FlowCollector<Response<LeagueWithLeaderboardsEntity?>> {
    override suspend fun emit(value: Response<LeagueWithLeaderboardsEntity?>) {
        when (value) {
            is Response.Success -> {
                value.data?.let { leaderBoard ->
                    val result = with(model) {
                        analyseLeaderBoardUseCase(leaderBoard, viewModelName)
                    }
                    val foundRankingCard = result.previous != null
                    // A null remaining time counts as 0, so it is treated as already over; for
                    // example, first = 0 or null gives true, while 300 gives false.
                    val timeEndToCollectReward = (result.remainingTime.first ?: 0L) <= 0L
                    val isJustFinished = result.current != null && timeEndToCollectReward
                    val indexOfFinishedLeague =
                        leaderBoard.leagues?.findIndex { it.slug == lastLeagueSlug }
                    val indexOfCurrentLeague = leaderBoard.leagues?.findIndex {
                        it.slug == result.current?.leagueSlug
                    }

                    // True only when both indexes are found and differ, for example the last
                    // league at 0 and the current one at 1; a null for either gives false.
                    val jumpingLeague =
                        indexOfCurrentLeague?.let { newIndex ->
                            indexOfFinishedLeague?.let { oldIndex ->
                                oldIndex != newIndex
                            }
                        } ?: false

                    // updateRanking runs on every success, even when the in-competition check
                    // below leaves the badge unwritten.
                    val updateRanking = with(model) {
                        updateRanking(result.current)
                    }

                    val showRewardBadge = updateRanking || foundRankingCard ||
                            jumpingLeague || isJustFinished

                    val screenState = model.state.value.screenState
                    // While the user is on the competition screen the badge is left as it is,
                    // whatever the signals say.
                    if (!screenState.inCompetition) {
                        model._state.update { current ->
                            current.copy(
                                bottomNavBadgeState = current.bottomNavBadgeState.copy(
                                    competition = if (showRewardBadge) 1 else 0,
                                )
                            )
                        }
                    }
                }
            }

            else -> {}
        }
    }
}
