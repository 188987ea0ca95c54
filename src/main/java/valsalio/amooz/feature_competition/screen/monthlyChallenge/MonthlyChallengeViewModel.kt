/*
 * Loads one monthly challenge for the id held in the saved state and turns it into screen state
 * and per-day chart entries. It also remembers the last shown score, so the next visit animates
 * only the gain. On creation the view model stores the id and then starts loading. A successful
 * result fills the state and, shortly after, turns off chart animation. When the UI calls
 * onProgressAnimFinished, the gain is folded into the previous value and saved under the same key
 * and id that loading reads.
 */
package valsalio.amooz.feature_competition.screen.monthlyChallenge

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase
import valsalio.amooz.comparison_chart.model.ChartData
import valsalio.amooz.feature_competition.mapper.toChallengeItemModel
import valsalio.amooz.feature_competition.mapper.toChallengesModel
import valsalio.amooz.feature_competition.model.ChallengeItemModel
import valsalio.amooz.feature_competition.model.ChallengeModel
import valsalio.amooz.feature_competition_domain.model.ChallengeFullEntity
import valsalio.amooz.feature_competition_domain.usecase.GetMonthlyChallengeFullUseCase

@HiltViewModel
class MonthlyChallengeViewModel @Inject constructor(
    val getMonthlyChallengeFullUseCase: GetMonthlyChallengeFullUseCase,
    val getAppStateUseCase: GetAppStateUseCase,
    val setAppStateUseCase: SetAppStateUseCase,
    var savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    private val _state = MutableStateFlow(MonthlyChallengeState())
    /**
     * The UI sees a read-only view, so all changes go through _state.
     */
    internal val state: StateFlow<MonthlyChallengeState> = _state

    init {
        // The id must be in state before getData runs, because loading reads it from state to look
        // up the stored score. A missing argument becomes -1.
        _state.value = _state.value.copy(
            challengeItemId = savedStateHandle.get<Int>("challenge_item_id") ?: -1
        )
        getData()
    }

    private fun getData() {
        viewModelScope.launch {
            _state.update { it.copy(loadingState = LoadingBoxState.Loading) }
            // collectLatest cancels the handler for an earlier emission when a new one arrives. A
            // success with no challenge item returns early and updates nothing.
            getMonthlyChallengeFullUseCase.invoke(getViewModelName()).collectLatest { response ->
                if (response.isSuccessful()) {
                    (response as Response.Success<ChallengeFullEntity>).data?.let { detail ->
                        val challengeItem = detail.challengeItem?.toChallengeItemModel()
                            ?: return@collectLatest
                        val imageBadge = challengeItem.badge?.thumbnail
                        val challenge = detail.challenge?.toChallengesModel()

                        // Reads the score saved by the last finished animation, or 0 if none is
                        // stored. For example, stored 40 and collected 55 give a previous value of
                        // 40 and an added value of 15.
                        val previous = getAppStateUseCase(
                            "LAST_SCORE_OF_MONTHLY_CHALLENGE",
                            key2 = state.value.challengeItemId,
                            trackTag = getViewModelName(),
                        )?.toInt() ?: 0
                        // Becomes 0 when the challenge or its points are null. It is negative if
                        // the collected points fall below the stored value.
                        val diff = challenge?.collectedPoints?.minus(previous) ?: 0

                        // Fewer than two progress entries counts as the first day. The challenge
                        // is expired only when isSuccessful is exactly false and no days are left,
                        // so a null isSuccessful never counts as expired.
                        _state.update {
                            it.copy(
                                challengeItem = challengeItem,
                                challenge = challenge,
                                trendChartData = getTrendChartData(
                                    challengeItem = challengeItem,
                                    challenge = challenge
                                ).toImmutableList(),
                                previousValue = previous,
                                addedValue = diff,
                                isFirstDay = (challenge?.progressChart?.size ?: 0) < 2,
                                isExpired = challenge?.isSuccessful == false &&
                                        challengeItem.dayLeft == 0,
                                loadingState = LoadingBoxState.Success,
                                thumbnailProgress = imageBadge,
                            )
                        }
                        disableChartAnimation()
                    }
                } else if (response.isError()) {
                    (response as Response.Error<ChallengeFullEntity>).message
                    // The error state keeps any challenge data set by an earlier success, since
                    // copy changes only the loading state.
                    _state.update { it.copy(loadingState = LoadingBoxState.Error) }
                }
            }
        }
    }

    /**
     * Builds one entry per day, labelled from 1. With duration 5 and progress [10, 20], the values
     * are 10, 20, -1, -1, -1. With no progress and duration 3, they are 0, -1, -1. If progress
     * already covers the duration, no filler entries are added.
     */
    private fun getTrendChartData(
        challengeItem: ChallengeItemModel,
        challenge: ChallengeModel?,
    ): List<ChartData> {
        val chartData = mutableListOf<ChartData>()
        var i = 1
        challenge?.progressChart?.forEach {
            chartData.add(ChartData(it.points?.times(1f) ?: 0f, i++.toString()))
        }
        // fill the remaining days with empty entries
        for (j in i..(challengeItem.duration ?: 0)) {
            chartData.add(
                ChartData(
                    value = -1f,
                    label = j.toString(),
                )
            )
        }
        // if there is no progress yet, start the first entry at 0
        if (i == 1 && chartData.isNotEmpty()) chartData[0] = chartData[0].copy(value = 0f)
        return chartData
    }

    fun onRetryClick() {
        getData()
    }

    private fun disableChartAnimation() {
        viewModelScope.launch {
            // Clears the flag 100 ms after the data update, so the data and the flag change reach
            // the state flow separately.
            delay(100)
            _state.update { it.copy(animateChart = false) }
        }
    }

    fun onProgressAnimFinished() {
        viewModelScope.launch {
            // With previous 40 and added 15, this gives 55 and resets the added value to 0. A
            // repeated call then stores the same 55 again.
            val newPrevious = _state.value.let { it.previousValue + it.addedValue }
            _state.update {
                it.copy(
                    previousValue = newPrevious,
                    addedValue = 0,
                )
            }
            // Saves the value under the key and id that loading reads, so the next load starts
            // from this score.
            setAppStateUseCase(
                "LAST_SCORE_OF_MONTHLY_CHALLENGE",
                state.value.challengeItemId,
                newPrevious.toString(),
                getViewModelName()
            )
        }
    }
}
