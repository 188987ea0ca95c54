/*
 * Runs a story session screen: it loads a list of story lines, walks the learner through them one
 * index at a time, checks answers on the question lines and reports a score and XP at the end. All
 * screen data lives in one StateFlow whose storyState list runs parallel to the story list, and
 * currentLine and currentLineState both read at storyProcess. Every per-line change therefore goes
 * through setStoryState, which also saves a snapshot for restoring after process recreation.
 * MediaController callbacks and a two-second fallback timer move a line to VoicePlayed, which
 * turns on Next. onContinue then advances the session through activeNextLine, and one-off UI
 * messages go out through a separate SharedFlow.
 */
package valsalio.amooz.feature_story.screen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common.LocalAudio
import valsalio.amooz.common.R
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.navigation.navType.StoryNavType
import valsalio.amooz.common_domain.EventTracker
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver
import valsalio.amooz.common_domain.downloader.DownloadManager
import valsalio.amooz.common_domain.extension.isAny
import valsalio.amooz.common_domain.extension.listOfCountRepeat
import valsalio.amooz.common_domain.model.DownloadablePriority
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.usecase.CanShowVpnWarningUseCase
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase
import valsalio.amooz.common_domain.usecase.RemoveAppStateUseCase
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase
import valsalio.amooz.common_domain.util.DownloadManagerScope
import valsalio.amooz.feature_shared.component.feedback.ui.state.FeedbackState
import valsalio.amooz.feature_shared_domain.MediaController
import valsalio.amooz.feature_shared_domain.PlayItem
import valsalio.amooz.feature_shared_domain.model.XpLimitation
import valsalio.amooz.feature_shared_domain.use_case.GetSessionXpLimitationUseCase
import valsalio.amooz.feature_shop_domain.usecase.GetBoosterRemainingTimeUseCase
import valsalio.amooz.feature_story.mapper.toStoryModel
import valsalio.amooz.feature_story.model.StoryModel
import valsalio.amooz.feature_story.model.StoryOptionModel
import valsalio.amooz.feature_story.model.StoryReloadData
import valsalio.amooz.feature_story.model.StoryType
import valsalio.amooz.feature_story_domain.usecase.GetStoryResourcesUseCase
import valsalio.amooz.feature_story_domain.usecase.GetStoryUseCase
import valsalio.amooz.feature_story_domain.usecase.SetSessionStateNotPassedUseCase

/**
 * externalScope is used for work that must outlive this ViewModel: resource downloads, and
 * clearing the saved snapshot in onCleared.
 */
@HiltViewModel
class StoryScreenViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    // use cases
    val getStoryUseCase: GetStoryUseCase,
    private val getStoryResourcesUseCase: GetStoryResourcesUseCase,
    private val setSessionStateNotPassedUseCase: SetSessionStateNotPassedUseCase,
    private val getBoosterRemainingTimeUseCase: GetBoosterRemainingTimeUseCase,
    val mediaController: MediaController,
    private val setAppStateUseCase: SetAppStateUseCase,
    private val getAppStateUseCase: GetAppStateUseCase,
    private val removeAppStateUseCase: RemoveAppStateUseCase,
    private val resourceProvider: ResourceProvider,
    private val downloadManager: DownloadManager,
    private val eventTracker: EventTracker,
    private val getSessionXpLimitationUseCase: GetSessionXpLimitationUseCase,
    @DownloadManagerScope private val externalScope: CoroutineScope,
    private val canShowVpnWarningUseCase: CanShowVpnWarningUseCase,
) : BaseViewModel() {
    // region state
    private var story: List<StoryModel>? = null

    /**
     * The ids start at -1 until init copies in the navigation args. currentLine reads the private
     * story list, which stays null until getData succeeds, so it must not be read before then.
     */
    internal val _state = MutableStateFlow(
        StoryScreenState(
            storyProcess = 0,
            storyTitle = "",
            lessonId = -1,
            sessionId = -1,
            storyId = -1,
            percentage = 0f
        )
    )
    internal val state = _state.asStateFlow()
    private val _uiEvent = MutableSharedFlow<StoryScreenEvent>()
    /**
     * Job of the pending two-second fallback from enableNextLineAfterDelay. It is kept so that new
     * audio, or moving to the next line, can cancel the old timer.
     */
    var enableNextLineAfterDelayJob: Job? = null
    val uiEvent = _uiEvent.asSharedFlow()

    /**
     * URL of the line audio that was auto-played for the current line. The finish listener reacts
     * only when the finished item matches it, so option sounds and the correct or wrong answer
     * sounds do not move the line on.
     */
    private var lastForcePlayingVoice: String = ""
    private var lastPlayingVoice: PlayItem? = null

    /**
     * Set at construction; getSessionSpendTime measures seconds from this point for the analytics
     * events.
     */
    private var sessionStartTime = System.currentTimeMillis()
    // endregion

    init {
        // Everything that needs the navigation args sits inside this let. Without args, the state
        // keeps its -1 ids and no story is loaded; only the VPN check below still runs.
        savedStateHandle.get<StoryNavType>("args")?.let { args ->
            val storyId = args.storyId
            val sessionId = args.sessionId
            _state.update {
                it.copy(
                    parentCourseId = args.parentCourseId,
                    parentCourseName = args.parentCourseName,
                    parentSubCourseId = args.parentSubCourseId,
                    parentSubCourseName = args.parentSubCourseName,
                    storyTitle = args.sessionTitle ?: "",
                    lessonId = args.lessonId,
                    sessionId = sessionId,
                    storyId = storyId
                )
            }
            getBoosterRemainingTime()
            // The STORY_RE_INIT key survives in SavedStateHandle across process recreation. On
            // first creation it is absent, so the story starts at line one. On a later recreation
            // it is present, so getData restores the saved progress instead. Setting it right
            // after the call marks this session as started.
            getData(savedStateHandle.get<String>("STORY_RE_INIT") != null)
            savedStateHandle["STORY_RE_INIT"] = "STORY_RE_INIT"
            // Runs when a media item finishes, but only the auto-played line audio counts.
            // Select-phrase and arrange lines become VoicePlayed only while they are still just
            // Visible, so an answer in progress is not overwritten. Match and multiple choice
            // lines ignore it, listen-match clears the highlighted item, and other lines enable
            // Next unless the answer sound is now playing.
            mediaController.setOnFinishedListener { itemUrl ->
                if (itemUrl == lastForcePlayingVoice) {
                    when (currentLine.storyType) {
                        StoryType.SELECT_PHRASE_QUESTION -> {
                            if (isLineVisible())
                                setStoryItemStateState(StoryItemState.VoicePlayed)
                        }

                        StoryType.ARRANGE_QUESTION -> {
                            if (isLineVisible()) {
                                setStoryItemStateState(StoryItemState.VoicePlayed)
                            }
                        }

                        StoryType.MATCH_QUESTION, StoryType.MULTIPLE_CHOICE_QUESTION -> {
                        }

                        StoryType.LISTEN_MATCH_QUESTION -> {
                            onPlayMatchItemAudio(null)
                        }

                        else -> {
                            if (mediaController.playingItem?.url != LocalAudio.CorrectAnswer.uri && mediaController.playingItem?.url != LocalAudio.WrongAnswer.uri) {
                                _state.value = state.value.copy(
                                    isNextEnable = true
                                )
                            }
                        }
                    }
                }
            }
            // On playback progress, matchPlayingItem is kept only while that same URL is still
            // playing. The match highlight therefore drops once its audio stops or another item
            // starts.
            mediaController.setProcessListener { _ ->
                _state.update { state ->
                    val matchPlayingItem =
                        if (mediaController.isPlaying && mediaController.playingItem?.url == state.matchPlayingItem) {
                            state.matchPlayingItem
                        } else {
                            null
                        }
                    state.copy(
                        matchPlayingItem = matchPlayingItem
                    )
                }
            }
        }
        // Reads once whether the VPN warning may be shown, then starts watching connectivity.
        viewModelScope.launch {
            canShowVpnAlarmMessage = canShowVpnWarningUseCase(getViewModelName())
            onNetworkConnectivityChanged()
        }
    }

    private var canShowVpnAlarmMessage = true

    /**
     * Shows the VPN snackbar at most once per ViewModel. The first Available status with a VPN in
     * use emits it and then clears the flag.
     */
    private fun onNetworkConnectivityChanged(){
        observeNetworkConnectivity {
            if (it is NetworkConnectivityObserver.Status.Available &&
                it.vpnInUse &&
                canShowVpnAlarmMessage
            ) {
                _uiEvent.emit(
                    StoryScreenEvent.ShowSnackBar(
                        SnackBarData(
                            message = resourceProvider.getString(
                                R.string.vpnAlarmTitle
                            ),
                            icon = R.drawable.ic_error
                        )
                    )
                )
                canShowVpnAlarmMessage = false
            }
        }
    }
    /**
     * A non-null sound starts the two-second fallback, which marks the line VoicePlayed if nothing
     * is still playing by then. A null sound means the line has no audio, so it is marked
     * VoicePlayed at once. The sound is passed to MediaController in both cases.
     */
    fun onPlayAudio(sound: PlayItem?) {
        if (sound != null) {
            lastPlayingVoice = sound
            enableNextLineAfterDelay()
        } else
            setStoryItemStateState(StoryItemState.VoicePlayed)
        mediaController.playAudio(sound)
    }

    fun onContinue() {
        activeNextLine()
    }

    /**
     * Marks the line being left as Done before storyProcess moves, because setStoryItemStateState
     * writes to the entry at the current index. Example with 10 lines: at index 3, 10 > 4, so
     * progress becomes 4 and percentage is 4 / 10 * 100 = 40. At index 9, 10 > 10 is false, so
     * progress stays 9, percentage becomes 100 and the score is computed instead of opening a new
     * line.
     */
    private fun activeNextLine() {
        enableNextLineAfterDelayJob?.cancel()
        setStoryItemStateState(StoryItemState.Done)
        val thereIsNextItem = story!!.size > state.value.storyProcess + 1
        val newProgress = state.value.storyProcess + if (thereIsNextItem) 1 else 0
        val newPercent = if (thereIsNextItem)
            newProgress.toFloat() / story!!.size * 100
        else
            100f
        _state.value = state.value.copy(
            storyProcess = newProgress,
            percentage = newPercent,
            isNextEnable = false
        )
        if (!thereIsNextItem) {
            getStoryScore()
            return
        }
        // Sets the new line's starting state. Match, listen-match and multiple choice lines start
        // Answering. A line without audio becomes VoicePlayed if it is a plain LINE_ITEM (which
        // enables Next), otherwise Answering. A line with audio is shown as Visible, its audio
        // auto-plays and is recorded as the forced voice, so the finish listener can move it on.
        val nextLine = currentLine
        if (nextLine.storyType == StoryType.MULTIPLE_CHOICE_QUESTION) {
            setStoryItemStateState(StoryItemState.Answering)
        } else if (nextLine.storyType == StoryType.LISTEN_MATCH_QUESTION) {
            setStoryItemStateState(StoryItemState.Answering)
        } else if (nextLine.storyType == StoryType.MATCH_QUESTION) {
            setStoryItemStateState(StoryItemState.Answering)
        } else if (nextLine.audioUrl?.url.isNullOrEmpty()) {
            if (nextLine.storyType == StoryType.LINE_ITEM) {
                setStoryItemStateState(StoryItemState.VoicePlayed)
            } else {
                setStoryItemStateState(StoryItemState.Answering)
            }
        } else if (thereIsNextItem) {
            // auto play next audio
            setStoryItemStateState(StoryItemState.Visible)
            nextLine.audioUrl?.let {
                onPlayAudio(it)
                lastForcePlayingVoice = it.url
            }
        }
    }

    /**
     * Sends the passed event with the same score and XP, then stores both and sets isFinished.
     */
    private fun getStoryScore() {
        val score = getStoryScore(state.value)
        eventStoryPassed(score.first, score.second)
        _state.update {
            it.copy(
                isFinished = true,
                score = score.first,
                xp = score.second
            )
        }
    }

    /**
     * Stops playback, then records the quit event and marks the session as not passed.
     */
    fun onExitInMiddle() {
        mediaController.stop()
        viewModelScope.launch {
            eventStoryQuit()
            setSessionStateNotPassedUseCase(_state.value.sessionId, getViewModelName())
        }
    }

    /**
     * These checks read the state at storyProcess, so they only answer for the current line.
     */
    fun isAnswering(): Boolean =
        currentLineState.storyItemState == StoryItemState.Answering

    fun isLineVisible(): Boolean =
        currentLineState.storyItemState == StoryItemState.Visible

    fun isAnswered(): Boolean =
        currentLineState.storyItemState == StoryItemState.Answered

    fun isQuestionDone(): Boolean = currentLineState.storyItemState == StoryItemState.Done

    /**
     * A wrong answer raises the line's mistakeCount, which lowers its XP in getStoryScore, and
     * also disables Next. VoicePlayed enables Next except on arrange, multiple choice and
     * select-phrase lines, which need a correct answer first. Any other state leaves isNextEnable
     * unchanged.
     */
    private fun setStoryItemStateState(storyItemState: StoryItemState) {
        setStoryState {
            if (storyItemState == StoryItemState.WrongAnswered) {
                it.copy(storyItemState = storyItemState, mistakeCount = it.mistakeCount + 1)
            } else {
                it.copy(storyItemState = storyItemState)
            }
        }
        if (storyItemState == StoryItemState.VoicePlayed
            && currentLine.storyType != StoryType.ARRANGE_QUESTION
            && currentLine.storyType != StoryType.MULTIPLE_CHOICE_QUESTION
            && currentLine.storyType != StoryType.SELECT_PHRASE_QUESTION
        )
            _state.value = state.value.copy(isNextEnable = true)
        else if (storyItemState == StoryItemState.WrongAnswered)
            _state.value = state.value.copy(isNextEnable = false)
    }

    /**
     * Called once a match set is complete. All wrong picks made along the way are added to the
     * mistake count in one step, then the correct sound plays and Next is enabled.
     */
    fun onAllMatchItemsSelected(wrongChoicesCount: Int) {
        setStoryState {
            it.copy(mistakeCount = it.mistakeCount + wrongChoicesCount)
        }
        mediaController.playAudio(
            LocalAudio.CorrectAnswer.uri, localUri = true
        )
        _state.value = state.value.copy(isNextEnable = true)
    }

    /**
     * A failed fetch ends here with no state change. On success, each line gets a fresh
     * StoryState, percentage is set to 3 and downloading of the story's resources starts.
     */
    private fun getData(reloadState: Boolean = false) {
        viewModelScope.launch {
            val response = getStoryUseCase(_state.value.storyId, getViewModelName())
            if (response.isError()) {
                (response as Response.Error).message
                return@launch
            }
            if (response.isSuccessful()) {
                (response as Response.Success).data?.let {
                    story = it.toStoryModel()
                }
            }
            story?.let {
                _state.update { state ->
                    state.copy(
                        story = it.toImmutableList(),
                        storyState = listOfCountRepeat(it.size) { StoryState() }.toImmutableList(),
                        percentage = 3f
                    )
                }
                downloadStoryResource(state.value.storyId)
            }

            // After a 500 ms pause, a recreated screen restores its saved progress. A first start
            // instead shows line one and auto-plays its audio, recording it as the forced voice
            // first so the listener notices when it finishes.
            delay(500L)
            if (reloadState) {
                reloadStoryState()
            }
            if (!reloadState) {
                story!!.first().audioUrl?.let {
                    lastForcePlayingVoice = it.url
                }
                setStoryItemStateState(StoryItemState.Visible)
                onPlayAudio(story!!.first().audioUrl)
            }
            // The XP limitation is loaded last; getStoryScore reads it from state.
            getIsLimitedXp(state.value.sessionId)
        }
    }

    private suspend fun getIsLimitedXp(sessionId: Int) {
        val xpLimitation = getSessionXpLimitationUseCase(sessionId, getViewModelName())
        _state.update {
            it.copy(
                xpLimitation = xpLimitation
            )
        }

    }

    /**
     * Any non-null second value from the booster use case sets isBoost, which doubles the XP in
     * getStoryScore.
     */
    private fun getBoosterRemainingTime() {
        viewModelScope.launch {
            getBoosterRemainingTimeUseCase(getViewModelName()).second?.let {
                _state.update {
                    it.copy(isBoost = true)
                }
            }
        }
    }

    /**
     * Runs on externalScope rather than viewModelScope, so downloads keep going after the screen
     * closes. Images and audio for the story id are both queued, with audio at high priority.
     */
    private fun downloadStoryResource(id: Int) {
        externalScope.launch {
            val resource = getStoryResourcesUseCase(id, getViewModelName())
            if (resource.isSuccessful()) {
                (resource as Response.Success).data?.let { downloadingData ->
                    downloadManager.downloadImage(downloadingData.imageUrls)
                    downloadManager.download(urls = downloadingData.audioUrls, DownloadablePriority.HIGH, null)
                }
            }
        }
    }
    // region handle set state

    fun onCantListen() {
        // Feedback is first set to DeActiveState, then to the warning 20 ms later. StateFlow drops
        // a value equal to its current one, so passing through a different value makes the warning
        // arrive as a change on repeated taps.
        viewModelScope.launch {
            _state.update {
                it.copy(feedback = FeedbackState.DeActiveState())
            }
            delay(20)
            _state.update {
                it.copy(
                    feedback = FeedbackState.WarningState(
                        title = resourceProvider.getString(R.string.question_listen_tap_speaker_turned_off),
                        resId = R.drawable.ic_volume_off_black_24dp,
                        text = resourceProvider.getString(R.string.speaker_turned_off_description)
                    )
                )
            }
        }
    }

    /**
     * Clears feedback on any line, but only a listen-match line is marked skipped and advanced.
     * Skipped lines are left out of the score entirely.
     */
    fun onSkip() {
        viewModelScope.launch {
            _state.update {
                it.copy(feedback = null)
            }
            if (currentLine.storyType == StoryType.LISTEN_MATCH_QUESTION) {
                setStoryState {
                    it.copy(isSkipped = true)
                }
                activeNextLine()
            }
        }
    }

    /**
     * A null item clears both the selected option and the highlighted item; the finish listener
     * relies on this for listen-match lines. Otherwise the item's audio plays, and the option
     * whose mainAudio equals it becomes the selection.
     */
    fun onPlayMatchItemAudio(item: String?) {
        lastPlayingVoice = null
        if (item != null) {
            val playingItem = PlayItem(url = item)
            lastPlayingVoice = playingItem
            mediaController.playAudio(playingItem)
        }

        val model = currentLine.storyOptionsModel?.firstOrNull { it.mainAudio == item }
        setStoryState {
            it.copy(selectedItem = model)
        }
        _state.update {
            it.copy(matchPlayingItem = item)
        }
    }

    fun onMatchSelected(isCorrect: Boolean): Boolean {
        return true
    }

    /**
     * Multiple choice and select-phrase lines store the tapped option, then check it. Arrange
     * lines check it against the next expected piece. Other line types do nothing.
     */
    fun onItemSelected(selectedItem: StoryOptionModel?) {
        val selectedAudio = selectedItem?.mainAudio
        if (currentLine.storyType == StoryType.MULTIPLE_CHOICE_QUESTION) {
            onItemSelected(selectedItem, false)
            checkOptionAnswerAndPlyAudio(selectedAudio)
        }
        if (currentLine.storyType == StoryType.SELECT_PHRASE_QUESTION) {
            onItemSelected(selectedItem, false)
            checkOptionAnswerAndPlyAudio(selectedAudio)
        }
        if (currentLine.storyType == StoryType.ARRANGE_QUESTION) {
            checkOptionAnswerAndPlyAudioForArrange(selectedItem, selectedAudio)
        }
    }

    /**
     * With haveDisabledList set and a null selection, this is the reset after a wrong pick. The
     * previous selection is added to disabledList unless it is the correct option, so it can't be
     * picked again. Every call puts the line back to Answering.
     */
    private fun onItemSelected(selectedItem: StoryOptionModel?, haveDisabledList: Boolean) {
        var disabledList = currentLineState.disabledList
        if (haveDisabledList && selectedItem == null && currentLineState.selectedItem != null) {
            val correctItem =
                currentLine.storyOptionsModel?.let { options ->
                    currentLine.correctIndex?.let { options[it] }
                }
            if (currentLineState.selectedItem != correctItem) {
                disabledList += currentLineState.selectedItem!!
            }
        }
        setStoryState {
            it.copy(
                selectedItem = selectedItem, disabledList = disabledList,
                storyItemState = StoryItemState.Answering
            )
        }
    }

    /**
     * Compares the stored selection with options[correctIndex]. If correct, the line is Answered,
     * the correct sound plays and Next turns on. If wrong, a mistake is counted, the wrong sound
     * plays, and 50 ms later the selection is cleared and that option disabled. With no selection,
     * only the option's own audio plays.
     */
    private fun checkOptionAnswerAndPlyAudio(selectedAudio: String?) {
        val correctAnswer =
            currentLine.storyOptionsModel?.let { options ->
                currentLine.correctIndex?.let { options[it] }
            }

        if (currentLineState.selectedItem == correctAnswer) {
            setStoryItemStateState(StoryItemState.Answered)
            mediaController.playAudio(
                LocalAudio.CorrectAnswer.uri, localUri = true
            )
            _state.value = state.value.copy(isNextEnable = true)
            return
        } else if (currentLineState.selectedItem != null) {
            setStoryItemStateState(StoryItemState.WrongAnswered)
            mediaController.playAudio(
                LocalAudio.WrongAnswer.uri, localUri = true
            )
            viewModelScope.launch {
                delay(50)
                onItemSelected(null, true)
            }
            return
        }
        selectedAudio?.let {
            mediaController.playAudio(it)
        }
    }

    /**
     * Here disabledList holds the pieces already placed in order, so its size is the position
     * being filled, and correctIndexList at that position names the expected option. Example: with
     * correctIndexList [2, 0, 1] and one piece placed, only options[0] is correct. Once the list
     * reaches size 3, the line is Answered.
     */
    private fun checkOptionAnswerAndPlyAudioForArrange(
        selectedItem: StoryOptionModel?,
        selectedAudio: String?,
    ) {
        val selectedItemsCount = currentLineState.disabledList.size
        val correctAnswer = currentLine.storyOptionsModel?.let { options ->
            currentLine.correctIndexList?.getOrNull(selectedItemsCount)?.let { options[it] }
        }
        var updatedList = currentLineState.disabledList
        if (selectedItem == correctAnswer) {
            updatedList = if (selectedItem == null) updatedList else updatedList + selectedItem
        } else {
            // A wrong piece counts a mistake but leaves disabledList unchanged.
            setStoryItemStateState(StoryItemState.WrongAnswered)
        }
        setStoryState {
            // selectedItem for trigger use effect in LineItem when an item match so select null
            it.copy(
                selectedItem = selectedItem, storyItemState = StoryItemState.Answering
            )
        }
        // Either way, the selection is cleared 50 ms later. A correct piece plays its audio and is
        // appended to disabledList at that point, and the completion check runs on the updated
        // list.
        viewModelScope.launch {
            if (selectedItem == correctAnswer) {
                selectedAudio?.let { mediaController.playAudio(it) }
                delay(50)
                setStoryState {
                    it.copy(selectedItem = null, disabledList = updatedList)
                }
                // every correct part has been arranged
                if (updatedList.size == currentLine.correctIndexList?.size) {
                    setStoryItemStateState(StoryItemState.Answered)
                    mediaController.playAudio(
                        LocalAudio.CorrectAnswer.uri, localUri = true
                    )
                    _state.value = state.value.copy(isNextEnable = true)
                }
            } else {
                mediaController.playAudio(
                    LocalAudio.WrongAnswer.uri, localUri = true
                )
                delay(50)
                setStoryState {
                    it.copy(selectedItem = null)
                }
            }
        }
    }

    fun showExitDialog(visible: Boolean) = viewModelScope.launch {
        _state.update {
            it.copy(showExitDialog = visible)
        }
    }

    /**
     * Covers the case where no finish callback moves the line on. After 2 s, if nothing is
     * playing, the line becomes VoicePlayed. Starting a new timer cancels the previous one.
     */
    private fun enableNextLineAfterDelay() {
        enableNextLineAfterDelayJob?.cancel()
        enableNextLineAfterDelayJob = viewModelScope.launch {
            delay(2000)
            if (!mediaController.isPlaying)
                setStoryItemStateState(StoryItemState.VoicePlayed)
        }
    }

    // endregion

    // region helper

    fun setStoryState(new: (StoryState) -> StoryState) {
        // Replaces only the entry at storyProcess, built by passing the current line state to new.
        _state.update {
            val updateList = state.value.storyState.toMutableList().apply {
                this[state.value.storyProcess] = new(currentLineState)
            }
            state.value.copy(
                storyState = updateList.toImmutableList()
            )
        }
        // Saves the whole snapshot on Dispatchers.IO after every per-line change, so saved
        // progress follows each answer.
        saveStoryState()
    }

    /**
     * Throws until the story is loaded. It reads storyProcess on each access, so it points to the
     * new line as soon as activeNextLine updates the state.
     */
    val currentLine: StoryModel
        get() = story!![state.value.storyProcess]

    val currentLineState: StoryState
        get() = state.value.storyState[state.value.storyProcess]

    // endregion
    fun getStoryScore(state: StoryScreenState): Pair<Int, Int> {
        // Only question lines count, and skipped ones are dropped below. The score is the
        // percentage of counted questions answered with no mistakes.
        val filteredList = state.story.mapIndexedNotNull { index, it ->
            if (it.storyType.isAny(
                    StoryType.ARRANGE_QUESTION,
                    StoryType.SELECT_PHRASE_QUESTION,
                    StoryType.MATCH_QUESTION,
                    StoryType.LISTEN_MATCH_QUESTION,
                    StoryType.MULTIPLE_CHOICE_QUESTION
                )
            ) state.storyState[index] else null
        }

        var score = 0
        var xpCoefficient = 0f
        var xp = 0f
        // Each counted question adds 1000 / 2^mistakes, using integer division, then divided by
        // 1000f. So 0 mistakes gives 1.0, 1 gives 0.5, and 3 gives 125 / 1000 = 0.125. Example:
        // three questions with 0, 1 and 2 mistakes give a score of 1 / 3 * 100 = 33 and xp of
        // 1.75.
        filteredList.filter { it.isSkipped.not() }.forEach {
            if (it.mistakeCount == 0) {
                score += 1
            }
            xpCoefficient += 1f
            // each mistake halves the xp of a question
            xp += 1000 / 2.0.pow(it.mistakeCount).roundToInt() / 1000f
        }
        // With no counted questions this divides 0 by 0f, giving NaN, and NaN.toInt() yields 0.
        score = ((score / xpCoefficient) * 100).toInt()
        // FULL_XP keeps the sum, HALF_XP halves it and caps it at 5, and any other value gives 0.
        // Continuing the example: FULL_XP with a booster gives 1.75 * 2 = 3.5, rounded to 4.
        // Without a booster, 1.75 rounds to 2. HALF_XP gives 0.875, rounded to 1.
        val xpLimitedXp = when(state.xpLimitation) {
            XpLimitation.FULL_XP -> xp
            XpLimitation.HALF_XP -> min(xp / 2, 5f)
            else -> 0f
        }
        val boost = if (state.isBoost)2 else 1
        xp = (xpLimitedXp * boost).roundToInt().toFloat()
        return score to xp.roundToInt()
    }

    /**
     * Restores the snapshot that saveStoryState wrote under STORY_LAST_RESULT_DATA, and does
     * nothing if none is found. Missing fields fall back to an empty state list, 0 percent and
     * Next off.
     */
    private fun reloadStoryState() = viewModelScope.launch(Dispatchers.IO) {
        getAppStateUseCase.invoke(
            StoryReloadData::class.java,
            key = "STORY_LAST_RESULT_DATA",
            trackTag = getViewModelName()
        )?.let {
            _state.update { state ->
                state.copy(
                    storyState = it.storyState?.toImmutableList() ?: persistentListOf(),
                    storyProcess = it.storyProcess,
                    percentage = it.percentage ?: 0f,
                    isNextEnable = it.isNextEnable ?: false
                )
            }
        }
    }

    /**
     * Reads state.value when the IO coroutine runs, not when it was launched, so it stores
     * whatever the state is at that moment.
     */
    private fun saveStoryState() = viewModelScope.launch(Dispatchers.IO) {
        setAppStateUseCase(
            "STORY_LAST_RESULT_DATA",
            value = StoryReloadData(
                storyState = state.value.storyState,
                storyProcess = state.value.storyProcess,
                percentage = state.value.percentage,
                isNextEnable = state.value.isNextEnable
            ),
            trackTag = getViewModelName()
        )
    }

    /**
     * Whole seconds since this ViewModel was constructed, truncated.
     */
    private fun getSessionSpendTime(): Int{
        return ((System.currentTimeMillis() - sessionStartTime)/1000).toInt()
    }
    /**
     * Sends a hint view event with the tapped word and the parent course context; null names are
     * sent as empty strings.
     */
    fun eventQuestionHintClicked(word: String?) = eventTracker.trackHintView(
        word = word.orEmpty(),
        parentCourseId = state.value.parentCourseId,
        parentCourseName = state.value.parentCourseName.orEmpty(),
        parentSubCourseId = state.value.parentSubCourseId,
        parentSubCourseName = state.value.parentSubCourseName.orEmpty(),
    )
    /**
     * The passed and quit events share this shape. The passed one carries score and XP, while
     * eventStoryQuit sends null for both.
     */
    private fun eventStoryPassed(score: Int, xp: Int) {
        eventTracker.trackSessionEngagement(
            sessionId = state.value.sessionId,
            sessionName = state.value.storyTitle.orEmpty(),
            action = "passed",
            type = "story",
            score = score,
            xp = xp,
            parentLessonId = state.value.lessonId,
            parentCourseId = state.value.parentCourseId,
            parentCourseName = state.value.parentCourseName.orEmpty(),
            parentSubCourseId = state.value.parentSubCourseId,
            parentSubCourseName = state.value.parentSubCourseName.orEmpty(),
            timeSpendSeconds = getSessionSpendTime())
    }
    private fun eventStoryQuit() {
        eventTracker.trackSessionEngagement(
            sessionId = state.value.sessionId,
            sessionName = state.value.storyTitle.orEmpty(),
            action = "quited",
            type = "story",
            score = null,
            xp = null,
            parentLessonId = state.value.lessonId,
            parentCourseId = state.value.parentCourseId,
            parentCourseName = state.value.parentCourseName.orEmpty(),
            parentSubCourseId = state.value.parentSubCourseId,
            parentSubCourseName = state.value.parentSubCourseName.orEmpty(),
            timeSpendSeconds = getSessionSpendTime())
    }
    /**
     * Listeners are detached first, so MediaController no longer calls into this instance. The
     * saved snapshot is removed on externalScope because viewModelScope is cancelled when the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        mediaController.clearListeners()
        externalScope.launch(Dispatchers.IO) {
            removeAppStateUseCase.invoke(
                "STORY_LAST_RESULT_DATA",
                getViewModelName()
            )
        }
        super.onCleared()
    }
}
