package valsalio.amooz.feature_mediacast.screen.mediacast

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import kotlin.reflect.KFunction0
import valsalio.amooz.common.R
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.component.SnackBarDefaults
import valsalio.amooz.common.compose.LocalSnackBarProviderInfo
import valsalio.amooz.common.model.LexemeContextTranslationType
import valsalio.amooz.common.model.media.MediaContentType
import valsalio.amooz.common.model.media.ScrollType
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.model.PlayerState
import valsalio.amooz.feature_mediacast.model.ScreenMode
import valsalio.amooz.feature_mediacast_domain.usecase.SetMediacastExperienceAndSyncBackgroundUseCase
import valsalio.amooz.feature_shared.component.sentence.model.HighlightableText
import valsalio.amooz.feature_shared_domain.CookedTextTime
import valsalio.amooz.feature_shared_domain.PlayItem
import valsalio.amooz.feature_shared_domain.VideoController
import valsalio.amooz.feature_shop_domain.usecase.GetBoosterRemainingTimeUseCase
import valsalio.amooz.log.log

class MediacastScreenViewModel(
    private val videoController: VideoController,
    private val screenContracts: Screen.Mediacast.Contracts,
    private val resourceProvider: ResourceProvider,
    private val setMediacastExperienceAndSyncBackgroundUseCase: SetMediacastExperienceAndSyncBackgroundUseCase,
    private val getBoosterRemainingTimeUseCase: GetBoosterRemainingTimeUseCase,
    private val stopMediaService: KFunction0<Unit>,
) : BaseViewModel() {

    private var sessionId: Int = 0
    private var isConfirmNextSession = false
    private var isCalculateSessionResultFinished = false
    private var isSessionCompleted = false
    private var wordsLastStudyXp: Float = 0f
    private var sessionTime = 0L
    private var localSnackBar: LocalSnackBarProviderInfo? = null
    private var maxPlayerProgress = 0f
    private var lessonId: Int = 0

    private val _state = MutableStateFlow(MediacastScreenState())
    internal val state: StateFlow<MediacastScreenState> = _state.asStateFlow()
    /**
     * Only this ViewModel assigns it; calculateSessionResultAndFinish marks it not playing before
     * reporting the position.
     */
    var playState: PlayerState = PlayerState()
        private set
    private var cookedTextTime = emptyList<CookedTextTime>()

    /**
     * normal goes to full_portrate; either full mode returns to normal.
     */
    fun toggleScreenMode(): Job = Launch {
        onExitSelectedMode()
        val nextScreenMode = when (state.value.screenMode) {
            ScreenMode.normal -> ScreenMode.full_portrate
            else -> ScreenMode.normal
        }
        _state.update {
            it.copy(
                screenMode = nextScreenMode,
                isPlaying = playState.isPlaying,
            )
        }
    }

    /**
     * full_portrate goes to full_landscape; any other mode, including normal, goes to
     * full_portrate.
     */
    fun toggleRotation() {
        val nextScreenMode = when (state.value.screenMode) {
            ScreenMode.full_portrate -> ScreenMode.full_landscape
            else -> ScreenMode.full_portrate
        }
        _state.update {
            it.copy(
                screenMode = nextScreenMode,
                isPlaying = playState.isPlaying,
            )
        }
    }

    /**
     * Cycles keep_in_midle, keep_in_page, off and back; the new value is shown, saved, then
     * reported.
     */
    fun toggleScrollType() {
        val nextScrollType = when (state.value.scrollType) {
            ScrollType.keep_in_midle -> ScrollType.keep_in_page
            ScrollType.keep_in_page -> ScrollType.off
            ScrollType.off -> ScrollType.keep_in_midle
        }
        _state.update {
            it.copy(
                scrollType = nextScrollType,
            )
        }
        saveSettings(
            setting = state.value.mediacastSetting.copy(
                scrollType = nextScrollType,
            ),
        )
        eventMediaControllerClick(scrollType = nextScrollType)
    }

    fun toggleRepeatMode() {
        _state.update { it.copy() }
    }

    /**
     * Switches only when the other source URL is present; otherwise returns false and the content
     * type is unchanged.
     */
    fun toggleAudioVideo(): Boolean = when (state.value.mediaContentType) {
        MediaContentType.audio -> {
            when {
                state.value.video.isNullOrEmpty().not() -> {
                    val mediaContentType = MediaContentType.video
                    val playItem = PlayItem(
                        url = state.value.video ?: "",
                        isVideo = true,
                    )
                    setMediaContent(
                        mediaContentType = mediaContentType,
                        playItem = playItem,
                    )
                }
                else -> false
            }
        }

        MediaContentType.video -> {
            val result = when {
                state.value.audio.isNullOrEmpty().not() -> {
                    val mediaContentType = MediaContentType.audio
                    val playItem = PlayItem(
                        url = state.value.video ?: "",
                        isVideo = true,
                    )
                    setMediaContent(
                        mediaContentType = mediaContentType,
                        playItem = playItem,
                    )
                }

                else -> false
            }
            // Leaving video always drops back to normal mode, even when no switch happened.
            _state.update {
                it.copy(screenMode = ScreenMode.normal)
            }
            result
        }

        else -> false
    }

    private fun setMediaContent(
        mediaContentType: MediaContentType,
        playItem: PlayItem,
    ): Boolean {
        // Pauses the current item before the new one is set; when nothing is playing, only the UI
        // flag is cleared.
        if (videoController.isPlaying()) {
            videoController.pause(videoController.playingItem)
        } else {
            _state.update { it.copy(isPlaying = false) }
        }
        _state.update {
            it.copy(
                playItem = playItem,
                mediaContentType = mediaContentType,
            )
        }
        // Reads playItem from state after the update above, so the cooked text is attached to the
        // new item.
        videoController.setCookedText(state.value.playItem, cookedTextTime)
        listenToSessionTime()
        // With autoPlay off, the new item is paused right after it is set.
        if (state.value.autoPlay.not()) {
            Launch { videoController.pause(videoController.playingItem) }
        }
        return true
    }

    override fun onCleared() {
        // Reports the session even when the screen is closed without an explicit finish, stopping
        // the media service as well.
        calculateSessionResultAndFinish(true)
        super.onCleared()
    }

    /**
     * Minutes of play plus word XP, doubled when doubleXp is set. Example: 90,000 ms gives 1.5
     * minutes, plus 2.0 word XP makes 3.5, which rounds to 4, or 7 when doubled.
     */
    private fun calculateSessionXp(): Int {
        val totalMediacastMinute = sessionTime / 60000f
        val totalXp = totalMediacastMinute + wordsLastStudyXp
        val coefficient = if (state.value.doubleXp) 2 else 1
        return (totalXp * coefficient).roundToInt()
    }

    /**
     * Runs once per ViewModel: after a successful pass, later calls (including the one from
     * onCleared) only return isSessionCompleted. If anything throws, the error is logged, the flag
     * stays false and a later call tries again.
     */
    private fun calculateSessionResultAndFinish(stopService: Boolean): Boolean {
        return try {
            when {
                isCalculateSessionResultFinished -> isSessionCompleted

                else -> {
                    if (stopService) {
                        stopMediaService()
                    }
                    playState = playState.copy(isPlaying = false)
                    // Must run before secondPlayed and the XP are computed, since both read
                    // sessionTime.
                    calculateSessionTime()
                    // sessionTime is in milliseconds; 90,500 ms gives 90.5, which rounds to 91
                    // seconds.
                    val secondPlayed = (sessionTime / 1_000f).roundToInt()
                    val sessionXp = calculateSessionXp()
                    setMediacastExperienceAndSyncBackgroundUseCase(
                        sessionId,
                        lessonId,
                        state.value.mediacastId ?: 0,
                        playState.currentPosition,
                        secondPlayed,
                        isSessionCompleted,
                        sessionXp,
                        (maxPlayerProgress * 100).toInt(),
                        getViewModelName(),
                    )
                    // Without a confirmed next session, the player is stopped and its listeners
                    // are dropped; otherwise playback is left running.
                    if (isConfirmNextSession.not()) {
                        _state.update { it.copy(isSessionCompleted = true) }
                        videoController.stop()
                        videoController.clearListeners()
                    }
                    // No snackbar for zero XP, and none when localSnackBar is null.
                    if (sessionXp > 0) {
                        localSnackBar?.showMessage(
                            SnackBarData(
                                title = resourceProvider.getString(
                                    R.string.session_xp_message_with_value,
                                    sessionXp,
                                ),
                                drawable = R.drawable.ic_stars_24dp,
                                containerColor = SnackBarDefaults.backgroundColorSuccess,
                            ),
                        )
                    }
                    isCalculateSessionResultFinished = true
                    isSessionCompleted
                }
            }
        } catch (e: Exception) {
            log(e, true)
            e.printStackTrace()
            isSessionCompleted
        }
    }

    private fun getBoosterRemainingTime(): Job =
        viewModelScope.launch {
            // Only ever turns the booster flag on; a null remaining time leaves the current value
            // as it is.
            if (getBoosterRemainingTimeUseCase(getViewModelName()).second != null) {
                _state.update {
                    it.copy(
                        isBoosterActive = true,
                    )
                }
            }
        }

    fun onLexemeClicked(
        item: HighlightableText,
        sentenceIndex: Int,
        clickFrame: Rect,
        exactOffset: Offset,
    ) {
        Launch {
            val lexeme = onLexemeRequest(lexeme = item, sentenceIndex = sentenceIndex)
            // A null lexeme or translation type does nothing; pop-up types also get the click
            // frame and offset for placement.
            when (lexeme?.lexemeContextTranslationType) {
                null -> null
                LexemeContextTranslationType.PopUp, LexemeContextTranslationType.PopUpOnlyMeaning ->
                    screenContracts.onLexemeRequestPopUp(
                        lexeme,
                        clickFrame,
                        exactOffset,
                    )

                LexemeContextTranslationType.BottomSheet,
                LexemeContextTranslationType.AboveBottomSheet,
                LexemeContextTranslationType.AboveBottomSheetOnlyMeaning ->
                    screenContracts.onLexemeRequest(lexeme)
            }
        }
    }
}
