package valsalio.amooz.feature_mediacast.screen.mediacast

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import javax.inject.Inject
import kotlin.reflect.KFunction
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.compose.LocalSnackBarProviderInfo
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.common.navigation.navType.MediacastNavType
import valsalio.amooz.common_domain.EventTracker
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.downloader.DownloadManager
import valsalio.amooz.common_domain.model.PlayerState
import valsalio.amooz.common_domain.usecase.CanShowVpnWarningUseCase
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase
import valsalio.amooz.feature_home.usecase.CanNavigateToSessionUseCase
import valsalio.amooz.feature_home.usecase.GetNextSessionUseCase
import valsalio.amooz.feature_home_domain.usecase.GetCourseSessionsUseCase
import valsalio.amooz.feature_home_domain.usecase.GetCurrentCourseFlowUseCase
import valsalio.amooz.feature_home_domain.usecase.GetLessonUseCase
import valsalio.amooz.feature_leitner_domain.usecase.GetNonExistsLexemeDefinitionsUseCase
import valsalio.amooz.feature_leitner_domain.usecase.SetLexemeStateUseCase
import valsalio.amooz.feature_mediacast.model.CookedModel
import valsalio.amooz.feature_mediacast.usecase.AnalyzeMediacastSentencesUseCase
import valsalio.amooz.feature_mediacast_domain.model.LexemeWithStateEntity
import valsalio.amooz.feature_mediacast_domain.usecase.GetLexemeStateUseCase
import valsalio.amooz.feature_mediacast_domain.usecase.GetMediacastUseCase
import valsalio.amooz.feature_mediacast_domain.usecase.SetMediacastExperienceAndSyncBackgroundUseCase
import valsalio.amooz.feature_shared_domain.CookedTextTime
import valsalio.amooz.feature_shared_domain.VideoController
import valsalio.amooz.feature_shop_domain.usecase.DoIHaveProductUseCase
import valsalio.amooz.feature_shop_domain.usecase.GetBoosterRemainingTimeUseCase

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
    private val canNavigateToSessionUseCase: CanNavigateToSessionUseCase,
    private val utilProvider: UtilProvider,
) : BaseViewModel() {

    private val _state = MutableStateFlow(MediacastScreenState())
    internal val state: StateFlow<MediacastScreenState> = _state.asStateFlow()

    // Created with no replay or buffer, so an event emitted while nothing collects uiEvent is
    // dropped rather than delivered later.
    private val _uiEvent = MutableSharedFlow<MediacastScreenEvent>()
    val uiEvent: SharedFlow<MediacastScreenEvent> = _uiEvent.asSharedFlow()

    // These are bound references, so callers can invoke the contract actions without holding
    // screenContracts.
    val startMediaService: KFunction<Unit> = screenContracts::startMediaService
    val stopMediaService: KFunction<Unit> = screenContracts::stopMediaService
    val continueToNextSession: KFunction<Unit> = screenContracts::continueToNextSession
    val onOpenShopping: KFunction<Unit> = screenContracts::onOpenShopping
    val onNavigateToUnSafeDirectPurchase: KFunction<Unit> = screenContracts::onNavigateToUnSafeDirectPurchase
    val onNavigateToAskFromAI: KFunction<Unit> = screenContracts::onNavigateToAskFromAI
    val onReport: KFunction<Unit> = screenContracts::onReport

    var localSnackBar: LocalSnackBarProviderInfo? = null
    var lexemeStates: List<LexemeWithStateEntity>? = null
    // Starts as an empty list rather than null, so callers see an empty list before any
    // assignment.
    var allLexemesIds: List<Int>? = emptyList()
    var playState: PlayerState = PlayerState()
    var cookedModel: CookedModel? = null
    var lastPlayTime: Long? = null
    var lastIsPlaying: Boolean? = null
    var listenToSessionTimeJob: Job? = null
    var isSeekedForFirstTime = false
    var isAutoPlayNextEnabled = true

    var serviceLastStartTime: Long? = null

    var playerPositionMillisecond: Long = 0L

    // Looks up "args" on every call and returns null when the entry is missing or was never set.
    fun args(): MediacastNavType? = savedStateHandle.get<MediacastNavType>("args")

    var resumeAfterOnLexemeModalResult = false

    var sessionTime = 0L

    var isConfirmNextSession = false

    // Read from the "args" entry once at construction, so a later change to that entry does not
    // update it; 0 when args are absent.
    var sessionId: Int = args()?.sessionId ?: 0

    // Same as sessionId: a one-time read that falls back to 0 when no args were passed.
    var lessonId: Int = args()?.lessonId ?: 0

    var isActivityInForeground = true

    // Captured when the view model is created, so session time counts from screen creation, not
    // from first playback.
    private var sessionStartTime: Long = System.currentTimeMillis()

    var isSessionCompleted = false

    var maxPlayerProgress = 0f

    var isExiting = false

    var isCalculateSessionResultFinished = false

    // Recomputed from the current state on each read, so it follows onSelectMode without extra
    // bookkeeping; null means no padding outside select mode.
    private val padding: PaddingValues?
        get() = if (state.value.onSelectMode)
            PaddingValues(horizontal = 16.dp, vertical = 80.dp)
        else null

    var maxDowloadRetryCount = 5

    private var cookedTextTime: List<CookedTextTime> = emptyList()

    private var lexemeIds: List<Int> = emptyList()

    var failedDowloadResList = arrayListOf<String>()

    var retryDownloadResJob: Job? = null

    // Starts at creation time rather than 0, so any elapsed-time check against it counts from
    // screen creation.
    var lastNextSessionRequestTime = System.currentTimeMillis()

    private var tryingLoadCookedTextJob: Job? = null

    //region media download variables
    private var retryCountForDownloadMedia = 3
    private var setLoadingBoxStateErrorWithDelayJob: Job? = null
    //endregion

    // Runs before the playback variables below are initialized.
    init {
        // Kotlin runs initializers and init blocks in declaration order, so the playback fields
        // below still hold their JVM defaults here and get reset afterward.
        init()
    }

    //region media playback variables
    private var canShowVpnAlarmMessage = true
    private var retryCountForPlayback = 3
    private var retryForPlay = false
    private var wordsLastStudyXp = 0f
    //endregion
}
