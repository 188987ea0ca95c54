package valsalio.amooz.feature_mediacast.screen.mediacast

import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.reflect.KFunction
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.model.DownloadableItem
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.PlayerState
import valsalio.amooz.feature_leitner_domain.usecase.GetNonExistsLexemeDefinitionsUseCase
import valsalio.amooz.feature_mediacast.model.CookedModel
import valsalio.amooz.feature_mediacast.usecase.AnalyzeMediacastSentencesUseCase
import valsalio.amooz.feature_mediacast_domain.model.LexemeWithStateEntity
import valsalio.amooz.feature_mediacast_domain.usecase.GetLexemeStateUseCase
import valsalio.amooz.feature_shared_domain.CookedTextTime
import valsalio.amooz.feature_shared_domain.VideoController
import valsalio.amooz.log.log

class MediacastScreenViewModel(
    private val resourceProvider: ResourceProvider,
    val videoController: VideoController,
    private val analyzeMediacastSentencesUseCase: AnalyzeMediacastSentencesUseCase,
    private val getLexemeStateUseCase: GetLexemeStateUseCase,
    private val getNonExistsLexemeDefinitionsUseCase: GetNonExistsLexemeDefinitionsUseCase,
) : BaseViewModel() {
    /**
     * A null value means no play interval is open.
     */
    private var lastPlayTime: Long? = null
    private var sessionTime: Long = 0L
    private var playerPositionMillisecond: Long = 0
    private var isSeekedForFirstTime: Boolean = false

    private var cookedModel: CookedModel? = null
    private lateinit var cookedTextTime: List<CookedTextTime>
    private var lexemeStates: List<LexemeWithStateEntity>? = null
    private var lexemeIds: List<Int> = emptyList()
    private var isExiting: Boolean = false
    private var isSessionCompleted: Boolean = false
    private var maxPlayerProgress: Float = 0f
    private lateinit var startMediaService: KFunction<Unit>
    private lateinit var playState: PlayerState

    private val _state = MutableStateFlow(MediacastScreenState())

    internal val state: StateFlow<MediacastScreenState> = _state.asStateFlow()

    fun calculateSessionTime() {
        log("calculatingSessionTime sessionTime: $sessionTime")
        calculateSessionProgress()
        // playState is lateinit and must be assigned before this runs, otherwise the read throws.
        if (playState.isPlaying) {
            lastPlayTime = System.currentTimeMillis()
            log("calculatingSessionTime playing")
        } else {
            // A pause with no open play interval adds nothing to sessionTime.
            val startedTimeMillisecond = lastPlayTime ?: return
            val endTimeMillisecond = System.currentTimeMillis()
            val scope: Long = lastPlayTime ?: System.currentTimeMillis()
            val deltaTime = endTimeMillisecond - scope
            log("calculatingSessionTime deltaTime: $deltaTime")
            // Closing the interval keeps a later pause from counting the same span twice.
            lastPlayTime = null
            sessionTime += deltaTime
        }
    }
    private var serviceLastStartTime: Long? = null

    fun startMediaServicePeriod() {
        if (isExiting) return
        if (state.value.isFinished) return
        serviceLastStartTime = System.currentTimeMillis()
        // The stored reference must take no parameters for this invocation to succeed.
        @Suppress("UNCHECKED_CAST")
        (startMediaService as () -> Unit)()
    }

    fun setCookedText(item: DownloadableItem) =
        viewModelScope.launch(Dispatchers.IO) {
            setCookedModel(resourceProvider.getRawJson(item.downloadedPath, CookedModel::class.java))
            resetCookedText()
        }

    private var tryingLoadCookedTextJob: Job? = null

    private fun resetCookedTextWithDelay() {
        // The two guards keep repeated progress callbacks from stacking retries or interrupting a
        // load in flight.
        if (tryingLoadCookedTextJob?.isActive == true) return
        if (state.value.cookedTextLoadingState == LoadingBoxState.Loading) return

        tryingLoadCookedTextJob =
            viewModelScope.launch {
                delay(2000L)
                // If subtitles are already available, there is nothing to retry.
                if (videoController.haveSubtitle(state.value.playItem)) return@launch
                // This polls every two seconds until the current load leaves the Loading state,
                // and stops if the job is cancelled.
                while (state.value.cookedTextLoadingState == LoadingBoxState.Loading) {
                    ensureActive()
                    delay(2000L)
                }
                ensureActive()
                resetCookedText()
                // By this point resetCookedText has already cleared tryingLoadCookedTextJob, so
                // this five-second wait does not block a new retry through the isActive check.
                delay(5000L)
                tryingLoadCookedTextJob = null
            }
    }

    private suspend fun resetCookedText() {
        try {
            // Without content there is nothing to analyse, so the error state is shown and the
            // retry handle stays as it is.
            if (cookedModel?.content == null) {
                setLoadingBoxStateError(3)
                return
            }
            val analizedSentences =
                cookedModel
                    ?.content
                    ?.let {
                        // Lexeme states are fetched first because the sentence analysis below
                        // reads lexemeStates.
                        getLexemeStateUseCase(
                            lexemeIds,
                            getViewModelName(),
                        ).also { lexemeStates = it?.toMutableList() }
                        getNonExistsLexemeDefinitionsUseCase(lexemeIds, getViewModelName())
                        analyzeMediacastSentencesUseCase(it, lexemeStates.orEmpty())
                    }
            cookedTextTime =
                cookedModel
                    ?.content
                    .let {
                        // Indices count only the items that carry a sentence
                        var index = 0
                        it.orEmpty().mapNotNull { item ->
                            item.sentence?.run {
                                CookedTextTime(
                                    index = index++,
                                    startTime = (start_time_millis * 1000).toLong(),
                                    endTime = (end_time_millis * 1000).toLong(),
                                )
                            }
                        }
                    }
            _state.update { currentState ->
                currentState.copy(
                    cookedTextLoadingState = LoadingBoxState.Success,
                    simpleSentenceModelList =
                        analizedSentences
                            ?.simpleSentenceModelList
                            ?: persistentListOf(),
                    styles =
                        analizedSentences
                            ?.styles
                            ?: persistentListOf(),
                    haveBlueLexeme = haveBlueLexeme(),
                )
            }
            // The controller receives the timings only after the screen state holds the matching
            // sentences.
            videoController.setCookedText(state.value.playItem, cookedTextTime)
        } catch (e: Exception) {
            setLoadingBoxStateError(4)
            e.printStackTrace()
        }
        tryingLoadCookedTextJob = null
    }

    fun calculateSessionProgress() {
        val currentPlayerProgress = playState.progress
        // Progress of 0.9 or more counts as a completed session and pins maxPlayerProgress to 1.
        if (currentPlayerProgress >= 0.9) {
            this.isSessionCompleted = true
            this.maxPlayerProgress = 1f
        }
        // maxPlayerProgress never decreases, so seeking backwards keeps the furthest point
        // reached.
        this.maxPlayerProgress = max(this.maxPlayerProgress, currentPlayerProgress)
        // The flag is set before seeking, so the saved position is applied only on the first
        // playing update.
        if (playState.isPlaying && !isSeekedForFirstTime) {
            isSeekedForFirstTime = true
            videoController.seekToPositionMillisecond(
                playerPositionMillisecond,
                state.value.playItem,
            )
            setPlayerSettings()
            startMediaServicePeriod()
        }
        if (!videoController.haveSubtitle(state.value.playItem)) {
            resetCookedTextWithDelay()
        }
    }

    fun togglePlayer() {
        val currentState = state.value
        val playItem = currentState.playItem
        // If the player is neither playing nor paused, playback starts from the beginning instead
        // of resuming.
        if (videoController.isPlaying) {
            videoController.pause(playItem)
            _state.update {
                it.copy(
                    isPlaying = false,
                )
            }
        } else if (videoController.isPaused) {
            videoController.resume(playItem)
            _state.update {
                it.copy(
                    isPlaying = true,
                )
            }
        } else {
            videoController.play(
                videoItem = playItem,
            )
            _state.update {
                it.copy(
                    isPlaying = true,
                )
            }
        }
    }
}
