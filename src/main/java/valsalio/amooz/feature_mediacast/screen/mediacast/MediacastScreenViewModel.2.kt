package valsalio.amooz.feature_mediacast.screen.mediacast

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.reflect.KFunction0
import valsalio.amooz.common.R
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.navigation.navType.MediacastNavType
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.PlayerState
import valsalio.amooz.common_domain.usecase.CanShowVpnWarningUseCase
import valsalio.amooz.feature_home_domain.model.LessonEntity
import valsalio.amooz.feature_home_domain.model.SessionEntity
import valsalio.amooz.feature_mediacast.model.CookedModel
import valsalio.amooz.feature_mediacast_domain.model.LexemeWithStateEntity
import valsalio.amooz.feature_shared_domain.CookedTextTime
import valsalio.amooz.feature_shared_domain.PlayItemInfo

/**
 * Drives one mediacast session: loading data, playback and retries, lexeme study marking, and
 * moving to the next session; reInit switches sessions without creating a new instance.
 */
class MediacastScreenViewModel @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val savedStateHandle: SavedStateHandle,
    private val getLessonMediacastDetailByIdUseCase: GetLessonMediacastDetailByIdUseCase,
    private val getLexemesBySessionIdUseCase: GetLexemesBySessionIdUseCase,
    private val nextMediaCastUseCase: NextMediaCastUseCase,
    private val calculateSessionResultUseCase: CalculateSessionResultUseCase,
    val videoController: VideoController,
    private val markLexemeAsStudiedOnceUseCase: MarkLexemeAsStudiedOnceUseCase,
    private val batchMarkLexemesAsStudiedUseCase: BatchMarkLexemesAsStudiedUseCase,
    private val resourceProvider: ResourceProvider,
    private val canShowVpnWarningUseCase: CanShowVpnWarningUseCase,
    private val playerTimeRepository: PlayerTimeRepository
) : BaseViewModel() {

    private var cookedModel: CookedModel? = null
    private var isCalculateSessionResultFinished = false
    private var isConfirmNextSession = false
    private var isExiting = false
    var isSeekedForFirstTime = false
    private var isSessionCompleted = false
    private var lastIsPlaying: Boolean? = null
    private var lastPlayTime: Long? = null
    private var lexemeStates: List<LexemeWithStateEntity>? = null
    private var listenToSessionTimeJob: Job? = null
    private var maxPlayerProgress = 0f
    private var playerPositionMillisecond = 0L
    private var resumeAfterOnLexemeModalResult = false
    private var retryDownloadResJob: Job? = null
    var retryForPlay = false
    var serviceLastStartTime: Long? = null
    private var sessionTime = 0L
    private var setLoadingBoxStateErrorWithDelayJob: Job? = null
    private var tryingLoadCookedTextJob: Job? = null
    private var wordsLastStudyXp = 0f

    private val _state = MutableStateFlow(MediacastScreenState())
    internal val state: StateFlow<MediacastScreenState> = _state.asStateFlow()

    private val _uiEvent = MutableSharedFlow<MediacastScreenEvent>()
    val uiEvent get() = _uiEvent.asSharedFlow()

    private val startMediaService: KFunction0<Unit>
    private var allLexemesIds: List<Int> = emptyList()
    private var playState = PlayerState()
    private var isAutoPlayNextEnabled = true
    var sessionId = 0
        private set
    private var lessonId = 0
    /**
     * Session timing starts at construction and restarts on each reInit.
     */
    private var sessionStartTime = System.currentTimeMillis()
    private var cookedTextTime: List<CookedTextTime> = emptyList()
    private var lexemeIds: List<Int> = emptyList()
    /**
     * The download retry limit starts at 5 and is set back to 5 by reInit.
     */
    private var maxDowloadRetryCount = 5
    private var failedDowloadResList: ArrayList<String> = arrayListOf()
    private var lastNextSessionRequestTime = System.currentTimeMillis()
    var retryCountForDownloadMedia = 3
    private var canShowVpnAlarmMessage = false
    var retryCountForPlayback = 3

    fun reInit(lesson: LessonEntity, session: SessionEntity) {
        // These four parent course fields are captured first because resetting to a fresh state
        // below would wipe them, and they must carry over into the new args.
        val preservedParentCourseId = state.value.parentCourseId
        val preservedParentCourseName = state.value.parentCourseName
        val preservedParentSubCourseId = state.value.parentSubCourseId
        val preservedParentSubCourseName = state.value.parentSubCourseName

        // Replaces the whole state, not single fields, so nothing from the previous session
        // survives except what was captured above.
        _state.update { MediacastScreenState() }
        lexemeStates = null
        allLexemesIds = emptyList()
        cookedModel = null
        resumeAfterOnLexemeModalResult = false
        sessionTime  = 0L
        playState = PlayerState()
        lastPlayTime = null
        lastIsPlaying = null
        listenToSessionTimeJob = null
        isSeekedForFirstTime = false
        isAutoPlayNextEnabled = true
        playerPositionMillisecond = 0L
        wordsLastStudyXp = 0f
        isConfirmNextSession = false
        sessionId = args()?.sessionId ?: 0
        lessonId = args()?.lessonId ?: 0
        isSessionCompleted = false
        maxPlayerProgress = 0f
        isExiting = false
        isCalculateSessionResultFinished = false
        sessionStartTime = System.currentTimeMillis()
        cookedTextTime = emptyList()
        lexemeIds = emptyList()
        maxDowloadRetryCount = 5
        failedDowloadResList = arrayListOf()
        retryDownloadResJob = null
        lastNextSessionRequestTime = System.currentTimeMillis()
        serviceLastStartTime = null
        retryCountForPlayback = 3
        retryCountForDownloadMedia = 3
        retryForPlay = false
        tryingLoadCookedTextJob = null
        setLoadingBoxStateErrorWithDelayJob = null

        // The new session is written back as args because init() reads everything from args; a
        // missing mediacast id becomes -1.
        savedStateHandle["args"] = MediacastNavType(
            session.mediacast_id ?: -1, session.id, session.title.orEmpty(), lesson.id,
            preservedParentCourseId, preservedParentCourseName,
            preservedParentSubCourseId, preservedParentSubCourseName,session.imageUrl
        )
        // This must run after args are replaced, so that init() loads the new session rather than
        // the previous one.
        init()
    }

    fun init() {
        // With no args, the screen state is left as is and no data is loaded, yet the VPN check
        // and the media service below still start.
        args()?.let { args ->
            _state.update { prev ->
                prev.copy(
                    mediacastId = args.mediacastId,
                    parentCourseId = args.parentCourseId,
                    parentCourseName = args.parentCourseName,
                    parentSubCourseId = args.parentSubCourseId,
                    parentSubCourseName = args.parentSubCourseName,
                    sessionTitle = args.sessionTitle,
                    playItem = PlayItemInfo(
                        title = args.sessionTitle.orEmpty(),
                        artist = args.parentCourseName.orEmpty(),
                        artUri = args.imageUrl.orEmpty(),
                        sessionId = args.sessionId ?: 0
                    )
                )
            }
            getData()
        }
        viewModelScope.launch {
            // This flag is read before observing connectivity begins, so the first status already
            // knows whether the warning is allowed.
            canShowVpnAlarmMessage = canShowVpnWarningUseCase(getViewModelName())
            onNetworkConnectivityChanged()
        }
        startMediaService()
    }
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
                // Cleared here, this flag is set again only when init() asks the use case once
                // more.
                canShowVpnAlarmMessage = false
            }
        }
    }

    /**
     * Branch order matters: a playback retry wins over a pending media download, and only when
     * neither applies is the whole screen data reloaded.
     */
    fun onRetry() = Launch {
        if (retryForPlay){
            _state.update { it.copy(loadingBoxState = LoadingBoxState.Loading) }
            // Restores the full playback retry budget of 3 for this manual retry.
            retryCountForPlayback = 3
            retryForPlay = false
            isSeekedForFirstTime = false
            videoController.retryPlay(state.value.playItem)
            resetCookedText()
            // Keeps Loading visible for at least 200 ms before switching back to Success.
            delay(200)
            _state.update { it.copy(loadingBoxState = LoadingBoxState.Success) }
            return@Launch
        }
        if (state.value.isMediaDownloading){
            // Restores the download retry budget before downloading again, so a manual retry gets
            // 3 fresh attempts.
            retryCountForDownloadMedia = 3
            downloadMedias()
            return@Launch
        }
        _state.update { it.copy(loadingBoxState = LoadingBoxState.Loading) }
        getData()
    }
}
