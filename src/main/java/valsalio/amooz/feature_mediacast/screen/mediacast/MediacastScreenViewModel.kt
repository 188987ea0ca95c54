/*
 * Runs a mediacast player screen. It loads a mediacast by id and picks its audio or video, then
 * either streams it or downloads it first. It also downloads timed subtitle JSON and analyzes the
 * sentences against the learner's lexeme states. All screen data lives in one MediacastScreenState
 * flow, and one-off snackbars and bottom-sheet commands go out through uiEvent. init, or reInit
 * for another session, seeds the state from the saved navigation args and calls getData;
 * listenToSessionTime attaches the controller listeners once media is ready.
 * calculateSessionResultAndFinish runs once per session, from exit or onCleared, and passes the
 * counted time, XP and progress to a use case; reInit must reset every plain field alongside the
 * state.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.net.ssl.SSLHandshakeException
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.reflect.KFunction
import kotlin.reflect.KFunction0
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import valsalio.amooz.common.R
import valsalio.amooz.common.R as COMMON_R
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.component.SnackBarDefaults
import valsalio.amooz.common.compose.LocalSnackBarProviderInfo
import valsalio.amooz.common.extension.add
import valsalio.amooz.common.extension.mapToImmutable
import valsalio.amooz.common.extension.remove
import valsalio.amooz.common.model.AiAssistantModel
import valsalio.amooz.common.model.AiAssistantTypeModel
import valsalio.amooz.common.model.LexemeContextTranslationType
import valsalio.amooz.common.model.LexemeModalAndToolTipModel
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.model.ShoppingTypeModel
import valsalio.amooz.common.model.media.MediaContentType
import valsalio.amooz.common.model.media.MediaLoadMode
import valsalio.amooz.common.model.media.MediacastSettingModel
import valsalio.amooz.common.model.media.ScrollType
import valsalio.amooz.common.model.media.SubtitleType
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.common.navigation.navType.AIScreenType
import valsalio.amooz.common.navigation.navType.AiAssistantNavType
import valsalio.amooz.common.navigation.navType.MediacastNavType
import valsalio.amooz.common.navigation.navType.SelectedSentenceModel
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.common_domain.EventTracker
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver
import valsalio.amooz.common_domain.downloader.DownloadManager
import valsalio.amooz.common_domain.downloader.DownloadManagerListener
import valsalio.amooz.common_domain.extension.findWithIndex
import valsalio.amooz.common_domain.extension.getNeighbor
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.extension.update
import valsalio.amooz.common_domain.model.DownloadableItem
import valsalio.amooz.common_domain.model.DownloadablePriority
import valsalio.amooz.common_domain.model.DownloadableStatus
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.PlayItemSetting
import valsalio.amooz.common_domain.model.PlayerState
import valsalio.amooz.common_domain.model.RepeatMode
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.StoreSlugEntity
import valsalio.amooz.common_domain.model.StoreTypeEntity
import valsalio.amooz.common_domain.model.firstSuccessData
import valsalio.amooz.common_domain.usecase.CanShowVpnWarningUseCase
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase
import valsalio.amooz.feature_home.usecase.CanNavigateToSessionUseCase
import valsalio.amooz.feature_home.usecase.GetNextSessionUseCase
import valsalio.amooz.feature_home_domain.model.CourseEntity
import valsalio.amooz.feature_home_domain.model.LessonEntity
import valsalio.amooz.feature_home_domain.model.SessionEntity
import valsalio.amooz.feature_home_domain.model.SessionTypeEntity
import valsalio.amooz.feature_home_domain.usecase.GetCourseSessionsUseCase
import valsalio.amooz.feature_home_domain.usecase.GetCurrentCourseFlowUseCase
import valsalio.amooz.feature_home_domain.usecase.GetLessonUseCase
import valsalio.amooz.feature_leitner.model.LexemeModalModel
import valsalio.amooz.feature_leitner_domain.model.LexemeStateEntity
import valsalio.amooz.feature_leitner_domain.usecase.GetNonExistsLexemeDefinitionsUseCase
import valsalio.amooz.feature_leitner_domain.usecase.SetLexemeStateUseCase
import valsalio.amooz.feature_mediacast.mapper.toHighlightableType
import valsalio.amooz.feature_mediacast.model.AnalizedMediacastSentenceModel
import valsalio.amooz.feature_mediacast.model.CookedModel
import valsalio.amooz.feature_mediacast.model.ScreenMode
import valsalio.amooz.feature_mediacast.usecase.AnalyzeMediacastSentencesUseCase
import valsalio.amooz.feature_mediacast_domain.model.LexemeWithStateEntity
import valsalio.amooz.feature_mediacast_domain.model.MediacastEntity
import valsalio.amooz.feature_mediacast_domain.usecase.GetLexemeStateUseCase
import valsalio.amooz.feature_mediacast_domain.usecase.GetMediacastUseCase
import valsalio.amooz.feature_mediacast_domain.usecase.SetMediacastExperienceAndSyncBackgroundUseCase
import valsalio.amooz.feature_shared.component.sentence.model.HighlightableText
import valsalio.amooz.feature_shared_domain.CookedTextTime
import valsalio.amooz.feature_shared_domain.PlayItem
import valsalio.amooz.feature_shared_domain.PlayItemInfo
import valsalio.amooz.feature_shared_domain.VideoController
import valsalio.amooz.feature_shop_domain.usecase.DoIHaveProductUseCase
import valsalio.amooz.feature_shop_domain.usecase.GetBoosterRemainingTimeUseCase
import valsalio.amooz.log.LogType
import valsalio.amooz.log.log

/**
 * ViewModel for one mediacast session at a time. It takes the navigation contracts, the saved
 * state holding the "args" entry, the shared VideoController, and use cases for mediacast data,
 * lexeme states, stored settings, course navigation, store checks and the booster.
 */
class MediacastScreenViewModel @Inject constructor(
    private val screenContracts: Screen.Mediacast.Contracts,
    private val savedStateHandle: SavedStateHandle,
    val videoController: VideoController,
    private val analyzeMediacastSentencesUseCase: AnalyzeMediacastSentencesUseCase,
    private val getLexemeStateUseCase: GetLexemeStateUseCase,
    private val setLexemeStateUseCase: SetLexemeStateUseCase,
    private val doIHaveProductUseCase: DoIHaveProductUseCase,
    private val getNonExistsLexemeDefinitionsUseCase: GetNonExistsLexemeDefinitionsUseCase,
    private val getMediacastUseCase: GetMediacastUseCase,
    private val setAppStateUseCase: SetAppStateUseCase,
    private val getAppStateUseCase: GetAppStateUseCase,
    private val canShowVpnWarningUseCase: CanShowVpnWarningUseCase,
    private val resourceProvider: ResourceProvider,
    private val downloadManager: DownloadManager,
    private val eventTracker: EventTracker,
    private val setMediacastExperienceAndSyncBackgroundUseCase: SetMediacastExperienceAndSyncBackgroundUseCase,
    private val getBoosterRemainingTimeUseCase: GetBoosterRemainingTimeUseCase,
    private val getCourseSessionsUseCase: GetCourseSessionsUseCase,
    private val getCurrentCourseUseCase: GetCurrentCourseFlowUseCase,
    private val getLessonUseCase: GetLessonUseCase,
    private val getNextSessionUseCase: GetNextSessionUseCase,
    internal val canNavigateToSessionUseCase: CanNavigateToSessionUseCase,
    private val utilProvider: UtilProvider,
) : BaseViewModel() {

    // Every change goes through _state.update, so each copy is derived from the latest value;
    // internal visibility lets other code in this module read and write it.
    internal val _state = MutableStateFlow(MediacastScreenState())
    internal val state: StateFlow<MediacastScreenState> = _state.asStateFlow()

    // Created with no replay and no buffer, so emit waits until the current collectors take the
    // event, and an event sent while nobody collects is lost.
    private val _uiEvent = MutableSharedFlow<MediacastScreenEvent>()
    val uiEvent: SharedFlow<MediacastScreenEvent> = _uiEvent.asSharedFlow()

    // Navigation and service callbacks are built once from screenContracts at construction and
    // exposed as plain function values; continueToNextSession is a bound reference to the contract
    // method.
    val startMediaService: () -> Unit = MediacastScreenViewModelStartMediaService(screenContracts)
    val stopMediaService: () -> Unit = MediacastScreenViewModelStopMediaService(screenContracts)
    val continueToNextSession: (String?) -> Unit = screenContracts::continueToNextSession
    val onOpenShopping: (ShoppingNavType) -> Unit = MediacastScreenViewModelOnOpenShopping(screenContracts)
    val onNavigateToUnSafeDirectPurchase: () -> Unit = MediacastScreenViewModelOnNavigateToUnSafeDirectPurchase(screenContracts)
    val onNavigateToAskFromAI: (AiAssistantNavType) -> Unit = MediacastScreenViewModelOnNavigateToAskFromAI(screenContracts)
    val onReport: (ReportModel) -> Unit = MediacastScreenViewModelOnReport(screenContracts)

    // Set from outside and used only to announce the session XP; while it is null no XP message is
    // shown.
    var localSnackBar: LocalSnackBarProviderInfo? = null
    // Cache of lexeme states for this mediacast, filled by resetCookedText and
    // onConfirmUnMarkationDialog and patched by updateLexemeState; while it is null both
    // updateLexemeState overloads change nothing.
    var lexemeStates: MutableList<LexemeWithStateEntity>? = null
    // Every lexeme id the server lists for the mediacast; haveBlueLexeme compares its size with
    // the size of the state cache.
    var allLexemesIds: List<Int>? = emptyList()
    // Latest player snapshot; calculateSessionTime and calculateSessionProgress read isPlaying,
    // progress and currentPosition from it.
    var playState: PlayerState = PlayerState()
    // Parsed subtitle document; resetCookedText reports error reason 3 while it or its content is
    // null.
    var cookedModel: CookedModel? = null
    // Wall-clock stamp of the latest calculateSessionTime call made while playing; it is cleared
    // once that span has been added to sessionTime.
    var lastPlayTime: Long? = null
    var lastIsPlaying: Boolean? = null
    // Parent job of the player listeners; cancelling it also cancels the two listener coroutines
    // launched inside it.
    var listenToSessionTimeJob: Job? = null
    // While false, the next calculateSessionProgress call made during playback seeks to
    // playerPositionMillisecond and reapplies player settings; retries set it back to false so
    // playback resumes at the saved position.
    var isSeekedForFirstTime = false
    // Mirrors the autoPlayNext setting; when false, the finish listener neither reports a passed
    // session nor looks up the next one.
    var isAutoPlayNextEnabled = true

    // Stamped by startMediaServicePeriod each time the media service is started.
    var serviceLastStartTime: Long? = null

    // Position to seek to on first play: the stored position from the mediacast response, or the
    // player position captured before a playback retry.
    var playerPositionMillisecond: Long = 0L

    // Read from SavedStateHandle on every call, so args written by reInit are seen at once; null
    // when no args are stored.
    fun args(): MediacastNavType? = savedStateHandle.get<MediacastNavType>("args")

    // Set when a lexeme request paused playback, so that onLexemeModalResult resumes it
    // afterwards.
    var resumeAfterOnLexemeModalResult = false

    // Milliseconds of listening counted so far; it drives the seconds reported at the end and the
    // minute part of the XP.
    var sessionTime = 0L

    // When true, finishing the session leaves the video controller running with its listeners
    // attached.
    var isConfirmNextSession = false

    // Both ids fall back to 0 when args or the id are missing; reInit reassigns them after writing
    // new args.
    var sessionId: Int = args()?.sessionId ?: 0

    var lessonId: Int = args()?.lessonId ?: 0

    // Decides whether ready media starts playing at once (only when not in the foreground) and
    // whether next-session handling fetches a suggestion or navigates in the background; nothing
    // in this class changes it.
    var isActivityInForeground = true

    // Wall-clock start of the screen visit; the engagement events report the seconds elapsed since
    // then.
    private var sessionStartTime: Long = System.currentTimeMillis()

    // Becomes true once player progress reaches 0.9 and then stays true;
    // calculateSessionResultAndFinish returns it.
    var isSessionCompleted = false

    // Highest progress seen, from 0 to 1; it jumps to 1 once progress reaches 0.9 and is reported
    // as a whole percent.
    var maxPlayerProgress = 0f

    // Stops onExitInMiddle from running twice and stops startMediaServicePeriod from restarting
    // the service during exit.
    var isExiting = false

    // Lets calculateSessionResultAndFinish run its body only once; later calls only return
    // isSessionCompleted.
    var isCalculateSessionResultFinished = false

    // While select mode is on, snackbars get 16 dp horizontal and 80 dp vertical padding; outside
    // it the padding is null.
    private val padding: PaddingValues?
        get() = if (state.value.onSelectMode)
            PaddingValues(horizontal = 16.dp, vertical = 80.dp)
        else null

    // Batch retries left for failed subtitle downloads; once it reaches 0, the next failure
    // reports error reason 2.
    var maxDowloadRetryCount = 5

    // Sentence timings built by resetCookedText; ids run 0, 1, 2 over items that carry a sentence,
    // so a sentence index is also its position in this list.
    private var cookedTextTime: List<CookedTextTime> = emptyList()

    // Lexeme ids of the current mediacast, stored before the subtitle downloads start and used to
    // query their states.
    private var lexemeIds: List<Int> = emptyList()

    // URLs whose subtitle download failed and that wait for the next batch retry; the same URL is
    // never added twice.
    var failedDowloadResList = arrayListOf<String>()

    // Pending 2-second batch retry; each new failure cancels and restarts it, so failures that
    // arrive close together share one retry.
    var retryDownloadResJob: Job? = null

    // Time of the last accepted next-session request; it is also set at construction and in
    // reInit, so requests in the first second are ignored.
    var lastNextSessionRequestTime = System.currentTimeMillis()

    // Tracks the delayed subtitle rebuild started by resetCookedTextWithDelay.
    private var tryingLoadCookedTextJob: Job? = null

    //region media download variables
    private var retryCountForDownloadMedia = 3
    // Pending delayed error; a newer call cancels it, so only the latest reason is shown.
    internal var setLoadingBoxStateErrorWithDelayJob: Job? = null
    //endregion

    // Runs before the playback variables below are initialized.
    init {
        init()
    }

    //region media playback variables
    private var canShowVpnAlarmMessage = true
    // Automatic playback retries left for network-type errors; onRetry and reInit restore it to 3.
    internal var retryCountForPlayback = 3
    // Set when playback has failed for good, so that onRetry retries playback instead of reloading
    // data or media.
    internal var retryForPlay = false
    // Sum of lastStudyXp from lexeme modals the user answered in this session; calculateSessionXp
    // adds it to the listening minutes.
    private var wordsLastStudyXp = 0f
    //endregion

    fun reInit(lesson: LessonEntity, session: SessionEntity) {
        // Switches the ViewModel to another session without recreating it. The parent course
        // fields are copied first because the state is replaced by a fresh one. Counters, flags,
        // retry budgets and jobs go back to their start values, while isActivityInForeground and
        // localSnackBar are kept.
        val preservedParentCourseId = state.value.parentCourseId
        val preservedParentCourseName = state.value.parentCourseName
        val preservedParentSubCourseId = state.value.parentSubCourseId
        val preservedParentSubCourseName = state.value.parentSubCourseName

        _state.update { MediacastScreenState() }
        lexemeStates = null
        allLexemesIds = emptyList()
        cookedModel = null
        resumeAfterOnLexemeModalResult = false
        sessionTime  = 0L
        playState = PlayerState()
        lastPlayTime = null
        lastIsPlaying = null
        listenToSessionTimeJob?.cancel()
        listenToSessionTimeJob = null
        isSeekedForFirstTime = false
        isAutoPlayNextEnabled = true
        playerPositionMillisecond = 0L
        wordsLastStudyXp = 0f
        isConfirmNextSession = false
        isSessionCompleted = false
        maxPlayerProgress = 0f
        isExiting = false
        isCalculateSessionResultFinished = false
        sessionStartTime = System.currentTimeMillis()
        cookedTextTime = emptyList()
        lexemeIds = emptyList()
        maxDowloadRetryCount = 5
        failedDowloadResList = arrayListOf()
        retryDownloadResJob?.cancel()
        retryDownloadResJob = null
        lastNextSessionRequestTime = System.currentTimeMillis()
        serviceLastStartTime = null
        retryCountForPlayback = 3
        retryCountForDownloadMedia = 3
        retryForPlay = false
        tryingLoadCookedTextJob?.cancel()
        tryingLoadCookedTextJob = null
        setLoadingBoxStateErrorWithDelayJob?.cancel()
        setLoadingBoxStateErrorWithDelayJob = null

        // A session without a mediacast_id is stored with -1; init reads these args back through
        // args() to load the new mediacast.
        savedStateHandle["args"] = MediacastNavType(
            session.mediacast_id ?: -1, session.id, session.title.orEmpty(), lesson.id,
            preservedParentCourseId, preservedParentCourseName,
            preservedParentSubCourseId, preservedParentSubCourseName,session.imageUrl
        )
        sessionId = args()?.sessionId ?: 0
        lessonId = args()?.lessonId ?: 0
        init()
    }

    // Seeds the state from the navigation args and starts the data load; without args nothing is
    // loaded, but the VPN check and the media service start still run. The permission to warn is
    // fetched before connectivity is observed, so the first status already sees the right flag.
    fun init() {
        args()?.let { args ->
            _state.update { prev ->
                prev.copy(
                    mediacastId = args.mediacastId,
                    parentCourseId = args.parentCourseId,
                    parentCourseName = args.parentCourseName,
                    parentSubCourseId = args.parentSubCourseId,
                    parentSubCourseName = args.parentSubCourseName,
                    mediacastTitle = args.sessionTitle,
                    playItemInfo = PlayItemInfo(
                        title = args.sessionTitle.orEmpty(),
                        description = args.parentCourseName.orEmpty(),
                        imageUrl = args.imageUrl.orEmpty(),
                        sessionId = args.sessionId ?: 0
                    )
                )
            }
            // getData reads mediacastId from the state written just above, so the update must come
            // first.
            getData()
        }
        viewModelScope.launch {
            canShowVpnAlarmMessage = canShowVpnWarningUseCase(getViewModelName())
            onNetworkConnectivityChanged()
        }
        // Runs on every init and reInit, whether or not args exist.
        startMediaService()
    }
    // Only an available network with a VPN in use triggers the snackbar, and only while the flag
    // set from canShowVpnWarningUseCase allows it.
    private fun onNetworkConnectivityChanged() {
        observeNetworkConnectivity { status ->
            if (status is NetworkConnectivityObserver.Status.Available && status.vpnInUse && canShowVpnAlarmMessage) {
                // Warn about the VPN only once
                _uiEvent.emit(
                    MediacastScreenEvent.ShowSnackBar(
                        SnackBarData(
                            message = resourceProvider.getString(R.string.vpnAlarmTitle),
                        )
                    )
                )
                canShowVpnAlarmMessage = false
            }
        }
    }

    // Takes one of three retry paths chosen by state. After a final playback failure, the counter
    // is refilled and the first-seek flag cleared, so the player jumps back to
    // playerPositionMillisecond once it plays; subtitles are reapplied and the loading box returns
    // to success after 200 ms. While media is downloading, the download budget is refilled and the
    // download restarted. Otherwise the whole mediacast is loaded again.
    fun onRetry() = Launch {
        if (retryForPlay){
            _state.update { it.copy(loadingState = LoadingBoxState.Loading) }
            retryCountForPlayback = 3
            retryForPlay = false
            isSeekedForFirstTime = false
            videoController.retryPlay(state.value.playItem)
            resetCookedText()
            delay(200)
            _state.update { it.copy(loadingState = LoadingBoxState.Success) }
            return@Launch
        }
        if (state.value.isMediaDownloading){
            retryCountForDownloadMedia = 3
            downloadMedias()
            return@Launch
        }
        _state.update { it.copy(loadingState = LoadingBoxState.Loading) }
        getData()
    }

    // endregion
    private fun getData() = viewModelScope.launch {
        // Loads the stored settings first, with isMediaTypeChanged true, so the saved audio or
        // video preference decides what getMedia picks. In stream mode the play item is ready at
        // once with progress 1; in download mode playback waits for downloadMedias. Subtitle
        // downloads and the booster check follow, and a failed query reports error reason 0.
        // Without a mediacastId nothing happens.
        val id = state.value.mediacastId?: return@launch
        val setting = getPlayerSettings()
        loadSettings(setting, true)
        val queryResponse = getMediacastUseCase(id, getViewModelName())
        if (queryResponse.isSuccessful()) {
            (queryResponse as Response.Success<MediacastEntity>).data?.let { result ->
                val video = result.media.find { it.mime.startsWith("video") }?.url
                val audio = result.media.find { it.mime.startsWith("audio") }?.url
                allLexemesIds = result.lexemes
                playerPositionMillisecond = result.playerPositionMillisecond
                _state.update { 
                    it.copy(
                        loadingState = LoadingBoxState.Success,
                        mediacastTitle = state.value.mediacastTitle?: result.title,
                        video = video,
                        audio = audio,
                    ) 
                }
                if (setting.mediaLoadMode == MediaLoadMode.stream) {
                    val media = getMedia()
                    _state.update { it.copy(
                        playItem = PlayItem(media.first?:"", playInBackground = true),
                        downloadProgress = 1,
                        isMediaDownloading = false,
                        mediaContentType = media.second,
                        mediacastSetting = it.mediacastSetting.copy(mediaContentType = media.second)
                    ) }
                    // Starts playback here only when the screen is in the background; in the
                    // foreground this call is skipped.
                    if (!isActivityInForeground) {
                        videoController.play(state.value.playItem)
                    }
                    listenToSessionTime()
                }
                if (setting.mediaLoadMode == MediaLoadMode.download) {
                    downloadMedias()
                }
                // Subtitle downloads start in both load modes.
                downloadRes(result)
                getBoosterRemainingTime()
            }
        }
        if (queryResponse.isError()) {
            setLoadingBoxStateError(0)
        }
    }

    // Picks the URL to play and the type it really is. The preferred type in state wins when its
    // URL is non-empty; otherwise the other type is used. Example: preferred video, video null and
    // audio "a.mp3" give ("a.mp3", audio). When both are missing, the result is the other type
    // with a null URL.
    fun getMedia(): Pair<String?, MediaContentType>{
        return if (state.value.mediaContentType == MediaContentType.video) {
            if (state.value.video.isNullOrEmpty()) {
                Pair(state.value.audio, MediaContentType.audio)
            } else {
                Pair(state.value.video, MediaContentType.video)
            }
        } else {
            if (state.value.audio.isNullOrEmpty()) {
                Pair(state.value.video, MediaContentType.video)
            } else {
                Pair(state.value.audio, MediaContentType.audio)
            }
        }
    }

    // Asks the UI through uiEvent to show the bottom sheet.
    fun onMenuClick() = viewModelScope.launch {
        showBottomSheet()
    }

    // Downloads the chosen media file and switches the play item to that URL when it finishes,
    // then starts the listeners. Progress updates go to downloadProgress. A failure for this URL
    // calls this method again while retryCountForDownloadMedia lasts, then reports error reason 5.
    // Nothing happens when there is no media URL.
    internal fun downloadMedias() {
        val (mediaUrl, mediaType) = getMedia()
        if (mediaUrl.isNullOrEmpty()) return
        _state.update {
            it.copy(
                isMediaDownloading = true,
                mediaContentType = mediaType
            )
        }
        downloadManager.download(
            mediaUrl,
            DownloadablePriority.HIGH,
            object : DownloadManagerListener {
                override fun onDownloadListener(
                    status: DownloadableStatus,
                    item: DownloadableItem,
                    exception: Exception?,
                ) {
                    when(status) {
                        DownloadableStatus.Success -> {
                            _state.update {it.copy(
                                isMediaDownloading = false,
                                playItem = PlayItem(mediaUrl, playInBackground = true),
                                downloadProgress = 1,
                                mediaContentType = mediaType
                            ) }
                            // As in getData, playback starts here only when the screen is in the
                            // background.
                            if (!isActivityInForeground) {
                                videoController.play(state.value.playItem)
                            }
                            listenToSessionTime()
                        }
                        DownloadableStatus.Downloading -> {
                            _state.update { it.copy(
                                downloadProgress = item.progress
                            ) }
                        }
                        is DownloadableStatus.Failed -> {
                            // Failures for other URLs that reach this listener are ignored.
                            if (item.url != mediaUrl) return
                            if (retryCountForDownloadMedia > 0) {
                                retryCountForDownloadMedia--
                                Launch { downloadMedias() }
                            } else {
                                setLoadingBoxStateError(5)
                            }
                        }
                        else -> {}
                    }
                }
            })
    }

    // Keeps only cooked text entries ending in ".json" and downloads them with high priority.
    private fun downloadRes(result: MediacastEntity) {
        lexemeIds = result.lexemes
        downloadRes(result.coocked_text.filter { it.url.endsWith(".json") }.map { it.url })
    }

    // Downloads every URL with one shared listener: queued or downloading items set the subtitle
    // box to loading, failures go to the batch retry, and a finished item is parsed by
    // setCookedText. Returns the items reported by the download manager.
    private fun downloadRes(list: List<String>): List<DownloadableItem> = downloadManager.download(
        list,
        DownloadablePriority.HIGH,
        object : DownloadManagerListener {
            override fun onDownloadListener(
                status: DownloadableStatus,
                item: DownloadableItem,
                exception: Exception?,
            ) {
                when(status) {
                    DownloadableStatus.Queue, DownloadableStatus.Downloading -> {
                        _state.update { it.copy(cookedTextLoadingState = LoadingBoxState.Loading) }
                    }
                    is DownloadableStatus.Failed -> {
                        retryDownloadingCookedText(item.url)
                    }
                    DownloadableStatus.Success -> {
                        setCookedText(item)
                    }
                    DownloadableStatus.Cancel, DownloadableStatus.Idle, DownloadableStatus.Start -> {/*nothing*/}
                }
            }
        })

    // Collects the failed URL and restarts the 2-second timer. Example: starting from 5, five
    // batch retries can run; after the fifth, another failure reports error reason 2 and the
    // failed URLs stay in the list for retryLoadingCookedText.
    private fun retryDownloadingCookedText(url: String) {
        retryDownloadResJob?.cancel()
        if (!failedDowloadResList.contains(url)) failedDowloadResList.add(url)
        if (maxDowloadRetryCount == 0) {
            setLoadingBoxStateError(2)
        } else {
            // Wait a little, then download all failed resources again in one go
            retryDownloadResJob = viewModelScope.launch {
                delay(2000)
                ensureActive()
                if (isActive) {
                    downloadManager.clearListeners(failedDowloadResList)
                    downloadRes(failedDowloadResList)
                    // The budget is spent and the list emptied only when the delayed batch
                    // actually runs.
                    maxDowloadRetryCount--
                    failedDowloadResList = arrayListOf()
                }
            }
        }
    }

    // Manual retry of subtitle downloads using failedDowloadResList as it stands, without touching
    // the retry budget; a batch retry that already ran has emptied the list.
    fun retryLoadingCookedText() {
        _state.update { it.copy(cookedTextLoadingState = LoadingBoxState.Loading) }
        downloadRes(failedDowloadResList)
    }

    // Called once media is ready and after each audio/video switch. Cancelling the old job first
    // means the listeners never run twice for the same screen.
    fun listenToSessionTime() {
        listenToSessionTimeJob?.cancel()
        lastIsPlaying = null
        listenToSessionTimeJob = viewModelScope.launch {
            videoController.setPlayItemInfo(state.value.playItem, state.value.playItemInfo)
            // Acts only when auto-play-next is on and the finished item is still the current one,
            // so a finish from an item replaced by a switch is ignored.
            videoController.setOnFinishedListener { item ->
                if (isAutoPlayNextEnabled && item == state.value.playItem) {
                    // The XP reported here is computed from the time counted so far.
                    eventMediacastPassed((calculateSessionXp()))
                    getNextSessionData()
                }
            }
            // Both listeners run as children of listenToSessionTimeJob, so cancelling that job
            // stops them.
            launch(block = PlayerStateListener(this@MediacastScreenViewModel))
            launch(block = PlayingStateListener(this@MediacastScreenViewModel))
        }
    }

    // Handles a player error. calculateSessionTime runs first so the time up to the failure is
    // counted. An unknown host, SSL handshake or socket timeout, found as the error's cause or as
    // that cause's cause, retries the same item after 1 second, up to retryCountForPlayback times.
    // After that, retryForPlay is set and error reason 6 is shown after 500 ms. Any other error
    // skips retries and shows reason 1 after the same delay.
    suspend fun showPlaybackError(error: Exception) {
        calculateSessionTime()
        // Network failures are retried while retries are left; anything else is shown at once
        when {
            error.cause is UnknownHostException ||
                    error.cause?.cause is UnknownHostException
            -> {
                if (retryCountForPlayback > 0) {
                    delay(1000)
                    // Saving the position and clearing the first-seek flag makes
                    // calculateSessionProgress seek back here once the retried item plays.
                    playerPositionMillisecond = playState.currentPosition
                    isSeekedForFirstTime = false
                    videoController.retryPlay(state.value.playItem)
                    retryCountForPlayback -= 1
                } else {
                    retryForPlay = true
                    setLoadingBoxStateErrorWithDelay(6)
                    log(
                        error,
                        true,
                        message = "playbackError: sessionId= $sessionId, url= ${videoController.playingItem?.url}",
                        logType = LogType.Error
                    )
                }
            }

            error.cause is SSLHandshakeException ||
                    error.cause?.cause is SSLHandshakeException
            -> {
                if (retryCountForPlayback > 0) {
                    delay(1000)
                    playerPositionMillisecond = playState.currentPosition
                    isSeekedForFirstTime = false
                    videoController.retryPlay(state.value.playItem)
                    retryCountForPlayback -= 1
                } else {
                    retryForPlay = true
                    setLoadingBoxStateErrorWithDelay(6)
                    log(
                        error,
                        true,
                        message = "playbackError: sessionId= $sessionId, url= ${videoController.playingItem?.url}",
                        logType = LogType.Error
                    )
                }
            }

            error.cause is SocketTimeoutException ||
                    error.cause?.cause is SocketTimeoutException
            -> {
                if (retryCountForPlayback > 0) {
                    delay(1000)
                    playerPositionMillisecond = playState.currentPosition
                    isSeekedForFirstTime = false
                    videoController.retryPlay(state.value.playItem)
                    retryCountForPlayback -= 1
                } else {
                    retryForPlay = true
                    setLoadingBoxStateErrorWithDelay(6)
                    log(
                        error,
                        true,
                        message = "playbackError: sessionId= $sessionId, url= ${videoController.playingItem?.url}",
                        logType = LogType.Error
                    )
                }
            }

            else -> {
                retryForPlay = true
                setLoadingBoxStateErrorWithDelay(1)
                log(
                    error,
                    true,
                    message = "playbackError: sessionId= $sessionId, url= ${videoController.playingItem?.url}",
                    logType = LogType.Error
                )
            }
        }
    }

    // A second call within 500 ms cancels the first, so only the last reason reaches the loading
    // box.
    fun setLoadingBoxStateErrorWithDelay(reason: Int) {
        setLoadingBoxStateErrorWithDelayJob?.cancel()
        setLoadingBoxStateErrorWithDelayJob = Launch {
            delay(500)
            ensureActive()
            setLoadingBoxStateError(reason)
        }
    }

    // Records the reason with the event tracker and switches the main loading box to error. The
    // reasons used are 0 for a failed query, 1 for another playback error, 2 when subtitle retries
    // run out, 3 for no subtitle content, 4 for an exception while building subtitles, 5 when
    // media download retries run out and 6 when network playback retries run out.
    fun setLoadingBoxStateError(reason: Int) {
        _state.update {
            eventTracker.trackMediacastError(reason.toString())
            it.copy(loadingState = LoadingBoxState.Error, errorReason = reason)
        }
    }

    // Needs a course id (the sub-course first, else the course) and a session id in the args; a
    // request less than 1 second after the last accepted one is dropped. In the foreground the
    // neighbor session is fetched into nextSession; in the background the next session is opened
    // directly.
    fun getNextSessionData() = args()?.let { type ->
        (type.parentSubCourseId ?: type.parentCourseId)?.let { courseId ->
            type.sessionId?.let { sessionId ->
                // Ignore requests made within a second of the previous one
                if (System.currentTimeMillis() - lastNextSessionRequestTime > 1000) {
                    if (isActivityInForeground)
                        getNextSessionData(courseId, sessionId)
                    else
                        onConfirmNextSessionBackGround()
                    lastNextSessionRequestTime = System.currentTimeMillis()
                }
            }
        }
    }

    // Loads the course's sessions and stores the neighbor that getNeighbor(1) finds for the
    // current session id; a failed or empty response leaves nextSession untouched.
    fun getNextSessionData(courseId: Int, sessionId: Int) = viewModelScope.launch {
        val response = getCourseSessionsUseCase(courseId, getViewModelName())
        if (response.isSuccessful()) {
            (response as Response.Success).data?.let { data ->
                val neighbor = data.getNeighbor(1) { it.id == sessionId }
                _state.update { it.copy(nextSession = neighbor) }
            }
        }
    }

    // A call made while playing only stamps lastPlayTime; the first call made while not playing
    // adds the time since that stamp and clears it. Example: a playing call at 10 000 ms and a
    // paused call at 14 000 ms add 4 000 ms; a paused call with no stamp adds nothing. Progress is
    // updated first on every call.
    fun calculateSessionTime() {
        log("calculatingSessionTime sessionTime: $sessionTime")
        calculateSessionProgress()
        if (playState.isPlaying) {
            lastPlayTime = System.currentTimeMillis()
            log("calculatingSessionTime playing")
        } else {
            val startedTimeMillisecond = lastPlayTime ?: return
            val endTimeMillisecond = System.currentTimeMillis()
            val scope: Long = lastPlayTime ?: System.currentTimeMillis()
            val deltaTime = endTimeMillisecond - scope
            log("calculatingSessionTime deltaTime: $deltaTime")
            lastPlayTime = null
            sessionTime += deltaTime
        }
    }

    // Starts the media service and stamps the time, except during exit or after the session was
    // marked finished.
    fun startMediaServicePeriod() {
        if (isExiting) return
        if (state.value.isFinished) return
        serviceLastStartTime = System.currentTimeMillis()
        @Suppress("UNCHECKED_CAST")
        (startMediaService as () -> Unit)()
    }

    // Parses the downloaded JSON into cookedModel on the IO dispatcher, then rebuilds the
    // subtitles from it.
    fun setCookedText(item: DownloadableItem) =
        viewModelScope.launch(Dispatchers.IO) {
            cookedModel = (resourceProvider.getRawJson(item.downloadedPath, CookedModel::class.java))
            resetCookedText()
        }

    // Rebuilds subtitles later when the controller has none for the play item. It does nothing
    // while the tracked job is active or subtitles are loading. After 2 seconds it stops if a
    // subtitle has appeared; otherwise it waits in 2-second steps while loading and then rebuilds.
    private fun resetCookedTextWithDelay() {
        if (tryingLoadCookedTextJob?.isActive == true) return
        if (state.value.cookedTextLoadingState == LoadingBoxState.Loading) return

        tryingLoadCookedTextJob =
            viewModelScope.launch {
                delay(2000L)
                if (videoController.haveSubtitle(state.value.playItem)) return@launch
                // Polls until the subtitle state leaves Loading; cancelling the job ends the wait.
                while (state.value.cookedTextLoadingState == LoadingBoxState.Loading) {
                    ensureActive()
                    delay(2000L)
                }
                ensureActive()
                resetCookedText()
                delay(5000L)
                tryingLoadCookedTextJob = null
            }
    }

    // Builds sentence models and timings from cookedModel. Lexeme states are fetched and cached
    // before the sentences are analyzed, so the styles reflect current states.
    // getNonExistsLexemeDefinitionsUseCase is called with the same ids, and its result is not used
    // here. The timings are then handed to the controller for the current play item. No content
    // gives error reason 3, and any exception gives reason 4.
    private suspend fun resetCookedText() {
        try {
            if (cookedModel?.content == null) {
                setLoadingBoxStateError(3)
                return
            }
            val analizedSentences =
                cookedModel
                    ?.content
                    ?.let {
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
                                    id = index++,
                                    start_time_millis = (start_time_millis * 1000).toLong(),
                                    end_time_millis = (end_time_millis * 1000).toLong(),
                                )
                            }
                        }
                    }
            _state.update { currentState ->
                currentState.copy(
                    cookedTextLoadingState = LoadingBoxState.Success,
                    simpleSentenceList =
                        analizedSentences
                            ?.simpleSentenceModelList
                            ?: persistentListOf(),
                    sentenceStyleList =
                        analizedSentences
                            ?.styles
                            ?: persistentListOf(),
                    haveBlueLexeme = haveBlueLexeme(),
                )
            }
            // Only the current play item gets these timings; setMediaContent attaches them again
            // after an item switch.
            videoController.setCookedText(state.value.playItem, cookedTextTime)
        } catch (e: Exception) {
            setLoadingBoxStateError(4)
            e.printStackTrace()
        }
        tryingLoadCookedTextJob = null
    }

    // Progress of 0.9 or more marks the session completed and sets the maximum to 1, so 0.93 is
    // reported as 100 percent. The first call seen while playing seeks to the saved position,
    // reapplies player settings and starts the service period. When the controller has no subtitle
    // for the item, a delayed rebuild is attempted.
    fun calculateSessionProgress() {
        val currentPlayerProgress = playState.progress
        if (currentPlayerProgress >= 0.9) {
            this.isSessionCompleted = true
            this.maxPlayerProgress = 1f
        }
        this.maxPlayerProgress = max(this.maxPlayerProgress, currentPlayerProgress)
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

    // Pauses when playing, resumes when paused and otherwise calls play; the state's isPlaying is
    // set to match each case.
    fun togglePlayer() {
        val currentState = state.value
        val playItem = currentState.playItem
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
                video = playItem,
            )
            _state.update {
                it.copy(
                    isPlaying = true,
                )
            }
        }
    }

    // Leaves select mode, then moves from normal to full portrait; any full mode, landscape
    // included, goes back to normal.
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

    // Moves from full portrait to full landscape, and from any other mode, normal included, to
    // full portrait.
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

    // Cycles keep_in_midle, then keep_in_page, then off, then back to the start; the choice is
    // saved and reported as a controller click.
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

    // Switches between audio and video when the other URL exists, returning true on a switch and
    // false otherwise. Leaving video always resets the screen mode to normal, even when no audio
    // is available.
    fun toggleAudioVideo(): Boolean = when (state.value.mediaContentType) {
        MediaContentType.audio -> {
            when {
                state.value.video.isNullOrEmpty().not() -> {
                    val playItem = PlayItem(
                        url = state.value.video ?: "",
                        playInBackground = true,
                    )
                    setMediaContent(
                        mediaContentType = MediaContentType.video,
                        playItem = playItem,
                    )
                }
                else -> false
            }
        }

        MediaContentType.video -> {
            val result = when {
                state.value.audio.isNullOrEmpty().not() -> {
                    val playItem = PlayItem(
                        url = state.value.audio ?: "",
                        playInBackground = true,
                    )
                    setMediaContent(
                        mediaContentType = MediaContentType.audio,
                        playItem = playItem,
                    )
                }

                else -> false
            }
            _state.update {
                it.copy(screenMode = ScreenMode.normal)
            }
            result
        }

        else -> false
    }

    // Moves playback to another item. The playing item is paused, or the state is marked not
    // playing; then the new item and type are stored, the subtitle timings are attached to it and
    // the listeners restarted. With autoPlay off, the playing item is paused again asynchronously.
    // Always returns true.
    private fun setMediaContent(
        mediaContentType: MediaContentType,
        playItem: PlayItem,
    ): Boolean {
        if (videoController.isPlaying) {
            videoController.playingItem?.let { videoController.pause(it) }
        } else {
            _state.update { it.copy(isPlaying = false) }
        }
        _state.update {
            it.copy(
                playItem = playItem,
                mediaContentType = mediaContentType,
            )
        }
        videoController.setCookedText(state.value.playItem, cookedTextTime)
        listenToSessionTime()
        if (state.value.autoPlay.not()) {
            Launch { videoController.playingItem?.let { videoController.pause(it) } }
        }
        return true
    }

    // Finishes the session if exit has not already done so; the flag inside makes a second run do
    // nothing.
    override fun onCleared() {
        calculateSessionResultAndFinish(true)
        super.onCleared()
    }

    // XP is the listening minutes plus the XP from answered lexemes, doubled with the booster and
    // rounded. Example: 150 000 ms is 2.5 minutes; with 1.2 word XP that is 3.7, doubled to 7.4,
    // rounded to 7.
    private fun calculateSessionXp(): Int {
        val totalMediacastMinute = sessionTime / 60000f
        val totalXp = totalMediacastMinute + wordsLastStudyXp
        val coefficient = if (state.value.doubleXp) 2 else 1
        return (totalXp * coefficient).roundToInt()
    }

    // Reports the session result once and returns whether it was completed. Marking the player as
    // not playing makes calculateSessionTime add the last running span. The use case receives the
    // position, whole seconds played (150 000 ms gives 150), completion, XP and the maximum
    // progress as a percent. Unless a next session was confirmed, the screen is marked finished
    // and the controller stopped. A positive XP is announced, and any exception is logged and
    // returns the completion flag.
    internal fun calculateSessionResultAndFinish(stopService: Boolean): Boolean {
        return try {
            when {
                // Already done, so the stored completion is returned and nothing is sent again.
                isCalculateSessionResultFinished -> isSessionCompleted

                else -> {
                    if (stopService) {
                        stopMediaService()
                    }
                    playState = playState.copy(isPlaying = false)
                    calculateSessionTime()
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
                    if (isConfirmNextSession.not()) {
                        _state.update { it.copy(isFinished = true) }
                        videoController.stop()
                        videoController.clearListeners()
                    }
                    if (sessionXp > 0) {
                        localSnackBar?.showMessage(
                            SnackBarData(
                                message = resourceProvider.getString(
                                    R.string.session_xp_message_with_value,
                                    sessionXp,
                                ),
                                icon = R.drawable.ic_stars_24dp,
                                backgroundColor = SnackBarDefaults.backgroundColorSuccess,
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

    // Turns on double XP when the booster use case reports a non-null remaining time.
    private fun getBoosterRemainingTime(): Job =
        viewModelScope.launch {
            if (getBoosterRemainingTimeUseCase(getViewModelName()).second != null) {
                _state.update {
                    it.copy(
                        doubleXp = true,
                    )
                }
            }
        }

    // Builds the lexeme request and shows it as a pop-up at the click position for pop-up types,
    // or through screenContracts.onLexemeRequest for the sheet types.
    fun onLexemeClicked(
        item: HighlightableText,
        sentenceIndex: Int,
        clickFrame: Rect,
        exactOffset: Offset,
    ) {
        Launch {
            val lexeme = onLexemeRequest(lexeme = item, sentenceIndex = sentenceIndex)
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

    // Gathers the sentence and translation data for a tapped word. Timings are numbered like
    // sentence ids, so sentenceIndex finds both the timing and the sentence text. Playback is
    // paused without logging, and a resume is flagged for later. Words due for review, or with no
    // context translation, always use the bottom sheet. Otherwise the stored
    // "translation_in_context" value is matched case-insensitively against remoteValue, falling
    // back to the bottom sheet.
    suspend fun onLexemeRequest(lexeme: HighlightableText, sentenceIndex: Int): LexemeModalAndToolTipModel {
            val orderedSentence = cookedTextTime.getOrNull(sentenceIndex)
            val sentenceContent = state.value.simpleSentenceList.firstOrNull { it.id == sentenceIndex }
            val sentenceInMainLanguage = sentenceContent?.text
            val sentenceInTranslateLanguage = sentenceContent?.translate
            val lexemeContextTranslation = lexeme.translation_in_context?.firstOrNull()?.text
            val isTimeToReview = lexeme.type.isTimeToReview
            if (videoController.isPlaying) {
                videoController.pauseWithoutLog(state.value.playItem)
                resumeAfterOnLexemeModalResult = true
            }
            val translationInContextType = getAppStateUseCase("translation_in_context", getTrackTag())
            val finalTranslationInContextType = if (isTimeToReview || lexemeContextTranslation.isNullOrEmpty()) {
                LexemeContextTranslationType.BottomSheet
            } else {
                try {
                    LexemeContextTranslationType.entries.firstOrNull {
                        it.remoteValue.equals(
                            translationInContextType,
                            ignoreCase = true
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                } ?: LexemeContextTranslationType.BottomSheet
            }
            return LexemeModalAndToolTipModel(
                lexemeId = lexeme.id,
                timeToReview = isTimeToReview,
                mediacastId = state.value.mediacastId ?: 0,
                start_time_millis = orderedSentence?.start_time_millis ?: 0,
                end_time_millis = orderedSentence?.end_time_millis ?: 0,
                sentenceText = sentenceInMainLanguage ?: "",
                sentenceTextTranslate = sentenceInTranslateLanguage,
                translate_in_context = lexemeContextTranslation,
                lexemeContextTranslationType = finalTranslationInContextType
            )
    }

    // Takes the modal's JSON result. The controller's playing item is set back to this screen's
    // item, and playback resumes on the main thread if the request paused it. The JSON is then
    // parsed into LexemeModalModel to update that word; a result that fails to parse is ignored.
    fun onLexemeModalResult(result: String) {
        videoController.playingItem = state.value.playItem
        if (resumeAfterOnLexemeModalResult) {
            viewModelScope.launch(Dispatchers.Main) {
                videoController.resumeWithoutLog(state.value.playItem)
                resumeAfterOnLexemeModalResult = false
            }
        }
        try {
            val model = Gson().fromJson(result, LexemeModalModel::class.java)
            model?.let {
                updateLexemeItem(it)
            }
        } catch (_: Exception) {

        }
    }

    // Adds one sentence id to the selection or removes it, and marks the matching sentence;
    // negative indexes are ignored. Playback pauses and the quote is hidden. Select mode stays on
    // while anything is selected or AI mode is on.
    fun onItemSelected(index: Int, selected: Boolean) {
        if (index <= -1) return
        videoController.pause(state.value.playItem)
        _state.update { it.copy(showQuote = false) }
        _state.update {
            it.copy(
                selectedItems =
                    if (selected) it.selectedItems.remove { index }.add { index }
                    else it.selectedItems.remove { index },
                simpleSentenceList = it.simpleSentenceList.update(
                    { item -> item.id == index },
                    { old ->
                        old.copy(
                            selected = selected
                        )
                    }
                ).toImmutableList()
            ).let {
                it.copy(onSelectMode = it.selectedItems.isNotEmpty() || state.value.askFromAI)
            }
        }

    }

    // Pauses playback and enters select mode, forcing the normal screen mode.
    fun showSelectMode() = Launch {
        videoController.pause(state.value.playItem)
        _state.update {
            it.copy(
                onSelectMode = true,
                screenMode = ScreenMode.normal,
            )
        }
    }

    // Joins the selected sentences in id order, following the subtitle type. With type both and
    // sentences A (translation a) and B (b) selected, the text is A, newline, a, a blank line, B,
    // newline, b. Ids with no sentence are skipped, and a sentence whose shown parts are blank
    // adds nothing.
    private fun appendSentenceToBuilder(): String {
        return state.value.selectedItems.sorted().withIndex().fold(StringBuilder()) { builder, (index, selectedId) ->
            val isLast = index == state.value.selectedItems.lastIndex
            val type = state.value.subtitleType
            val sentence = state.value.simpleSentenceList.find { selectedId == it.id } ?: return@fold builder
            val shouldAddMainLanguage = sentence.text.isNotBlank() &&
                    (type == SubtitleType.both || type == SubtitleType.main)
            val shouldAddTranslateLanguage = sentence.translate.isNotBlank() &&
                    (type == SubtitleType.both || type == SubtitleType.transtale)
            builder.apply {
                if (shouldAddMainLanguage) append(sentence.text)
                if (shouldAddMainLanguage && shouldAddTranslateLanguage) appendLine()
                if (shouldAddTranslateLanguage) append(sentence.translate)
                if (isLast.not() && (shouldAddMainLanguage || shouldAddTranslateLanguage)) appendLine().appendLine()
            }
        }.toString()
    }

    // Copies the selection to the clipboard; with nothing selected it only shows a hint. In AI
    // mode the selection is cleared but select mode stays on; otherwise select mode is left.
    fun onCopy() = Launch {
        if (state.value.selectedItems.isEmpty()) return@Launch _uiEvent.emit(MediacastScreenEvent.ShowSnackBar(
            SnackBarData(
                message = resourceProvider.getString(R.string.select_at_least_one_row_to_continue),
                backgroundColor = SnackBarDefaults.backgroundColorDefault,
                icon = R.drawable.ic_info,
                padding = padding
            )
        ))
        val text = appendSentenceToBuilder()
        val isCopied = utilProvider.copyToClipBoard(text, getViewModelName())
        if (isCopied) {
            _uiEvent.emit(MediacastScreenEvent.ShowSnackBar(
                SnackBarData(
                    message = resourceProvider.getString(R.string.text_copied_successfully),
                    backgroundColor = SnackBarDefaults.backgroundColorSuccess,
                    icon = R.drawable.ic_copy_black_24dp,
                    padding = padding.takeIf { state.value.askFromAI },
                )
            ))
        }
        if (state.value.askFromAI) {
            _state.update {
                it.copy(
                    simpleSentenceList = it.simpleSentenceList
                        .mapToImmutable { it.copy(selected = false) },
                    selectedItems = persistentListOf()
                )
            }
        } else {
            onExitSelectedMode()
        }
    }

    // Clears every selection mark and leaves both select mode and AI mode.
    private fun onExitSelectedMode() = Launch {
        _state.update {
            it.copy(
                simpleSentenceList = it.simpleSentenceList.mapToImmutable { item ->
                    item.copy(selected = false)
                },
                selectedItems = persistentListOf(),
                onSelectMode = false,
                askFromAI = false
            )
        }
    }

    // Back handling: it first leaves select mode; otherwise it reports quitting with the current
    // XP and finishes the session. screenContracts.onExit is called only on the first exit,
    // because onExitInMiddle returns null afterwards.
    fun exit() {
        if (state.value.onSelectMode) {
            onExitSelectedMode()
        } else {
            eventMediacastQuit(calculateSessionXp())
            onExitInMiddle()?.let { screenContracts.onExit(it) }
        }
    }

    // Sends the selected sentences to the AI assistant; with no selection it shows a hint. When
    // doIHaveProductUseCase reports the AI subscription, the assistant opens with the sentences in
    // id order and select mode is left. Without it, a missing network shows a connection error,
    // and otherwise the AI shop page opens.
    fun onAIButtonClicked() = Launch {
        if (state.value.selectedItems.isEmpty()) {
            _uiEvent.emit(
                MediacastScreenEvent.ShowSnackBar(
                    data = SnackBarData(
                        message = resourceProvider.getString(COMMON_R.string.select_at_least_one_row_to_continue),
                        icon = COMMON_R.drawable.ic_info,
                        padding = padding
                    )
                )
            )
            return@Launch
        }
        val haveProduct = doIHaveProductUseCase.invoke(
            trackTag = getViewModelName(),
            type = StoreTypeEntity.SUBSCRIPTION,
            slug = StoreSlugEntity.AI,
            onlyDb = true
        )
        when {
            haveProduct -> {
                onNavigateToAskFromAI(
                    AiAssistantNavType(
                        selectedSentenceModel = state.value.selectedItems.sortedBy { it }.mapNotNull { index ->
                            state.value.simpleSentenceList.firstOrNull { it.id == index }?.let {
                                SelectedSentenceModel(
                                    text = it.text,
                                    translate = it.translate
                                )
                            }
                        }.toList(),
                        aiAssistant = AiAssistantModel(
                            id = sessionId,
                            type = AiAssistantTypeModel.ASK_ABOUT_MEDIACAST,
                            name = resourceProvider.getString(COMMON_R.string.askFromAI)
                        ),
                        sessionTitle = state.value.mediacastTitle,
                        sessionId = sessionId,
                        screenType = AIScreenType.ASK_FROM_QUESTION
                    )
                )
                // Clears the selection once the assistant has been opened.
                onExitSelectedMode()
            }

            !networkAvailable -> {
                _uiEvent.emit(
                    MediacastScreenEvent.ShowSnackBar(
                        data = SnackBarData(
                            message = resourceProvider.getString(COMMON_R.string.connection_error),
                            padding = padding
                        )
                    )
                )
            }

            else -> {
                onOpenShopping.invoke(
                    ShoppingNavType(
                        type = ShoppingTypeModel.AI
                    )
                )
            }
        }
    }

    // Refreshes one word after its modal closes. If it was answered, its lastStudyXp is added to
    // the word XP. The cached state is upserted, every occurrence of the word in sentenceStyleList
    // is restyled with the new state, and the blue flag is recomputed.
    private fun updateLexemeItem(lexemeModal: LexemeModalModel) = LaunchIO {
        val result = getLexemeStateUseCase(
            listOf(lexemeModal.word.lexemeId),
            getViewModelName()
        )
        if (result != null) {
            result.firstOrNull()?.let { lexemeWithStateEntity ->
                if (lexemeModal.answered) {
                    lexemeModal.word.lastStudyXp?.let {
                        wordsLastStudyXp += it
                    }
                }
                updateLexemeState(
                    id = lexemeModal.word.lexemeId,
                    state = lexemeWithStateEntity
                )
                val newList = state.value.sentenceStyleList.map { lexemeList ->
                    lexemeList.map { wordItem ->
                        if (wordItem.id == lexemeWithStateEntity.id)
                            wordItem.copy(
                                type = lexemeWithStateEntity.toHighlightableType(
                                    wordItem.isPhrase,
                                    lexemeWithStateEntity.isTimeToReview,
                                    lexemeWithStateEntity.haveComment
                                )
                            )
                        else
                            wordItem
                    }.toImmutableList()
                }.toImmutableList()
                _state.update {
                    it.copy(
                        sentenceStyleList = newList,
                        haveBlueLexeme = haveBlueLexeme()
                    )
                }
            }
        }
    }

    // Upserts a full entry by id in the cache; nothing happens while the cache is null.
    fun updateLexemeState(id: Int, state: LexemeWithStateEntity) {
        val haveThisItem = lexemeStates?.findWithIndex { it.id == id }
        if (haveThisItem == null) {
            lexemeStates?.add(state)
        } else {
            lexemeStates?.set(haveThisItem.first, state)
        }
    }

    // Same upsert for a bare state: an existing entry keeps its other fields, and a new one is
    // created with both flags false.
    fun updateLexemeState(id: Int, state: LexemeStateEntity) {
        val haveThisItem = lexemeStates?.findWithIndex { it.id == id }
        if (haveThisItem == null) {
            lexemeStates?.add(
                LexemeWithStateEntity(id, state, false, false)
            )
        } else {
            lexemeStates?.set(
                haveThisItem.first,
                haveThisItem.second.copy(state = state)
            )
        }
    }

    // Lexemes that have no known state yet count as new (blue) ones.
    private fun haveBlueLexeme(): Boolean {
        // Example: 12 server lexemes and 10 cached states give true without looking at the states.
        return if ((allLexemesIds?.size ?: 0) > (lexemeStates?.size ?: 0)) {
            true
        } else {
            lexemeStates?.any { it.state == LexemeStateEntity.new_ } ?: false
        }
    }

    // Only opens the confirmation dialog; onConfirmUnMarkationDialog makes the change.
    fun onUnMarkAllBlueLexemesClick() {
        _state.update {
            it.copy(
                isUnMarkationDialogVisible = true
            )
        }
    }

    fun onCancelUnMarkationDialog() {
        _state.update {
            it.copy(
                isUnMarkationDialogVisible = false
            )
        }
    }

    // Closes the dialog, marks lexemes as known, then reloads all states and reanalyzes the
    // sentences so the styles update. Without a cooked model the styles stay as they are, and only
    // the blue flag is recomputed.
    fun onConfirmUnMarkationDialog() = Launch {
        _state.update { state -> state.copy(isUnMarkationDialogVisible = false) }
        var analizedMediacastSentences: AnalizedMediacastSentenceModel? = null
        val cookedContent = cookedModel?.content
        if (cookedModel != null && cookedContent != null) {
            // Lexemes without a state or still new are marked as already known
            lexemeIds.forEach {
                if (lexemeStates?.firstOrNull { lexeme -> lexeme.id == it }?.state == null ||
                    lexemeStates?.firstOrNull { lexeme -> lexeme.id == it }?.state == LexemeStateEntity.new_
                ) {
                    // Each call sets one lexeme; lexemes that already have another state are left
                    // alone.
                    setLexemeStateUseCase.invoke(it, LexemeStateEntity.already_known, getViewModelName())
                }
            }
            // The cache is reloaded from the use case rather than patched, so it matches what was
            // just written.
            lexemeStates = getLexemeStateUseCase.invoke(lexemeIds, getViewModelName())?.toMutableList()
            analizedMediacastSentences = analyzeMediacastSentencesUseCase.invoke(
                list = cookedContent,
                states = lexemeStates ?: listOf()
            )
        }
        _state.update { state ->
            state.copy(
                sentenceStyleList = analizedMediacastSentences?.styles ?: state.sentenceStyleList,
                haveBlueLexeme = haveBlueLexeme()
            )
        }
    }

    private fun showBottomSheet() = Launch {
        delay(1)
        _uiEvent.emit(MediacastScreenEvent.ShowBottomSheet)
    }

    fun closeBottomSheet() = Launch {
        _uiEvent.emit(MediacastScreenEvent.CloseBottomSheet)
    }

    // Drops the next-session suggestion.
    fun onCancelNextSession() {
        _state.update { state -> state.copy(nextSession = null) }
    }

    // Finishes the session only once; later calls return null so callers skip their exit handling.
    // The loading box shows while the results are calculated.
    fun onExitInMiddle(): Boolean? {
        if (isExiting) return null
        isExiting = true
        _state.update { it.copy(loadingState = LoadingBoxState.Loading) }
        return calculateSessionResultAndFinish(stopService = true)
    }

    // In the background the next session is opened directly. In the foreground,
    // isConfirmNextSession makes the later finish skip stopping the controller, so the player is
    // stopped here instead; after 5 ms the contract moves on with a null argument.
    fun onConfirmNextSession() {
        if (!isActivityInForeground) {
            onConfirmNextSessionBackGround()
            return
        }
        isConfirmNextSession = true
        _state.update { it.copy(loadingState = LoadingBoxState.Loading) }
        videoController.stop()
        videoController.clearListeners()
        viewModelScope.launch {
            delay(5)
            continueToNextSession.invoke(null)
        }
    }

    // Finds the next mediacast session from the current course and its lessons and opens it; any
    // step that returns nothing ends the call without navigating.
    fun onConfirmNextSessionBackGround() = Launch {
        val courseEntity = getCurrentCourseUseCase
            .invoke(true, getViewModelName())
            .firstSuccessData() ?: return@Launch
        val lesson = getLessonUseCase(true, courseEntity, getViewModelName())
            .firstSuccessData() ?: return@Launch
        val sessionId = args()?.sessionId
        val sessionInfo = getNextSessionUseCase.invoke(
            currentSessionId = sessionId,
            allLessons = lesson,
            sessionTypeEntity = SessionTypeEntity.MEDIACAST
        ) ?: return@Launch
        navigateToSession(courseEntity, sessionInfo.first, sessionInfo.second)
    }

    // Passes the launch receiver with the chosen lesson, session and course to the other
    // navigateToSession function.
    fun navigateToSession(
        course: CourseEntity,
        lesson: LessonEntity,
        session: SessionEntity
    ) = Launch {
        navigateToSession(this, lesson, session, course)
    }

    /*
     Session Fields -------------------------------------------------------------------------------
     */

    fun loadSettings(
        setting: MediacastSettingModel,
        isMediaTypeChanged: Boolean
    ) {
        // Copies the settings into the state fields, applies them to the player and syncs
        // auto-play-next. With isMediaTypeChanged false, the current audio or video choice is
        // kept.
        _state.update {
            it.copy(
                subtitleType = setting.subtitleType,
                scrollType = setting.scrollType,
                // Only overwrite mediaContentType when the media type changed
                mediaContentType = if (isMediaTypeChanged) setting.mediaContentType else it.mediaContentType,
                // Update individual settings from the source of truth model.
                faFontSize = setting.faFontSize,
                enFontSize = setting.enFontSize,
                faFontType = setting.faFontType,
                enFontType = setting.enFontType,
                lineSpacing = setting.lineSpacing,
                learningWithoutLeitnerStyle = setting.learningWithoutLeitnerStyle,
                mediacastSetting = setting,
            )
        }
        // setPlayerSettings reads mediacastSetting from the state, so the state must be updated
        // first.
        setPlayerSettings()
        isAutoPlayNextEnabled = setting.autoPlayNext
    }

    // Writes the settings under "LESSON_PLAYER_SETTING". As a result, a media type change made
    // through updateSetting reaches the state but not the stored value.
    fun saveSettings(setting: MediacastSettingModel): Job = viewModelScope.launch {
        // repeat mode and media content type are kept from the stored settings
        val currentSetting = getPlayerSettings()
        setAppStateUseCase(
            key = "LESSON_PLAYER_SETTING",
            value = setting.copy(
                repeatMode = currentSetting.repeatMode,
                mediaContentType = currentSetting.mediaContentType,
            ),
            trackTag = getViewModelName()
        )
    }

    // Changes only the speed; it reaches the player through loadSettings and is then saved.
    fun onSpeedSelected(playbackSpeed: Float): Job = viewModelScope.launch {
        val currentSetting = state.value.mediacastSetting
        updateSetting(
            currentSetting.copy(
                playbackSpeed = playbackSpeed
            )
        )
    }

    // Applies the settings before saving them. isMediaTypeChanged compares with the state's
    // settings: video in state and audio passed gives true.
    fun updateSetting(setting: MediacastSettingModel): Job = viewModelScope.launch {
        loadSettings(
            setting,
            isMediaTypeChanged = setting.mediaContentType != state.value.mediacastSetting.mediaContentType
        )
        saveSettings(setting)
    }
    /*
     Event ----------------------------------------------------------------------------------------
     */
    private fun getSessionSpendTime(): Int = ((System.currentTimeMillis() - sessionStartTime) / 1000).toInt()

    // Maps the scroll type to its analytics label and reports it with the session id and title.
    private fun eventMediaControllerClick(scrollType: ScrollType){
        val scrollTypeLabel = when(scrollType){
            ScrollType.keep_in_midle -> "scroll_middle"
            ScrollType.keep_in_page -> "scroll_fullscreen"
            ScrollType.off -> "scroll_non"
        }
        eventTracker.trackMediaControllerClick(
            action = scrollTypeLabel,
            triggerLocation = "player_screen",
            parentSessionId = sessionId,
            parentSessionName = state.value.playItemInfo.title
        )
    }

    // Sentence and file repeat get their own labels; every other mode is reported as "repeat_non".
    internal fun eventRepeatMode(repeatMode: RepeatMode) {
        val repeatModeLabel = when(repeatMode){
            RepeatMode.sentence -> "repeat_sentence"
            RepeatMode.file -> "repeat_file"
            else -> "repeat_non"
        }
        eventTracker.trackMediaControllerClick(
            action = repeatModeLabel,
            triggerLocation = "player_screen",
            parentSessionId = sessionId,
            parentSessionName = state.value.playItemInfo.title
        )
    }
    /*
     Player Settings ------------------------------------------------------------------------------
     */
    fun setPlayerSettings() {
        // Applies repeat mode and speed from mediacastSetting to the state's play item. When the
        // controller has a playing item with a setting, that setting is copied with the new
        // values; otherwise a new one is built with its first two fields null. The setting is read
        // for playingItem but written for the state's playItem.
        val setting = state.value.mediacastSetting
        val item = state.value.playItem

        val existing = videoController.playingItem?.let { videoController.getSetting(it) }

        val updated = existing?.copy(
            repeatMode = setting.repeatMode,
            speed = setting.playbackSpeed
        )

        videoController.setSetting(
            item,
            updated ?: PlayItemSetting(
                null,
                null,
                setting.repeatMode,
                setting.playbackSpeed
            )
        )
    }

    // Reads the settings stored under "LESSON_PLAYER_SETTING", or a default model when none are
    // saved.
    private suspend fun getPlayerSettings(): MediacastSettingModel {
        return getAppStateUseCase(
            clazz = MediacastSettingModel::class.java,
            key = "LESSON_PLAYER_SETTING",
            trackTag = getViewModelName(),
            defaultValue = MediacastSettingModel()
        )
    }
    /*
     Session Events -------------------------------------------------------------------------------
     */
    internal fun eventMediacastOpened(
        session: SessionEntity, // sessionId, sessionTitle, sessionType
        lesson: LessonEntity,   // lessonId
        course: CourseEntity,   // sub-course (main), parent-id, parent-title
    ){
        // A course whose id differs from its parentId is sent as a sub-course under that parent;
        // otherwise no sub-course is sent. Example: course 42 with parent 7 reports parent 7 and
        // sub-course 42.
        val mainCourseId = course.parentId
        val mainCourseTitle = course.parentTitle
        if (course.id != course.parentId){
            eventTracker.trackSessionEngagement(
                sessionId = session.id,
                sessionName = session.title.orEmpty(),
                action = "opened",
                type = session.type.name.lowercase(),
                score = null,
                xp = null,
                parentLessonId = lesson.id,
                parentCourseId = mainCourseId,
                parentCourseName = mainCourseTitle.orEmpty(),
                parentSubCourseId = course.id,
                parentSubCourseName = course.title.orEmpty(),
                timeSpendSeconds = null
            )
        }else{
            eventTracker.trackSessionEngagement(
                sessionId = session.id,
                sessionName = session.title.orEmpty(),
                action = "opened",
                type = session.type.name.lowercase(),
                score = null,
                xp = null,
                parentLessonId = lesson.id,
                parentCourseId = mainCourseId,
                parentCourseName = mainCourseTitle.orEmpty(),
                parentSubCourseId = null,
                parentSubCourseName = "",
                timeSpendSeconds = null
            )
        }
    }

    // Reports a passed session with the given XP and the seconds since sessionStartTime; 95 400 ms
    // gives 95.
    private fun eventMediacastPassed(xp: Int) {
        eventTracker.trackSessionEngagement(
            sessionId = sessionId,
            sessionName = state.value.playItemInfo.title.orEmpty(),
            action = "passed",
            type = "mediacast",
            score = null,
            xp = xp,
            parentLessonId = lessonId,
            parentCourseId = state.value.parentCourseId,
            parentCourseName = state.value.parentCourseName.orEmpty(),
            parentSubCourseId = state.value.parentSubCourseId,
            parentSubCourseName = state.value.parentSubCourseName.orEmpty(),
            timeSpendSeconds = getSessionSpendTime()
        )
    }

    // Same report with the action "mediacast_closed", sent from exit when select mode is off.
    private fun eventMediacastQuit(xp: Int){
        eventTracker.trackSessionEngagement(
            sessionId = sessionId,
            sessionName = state.value.playItemInfo.title.orEmpty(),
            action = "mediacast_closed",
            type = "mediacast",
            score = null,
            xp = xp,
            parentLessonId = lessonId,
            parentCourseId = state.value.parentCourseId,
            parentCourseName = state.value.parentCourseName.orEmpty(),
            parentSubCourseId = state.value.parentSubCourseId,
            parentSubCourseName = state.value.parentSubCourseName.orEmpty(),
            timeSpendSeconds = getSessionSpendTime()
        )
    }
}
