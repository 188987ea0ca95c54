/*
 * Drives the daily quest progress screen by keeping one DailyQuestState in a StateFlow and sending
 * one-shot navigation events through a SharedFlow. On creation it starts three coroutines: a
 * delayed network check, a gem balance load, and the quest load. The quest load asks
 * GetChangedDailyQuestUseCase whether there is progress to show. If there is, the screen shows the
 * old progress, then switches to the new progress a second later. If not, requestContinue picks
 * home, friend quest or reward based on the rewards list and whether a friend quest is still
 * active.
 */
package valsalio.amooz.feature_competition.screen.dailyQuestProgress

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common_domain.EventTracker
import valsalio.amooz.common_domain.model.ActivityTypeReward
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_competition.mapper.toDailyQuestFullModel
import valsalio.amooz.feature_competition_domain.usecase.GetChangedDailyQuestUseCase
import valsalio.amooz.feature_competition_domain.usecase.GetDailyQuestFullUseCase
import valsalio.amooz.feature_competition_domain.usecase.GetFriendlyQuestUseCase
import valsalio.amooz.feature_competition_domain.usecase.IsFriendQuestExpiredUseCase
import valsalio.amooz.feature_reward_domain.model.RewardEntity
import valsalio.amooz.feature_reward_domain.usecase.GetRewardsUseCase
import valsalio.amooz.feature_shop_domain.usecase.GetStudentGemsUseCase

@HiltViewModel
class DailyQuestViewModel @Inject constructor(
    val getDailyQuestFullUseCase: GetDailyQuestFullUseCase,
    val getRewardsUseCase: GetRewardsUseCase,
    val getStudentGemsUseCase: GetStudentGemsUseCase,
    val getChangedDailyQuestUseCase: GetChangedDailyQuestUseCase,
    private val getFriendlyQuestUseCase: GetFriendlyQuestUseCase,
    private val isFriendQuestExpiredUseCase: IsFriendQuestExpiredUseCase,
    private val eventTracker: EventTracker,
) : BaseViewModel() {
    /**
     * Holds the running quest load so onRetryClick can cancel it first, which stops two collectors
     * from writing the same state.
     */
    private var dailyQuestJob: Job? = null
    /**
     * Lets the screen view be tracked once per view model, even across retries or repeated
     * successful emissions.
     */
    private var screenViewEventCalled = false
    private val _state = MutableStateFlow(DailyQuestState())
    internal val state: StateFlow<DailyQuestState> = _state
    /**
     * Created with no replay or buffer, so an event emitted while nothing collects is dropped
     * rather than kept for a later collector.
     */
    private val _uiEvent = MutableSharedFlow<DailyQuestProgressEvent>()
    internal val uiEvent: SharedFlow<DailyQuestProgressEvent> = _uiEvent.asSharedFlow()

    init {
        // Each call launches its own coroutine, so the 400 ms network wait does not hold back the
        // gem or quest loads.
        checkNetwork()
        getStudentGems()
        onRetryClick()
    }

    private fun getStudentGems() = viewModelScope.launch {
        // Only a successful result with non-null data changes userCurrentGem; errors keep the
        // previous value.
        getStudentGemsUseCase(getViewModelName()).collect { result ->
            if (result.isSuccessful()) {
                (result as Response.Success).data?.let { gems ->
                    _state.update {
                        it.copy(
                            userCurrentGem = gems
                        )
                    }
                }
            }
        }
    }

    fun onRetryClick() {
        dailyQuestJob?.cancel()
        dailyQuestJob = viewModelScope.launch {
            getDailyQuestData()
        }
    }

    private suspend fun getDailyQuestData() {
        _state.update {
            it.copy(
                loadingBoxState = LoadingBoxState.Loading
            )
        }
        // collectLatest cancels the block for the previous emission, including its one-second
        // delay, so stale new progress is never applied over newer data.
        getDailyQuestFullUseCase(getViewModelName(), true).collectLatest { result ->
            if (result.isSuccessful()) {
                val dailyQuests = (result as Response.Success).data
                if (dailyQuests != null) {
                    val changed =
                        getChangedDailyQuestUseCase(dailyQuests, getViewModelName())
                    // With nothing to animate, control passes straight to requestContinue to
                    // navigate away.
                    if (!changed.showProgress) {
                        requestContinue()
                    } else {
                        if (!screenViewEventCalled) eventDailyChallengeStatsScreenView()
                        // Called here only to refresh hasRewards; the returned entity is ignored.
                        getRewards()
                        _state.update {
                            it.copy(
                                dailyQuests = dailyQuests.toDailyQuestFullModel().toImmutableList(),
                                dailyQuestsProgress = changed.oldProgress.toImmutableList(),
                                loadingBoxState = LoadingBoxState.Success
                            )
                        }
                        // Show the old progress first, then animate to the new one
                        delay(1_000)
                        // Replacing old progress with new one second later is what the UI can
                        // animate between.
                        _state.update {
                            it.copy(
                                dailyQuestsProgress = changed.newProgress.toImmutableList()
                            )
                        }
                    }
                }
            }
            // Results that are neither success nor error leave loadingBoxState unchanged.
            if (result.isError()) {
                _state.update {
                    it.copy(
                        loadingBoxState = LoadingBoxState.Error
                    )
                }
            }
        }
    }

    private suspend fun haveFriendQuest(): Boolean {
        // Returns false when there is no quest or no endData; otherwise the answer comes from the
        // expiry use case.
        val quest = getFriendlyQuestUseCase(getViewModelName(), true).successfulDataOrNull()
        val endData = quest?.endData
        return endData != null && !isFriendQuestExpiredUseCase(
            endData,
            getViewModelName()
        )
    }

    private suspend fun getRewards(): RewardEntity? {
        // hasRewards is true only for a non-empty list, so both a failed call and an empty list
        // give false.
        val result = getRewardsUseCase(null, "", getViewModelName()).successfulDataOrNull()
        _state.update {
            it.copy(hasRewards = result?.data?.isNotEmpty() == true)
        }
        return result
    }

    fun requestContinue() = viewModelScope.launch {
        // No rewards leads to ContinueToHome. A FriendQuest reward plus an unexpired friend quest
        // leads to ContinueToFriendQuest. For example, a FriendQuest reward whose quest has
        // expired leads to ContinueToReward. haveFriendQuest runs only when such a reward exists.
        getRewards().let { rewardData ->
            val rewards = rewardData?.data
            if (rewards.isNullOrEmpty()) {
                _uiEvent.emit(DailyQuestProgressEvent.ContinueToHome)
            } else {
                if (rewards.any { it.activityType == ActivityTypeReward.FriendQuest.name } && haveFriendQuest()) {
                    _uiEvent.emit(DailyQuestProgressEvent.ContinueToFriendQuest)
                } else _uiEvent.emit(DailyQuestProgressEvent.ContinueToReward)
            }
        }
    }

    private fun checkNetwork() = viewModelScope.launch {
        // networkAvailable is read once, after the wait, and an unavailable network sends the user
        // home.
        delay(400)
        if (!networkAvailable) _uiEvent.emit(DailyQuestProgressEvent.ContinueToHome)
    }

    private fun eventDailyChallengeStatsScreenView() {
        eventTracker.trackScreenView("daily_challenge_stats", "interface")
        screenViewEventCalled = true
    }
}
