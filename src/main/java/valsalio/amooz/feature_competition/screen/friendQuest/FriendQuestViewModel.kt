/*
 * Drives the friendly quest screen: it loads the user, gem count, reward flag and quest data into
 * one observable state, and turns button presses into one-off navigation events. Four loads start
 * together at creation and each writes its own fields into the shared state. Quest mapping needs
 * the user id, so it waits for the user load to finish first. After the quest content is shown,
 * its id and completion flag are saved to app state. The content animation is switched on a short
 * moment later.
 */
package valsalio.amooz.feature_competition.screen.friendQuest

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase
import valsalio.amooz.feature_competition.mapper.toFriendlyQuestFullModel
import valsalio.amooz.feature_competition.mapper.toFriendlyQuestMessageStatusEntity
import valsalio.amooz.feature_competition.model.FriendlyQuestMessageTypeModel
import valsalio.amooz.feature_competition.usecase.GetFriendlyQuestRemainingTimeUseCase
import valsalio.amooz.feature_competition_domain.usecase.GetFriendlyQuestFullUseCase
import valsalio.amooz.feature_competition_domain.usecase.GetHaveChallengeRewardUseCase
import valsalio.amooz.feature_competition_domain.usecase.PostFriendQuestMessageUseCase
import valsalio.amooz.feature_competition_domain.usecase.UpdateFriendQuestMessageStatusUseCase
import valsalio.amooz.feature_shop_domain.usecase.GetStudentGemsUseCase
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserUseCase

@HiltViewModel
class FriendQuestViewModel @Inject constructor(
    private val getFriendlyQuestFullUseCase: GetFriendlyQuestFullUseCase,
    private val postFriendQuestMessageUseCase: PostFriendQuestMessageUseCase,
    private val updateFriendQuestMessageStatusUseCase: UpdateFriendQuestMessageStatusUseCase,
    private val getFriendlyQuestRemainingTimeUseCase: GetFriendlyQuestRemainingTimeUseCase,
    private val getStudentGemsUseCase: GetStudentGemsUseCase,
    private val haveChallengeRewardUseCase: GetHaveChallengeRewardUseCase,
    private val getRegisteredUserUseCase: GetRegisteredUserUseCase,
    val setAppStateUseCase: SetAppStateUseCase
) : BaseViewModel() {

    /**
     * Single source of screen state; every writer uses update so concurrent coroutines don't
     * overwrite each other's fields.
     */
    private val _state = MutableStateFlow(FriendQuestState())
    internal val state: StateFlow<FriendQuestState> = _state.asStateFlow()

    /**
     * No replay or buffer, so a navigation event emitted while nothing collects is dropped rather
     * than replayed later.
     */
    private val _uiAction = MutableSharedFlow<FriendQuestUiAction>()
    val uiAction: SharedFlow<FriendQuestUiAction> = _uiAction.asSharedFlow()

    /**
     * Kept so getFriendlyQuestData can wait for userId before mapping the quest.
     */
    private var registeredUserJob: Job? = null

    /**
     * These only launch coroutines; they can finish in any order, which is why quest data joins on
     * the user job.
     */
    init {
        getRegisteredUser()
        getStudentGems()
        getQuestRewards()
        getFriendlyQuestData()
    }

    private fun getRegisteredUser() {
        registeredUserJob = viewModelScope.launch {
            val response = getRegisteredUserUseCase(getViewModelName())
            when {
                // Only a success with non-null data sets userId; a failure leaves the default in
                // state.
                response.isSuccessful -> (response as Response.Success).data?.run {
                    _state.update { it.copy(userId = id) }
                }
            }
        }
    }

    private fun getStudentGems() {
        viewModelScope.launch {
            // Collected for the life of the scope, so every later gem change also reaches the
            // state.
            getStudentGemsUseCase(getViewModelName()).collect { response ->
                if (response.isSuccessful) {
                    (response as Response.Success).data?.let { gems ->
                        _state.update { it.copy(userGemCount = gems) }
                    }
                }
            }
        }
    }

    private fun getQuestRewards() {
        viewModelScope.launch {
            val hasReward = haveChallengeRewardUseCase(getViewModelName())
            _state.update { it.copy(haveReward = hasReward) }
        }
    }

    private fun getFriendlyQuestData() {
        viewModelScope.launch {
            // catch handles exceptions thrown upstream; an error response arrives as a normal
            // emission and is handled below.
            getFriendlyQuestFullUseCase(getViewModelName(), true).catch {
                _state.update { it.copy(loadingState = LoadingBoxState.Error) }
            }.collect { response ->
                if (response.isError) {
                    // An error sets the Error box but doesn't return; the success check below ends
                    // the emission.
                    _state.update { it.copy(loadingState = LoadingBoxState.Error) }
                }
                // Non-success responses and null data leave the previous state untouched.
                if (!response.isSuccessful) return@collect
                val entity = (response as Response.Success).data ?: return@collect
                // If the user job is already done, join returns at once; the mapping then reads
                // the loaded userId instead of the default.
                registeredUserJob?.join()
                _state.update { currentState ->
                    currentState.copy(
                        loadingState = LoadingBoxState.Success,
                        friendQuest = entity.toFriendlyQuestFullModel(state.value.userId),
                        friendlyQuestTime = getFriendlyQuestRemainingTimeUseCase(
                            entity.endData,
                            getViewModelName()
                        ),
                        questCompleted = entity.isSuccessful ?: false
                    )
                }
                // Runs on each successful emission, so a later response overwrites the saved
                // values.
                saveFriendQuestCompletion(entity.id, entity.isSuccessful)
                // The 250 ms pause lets the loaded content appear before animateContent starts the
                // animation.
                delay(250)
                _state.update { it.copy(animateContent = true) }
            }
        }
    }

    private suspend fun saveFriendQuestCompletion(questId: Int?, isSuccessful: Boolean?) {
        // Without an id, neither value is written.
        questId ?: return
        setAppStateUseCase(
            "LATEST_FRIENDLY_QUEST_ID",
            -1,
            questId.toString(),
            getViewModelName()
        )
        setAppStateUseCase(
            "IS_FRIENDLY_QUEST_COMPLETED",
            -1,
            if (isSuccessful == true) "true" else "false",
            getViewModelName()
        )
    }

    /**
     * Leaves the screen without posting anything.
     */
    fun onSkip() {
        viewModelScope.launch {
            requestContinue()
        }
    }

    fun onCelebrate() {
        viewModelScope.launch {
            // Shows progress on the button while the celebrate request runs.
            _state.update { it.copy(actionButtonLoading = true) }
            if (state.value.friendQuest?.id != null) celebrateQuest()
            requestContinue()
        }
    }

    /**
     * Posts the celebrate message at most once. It returns early if the quest, its messages or a
     * CELEBRATE message is missing, or if didCelebrate is already true.
     */
    private suspend fun celebrateQuest() {
        val quest = state.value.friendQuest ?: return
        val allMessages = quest.messages ?: return
        val celebrateMessage =
            allMessages.find { it.type == FriendlyQuestMessageTypeModel.CELEBRATE } ?: return
        val currentStatus = state.value.friendQuest?.messageStatus
        if (currentStatus?.didCelebrate == true) return
        val questId = state.value.friendQuest?.id ?: 0
        // The role is the enum name lowercased, so CELEBRATE is sent as "celebrate".
        val response = postFriendQuestMessageUseCase(
            questId = questId,
            slug = celebrateMessage.slug,
            role = celebrateMessage.type.name.lowercase(),
            getViewModelName()
        )
        val isSuccessful = response.isSuccessful
        _state.update { it.copy(actionButtonLoading = false) }
        // The local status is marked only after a successful post, so a failed post can be
        // retried.
        if (!isSuccessful) return
        val statusModel = state.value.friendQuest?.messageStatus ?: return
        val updatedStatus = statusModel.copy(didCelebrate = true)
        val trackTag = getTrackTag()
        updateFriendQuestMessageStatusUseCase(trackTag, updatedStatus.toFriendlyQuestMessageStatusEntity())
    }

    /**
     * With a pending reward the user is sent to the reward screen first, otherwise straight home.
     */
    private suspend fun requestContinue() {
        if (state.value.haveReward) {
            _uiAction.emit(FriendQuestUiAction.NavigateToReward)
        } else {
            _uiAction.emit(FriendQuestUiAction.NavigateToHome)
        }
    }
}
