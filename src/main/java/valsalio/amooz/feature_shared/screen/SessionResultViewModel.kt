/*
 * Drives the screen shown after a learning session ends. On creation it loads the general setting,
 * reads the session arguments from the saved state, fills SessionResultState, may play a
 * completion sound, records user experience for some session types and starts a background sync.
 * The screen observes state and collects one-shot navigation and snackbar actions from uiAction.
 * Continuing waits on sync: requestContinue navigates at once when already synced, or marks the
 * request and starts a sync whose success then navigates. Sync failures send the user home once
 * the failure counter reaches three.
 */
package valsalio.amooz.feature_shared.screen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common.LocalAudio
import valsalio.amooz.common.R
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.model.CommonSettingModel
import valsalio.amooz.common.navigation.navType.SessionResultNavType
import valsalio.amooz.common_domain.EventTracker
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.SyncOptions
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase
import valsalio.amooz.common_domain.usecase.SyncUseCase
import valsalio.amooz.feature_question_domain.use_case.AddQuizUserExperienceUseCase
import valsalio.amooz.feature_shared_domain.MediaController
import valsalio.amooz.feature_shared_domain.model.XpLimitation
import valsalio.amooz.feature_story_domain.usecase.AddStoryUserExperienceUseCase

class SessionResultViewModel @Inject constructor(
    private val syncUseCase: SyncUseCase,
    private val addQuizUserExperienceUseCase: AddQuizUserExperienceUseCase,
    private val addStoryUserExperienceUseCase: AddStoryUserExperienceUseCase,
    private val getAppStateUseCase: GetAppStateUseCase,
    private val mediaController: MediaController,
    private val savedStateHandle: SavedStateHandle,
    private val resourceProvider: ResourceProvider,
    private val eventTracker: EventTracker,
) : BaseViewModel() {
    /**
     * Stays null until getGeneralSetting finishes; init runs it before getData in the same
     * coroutine, so the announce check in getData sees the loaded value.
     */
    private var generalSetting: CommonSettingModel? = null
    /**
     * Counts sync failures handled by handleSyncError; it is reset to 0 whenever the first sync
     * call returns data, before the second call is made.
     */
    private var retryAttempts = 0
    private val MAX_RETRY_ATTEMPTS = 3

    private val _state = MutableStateFlow(SessionResultState())
    internal val state: StateFlow<SessionResultState> = _state.asStateFlow()
    /**
     * With no replay or buffer, an action emitted while nothing collects is dropped rather than
     * kept for a later collector.
     */
    private val _uiAction = MutableSharedFlow<SessionResultUiAction>()
    val uiAction: SharedFlow<SessionResultUiAction> = _uiAction.asSharedFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            getGeneralSetting()
            // If no "args" entry exists, nothing is loaded and the state stays at its defaults.
            savedStateHandle.get<SessionResultNavType>("args")?.let {
                getData(it)
            }
        }
    }

    private suspend fun getGeneralSetting() {
        generalSetting = getAppStateUseCase(
            CommonSettingModel::class.java,
            "GENERAL_SETTING",
            trackTag = getViewModelName(),
            defaultValue = CommonSettingModel(),
        )
    }

    private fun getData(args: SessionResultNavType) = viewModelScope.launch(Dispatchers.IO) {
        // Any unrecognised string maps to None, for example "Quiz" gives None, which navigates on
        // straight away and skips the rest of the setup.
        val type = when (args.sessionType) {
            "ZabanshenasSession" -> SessionResultType.ZabanshenasSession
            "Story" -> SessionResultType.Story
            "QuestionBundle" -> SessionResultType.QuestionBundle
            "LeitnerReview" -> SessionResultType.LeitnerReview
            "AiChat" -> SessionResultType.AiChat
            "Onboarding" -> SessionResultType.Onboarding
            else -> SessionResultType.None
        }
        _state.update { it.copy(sessionResultType = type) }
        if (type == SessionResultType.None) {
            emitContinue()
            return@launch
        }
        // The score is always shown out of a fixed total of 100.
        _state.update {
            it.copy(
                lessonId = args.lessonId,
                sessionId = args.sessionId,
                xp = args.xp,
                xpHalf = args.xp / 2,
                score = args.score,
                scoreOverAll = 100,
                isBoostXp = args.isBoost,
                xpLimitation = XpLimitation.from(args.xpLimitation),
                isOpenerExam = args.isOpenerExam,
                isPassed = args.isPassed,
            )
        }
        // A null setting counts as not announcing, so the sound plays only when the session passed
        // and announceResult is true.
        if (args.isPassed && generalSetting?.announceResult == true) playSessionResultAudio()
        // addUserExperience suspends until it finishes, so the recording completes before sync
        // launches.
        addUserExperience()
        sync()
    }

    private suspend fun addUserExperience() {
        // Only Story and the QuestionBundle or Onboarding types record anything; every other type
        // is a no-op.
        when (state.value.sessionResultType) {
            SessionResultType.ZabanshenasSession -> {}
            SessionResultType.Story -> {
                addStoryUserExperienceUseCase.invoke(
                    lesson_id = state.value.lessonId,
                    session_id = state.value.sessionId,
                    xp = state.value.xp,
                    score = state.value.score,
                    trackTag = getViewModelName(),
                )
            }

            // The quiz use case receives only the pass flag, not the lesson, session, XP or score.
            SessionResultType.QuestionBundle, SessionResultType.Onboarding -> {
                addQuizUserExperienceUseCase(
                    passed = state.value.isPassed,
                    trackTag = getViewModelName(),
                )
            }

            SessionResultType.LeitnerReview -> {}
            SessionResultType.AiChat -> {}
            SessionResultType.None -> {}
        }
    }

    private fun playSessionResultAudio() {
        mediaController.playAudio(LocalAudio.SessionCompletion.uri, true)
    }

    fun requestContinue() {
        // Set first so that a sync already running, or the one started below, navigates on its own
        // when it succeeds.
        _state.update { it.copy(continueRequested = true) }
        // When offline, the user is told about the network error and sent home instead of waiting
        // on a sync.
        if (!networkAvailable) {
            Launch {
                _uiAction.emit(
                    SessionResultUiAction.ShowSnackBar(
                        SnackBarData(
                            message = resourceProvider.getString(R.string.loading_description_network_error),
                        ),
                    ),
                )
                _uiAction.emit(SessionResultUiAction.BackToHome)
            }
            return
        }
        // isSynced is compared with true, so both false and null start a sync.
        if (state.value.isSynced == true) {
            emitContinue()
        } else {
            // If a sync is already running, this call only shows the loading box; the running
            // sync's success then continues because continueRequested is set.
            sync(showLoading = true)
        }
    }

    private fun emitContinue() = viewModelScope.launch {
        // The flag is read with justToDay set; if today's chain feedback was already shown the
        // user goes to notification consent, otherwise to the chain feedback.
        if (getAppStateUseCase(
                Boolean::class.java,
                "TODAY_CHAIN_FEEDBACK_SHOWN",
                trackTag = getViewModelName(),
                justToDay = true,
                defaultValue = false,
            )
        ) {
            _uiAction.emit(SessionResultUiAction.ContinueToNotificationConsent)
        } else {
            _uiAction.emit(SessionResultUiAction.ContinueToChainFeedBack)
        }
    }

    /**
     * Below the limit the screen only shows the error box, so the user can retry through
     * requestContinue.
     */
    private fun handleSyncError() {
        retryAttempts++
        _state.update {
            it.copy(
                isLoading = false,
                isSynced = false,
                loadingState = LoadingBoxState.Error,
            )
        }
        // With the limit of 3, the third failure shows the sync-failed message and sends the user
        // home.
        if (retryAttempts >= MAX_RETRY_ATTEMPTS) {
            Launch {
                _uiAction.emit(
                    SessionResultUiAction.ShowSnackBar(
                        SnackBarData(
                            message = resourceProvider.getString(R.string.sync_failed_due_to_issues),
                        ),
                    ),
                )
                _uiAction.emit(SessionResultUiAction.BackToHome)
            }
        }
    }

    /**
     * Syncs in two steps: first pushes learning data, then, only if that returned data, fetches
     * course and challenges; success is recorded only after both steps succeed.
     */
    private fun sync(showLoading: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            // The loading box is shown before the guard below, so a caller is shown loading even
            // when another sync is in progress.
            if (showLoading)
                _state.update { it.copy(loadingState = LoadingBoxState.Loading) }
            // getAndUpdate sets isLoading and returns the previous state atomically; if it was
            // already true another sync owns the work, so this call returns and two syncs never
            // overlap.
            if (_state.getAndUpdate { it.copy(isLoading = true) }.isLoading) return@launch

            val postDelete = syncUseCase(
                SyncOptions(syncLearning = true),
                getViewModelName()
            )
            when {
                postDelete.isSuccessful() -> {
                    val data = postDelete.successfulDataOrNull()
                    if (data != null) {
                        retryAttempts = 0
                        val getResponse = syncUseCase(SyncOptions(fetchCourse = true, fetchChallenges = true), getViewModelName())
                        when {
                            getResponse.isSuccessful() -> {
                                val getData = getResponse.successfulDataOrNull()
                                if (getData != null) {
                                    _state.update {
                                        it.copy(
                                            isLoading = false,
                                            isSynced = true,
                                            loadingState = LoadingBoxState.Success,
                                        )
                                    }
                                    // Navigation happens here only if the user has already pressed
                                    // continue; otherwise the screen just records isSynced for the
                                    // next requestContinue.
                                    if (_state.value.continueRequested == true) {
                                        emitContinue()
                                    }
                                }
                            }

                            // A failed fetch goes through the same failure handling as a failed
                            // push.
                            getResponse.isError() -> {
                                val errorMessage = (getResponse as Response.Error).message
                                handleSyncError()
                            }
                        }
                    }
                }

                postDelete.isError() -> {
                    val errorMessage = (postDelete as Response.Error).message
                    handleSyncError()
                }
            }
        }
    }

    /**
     * Screen-view events are sent under the "interface" screen class; the screen calls the one
     * that matches what it displays.
     */
    fun eventSessionStatsScreenView() {
        eventTracker.trackScreenView(
            screenName = "session_stats",
            screenClass = "interface",
        )
    }

    fun eventOpenerExamSuccessScreenView() {
        eventTracker.trackScreenView(
            screenName = "opener_exam_passed",
            screenClass = "interface",
        )
    }

    fun eventOpenerExamFailScreenView() {
        eventTracker.trackScreenView(
            screenName = "opener_exam_failed",
            screenClass = "interface",
        )
    }
}
