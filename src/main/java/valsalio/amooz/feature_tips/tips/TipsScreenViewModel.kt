/*
 * Runs a tip screen. On creation it reads navigation arguments from the saved state, fills the
 * screen state and loads the tip content. After the content loads, it queues the tip's images,
 * audio and video for download in a separate scope. The UI reads `state` and receives one-time
 * navigation through `uiEvent`. Retry reloads the stored tip id, continue reports a pass, adds
 * experience, syncs and then emits the navigation event, and every analytics call reads the
 * current state fields.
 */
package valsalio.amooz.feature_tips.tips

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common.R
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.navigation.navType.TipNavType
import valsalio.amooz.common_domain.EventTracker
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.downloader.DownloadManager
import valsalio.amooz.common_domain.model.DownloadablePriority
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.util.DownloadManagerScope
import valsalio.amooz.feature_shared_domain.MediaController
import valsalio.amooz.feature_shared_domain.VideoController
import valsalio.amooz.feature_tips.mapper.toTipsModel
import valsalio.amooz.feature_tips_domain.usecase.AddUserExperienceUseCase
import valsalio.amooz.feature_tips_domain.usecase.GetTipsResourcesUseCase
import valsalio.amooz.feature_tips_domain.usecase.GetTipsUseCase
import valsalio.amooz.feature_tips_domain.usecase.SyncUseCase

/**
 * Resource downloads run in the injected DownloadManagerScope instead of viewModelScope, so their
 * lifetime follows that scope rather than this view model's.
 */
class TipsScreenViewModel @Inject constructor(
    private val getTipUseCase: GetTipsUseCase,
    private val getTipsResourcesUseCase: GetTipsResourcesUseCase,
    private val addUserExperienceUseCase: AddUserExperienceUseCase,
    private val syncUseCase: SyncUseCase,
    val mediaController: MediaController,
    val videoController: VideoController,
    private val savedStateHandle: SavedStateHandle,
    private val downloadManager: DownloadManager,
    private val resourceProvider: ResourceProvider,
    private val eventTracker: EventTracker,
    @param:DownloadManagerScope private val externalScope: CoroutineScope,
) : BaseViewModel() {

    private val _state: MutableStateFlow<TipsScreenState> = MutableStateFlow(TipsScreenState())
    /**
     * This is the same flow instance as _state, so holders of this reference can both read and
     * write the screen state.
     */
    internal val state: MutableStateFlow<TipsScreenState> = _state

    /**
     * There is no replay and no buffer, so emit suspends until every active collector has received
     * the event, and an event emitted while nothing collects is lost.
     */
    private val _uiEvent = MutableSharedFlow<TipScreenEvent>()
    val uiEvent: SharedFlow<TipScreenEvent> = _uiEvent.asSharedFlow()

    /**
     * These three ids stay null when the saved state has no "args" entry.
     */
    private var relatedTipId: Int? = null
    private var sessionId: Int? = null
    private var lessonId: Int? = null

    init {
        // Without "args" the state keeps its defaults, no load starts, and onRetryClick does
        // nothing because relatedTipId stays null.
        savedStateHandle.get<TipNavType>("args")?.let { tipNavType ->
            relatedTipId = tipNavType.tipId
            sessionId = tipNavType.sessionId
            lessonId = tipNavType.lessonId
            // If sessionTitle is null, titleTip falls back to the default string resource while
            // sessionTitle itself stays null; a successful load later replaces titleTip with the
            // loaded title.
            _state.update {
                it.copy(
                    parentCourseId = tipNavType.parentCourseId,
                    parentCourseName = tipNavType.parentCourseName,
                    parentSubCourseId = tipNavType.parentSubCourseId,
                    parentSubCourseName = tipNavType.parentSubCourseName,
                    isFromLesson = tipNavType.isFromLesson,
                    titleTip = tipNavType.sessionTitle
                        ?: resourceProvider.getString(R.string.default_tip_title),
                    sessionTitle = tipNavType.sessionTitle
                )
            }
            // The state update above has already run, so isFromLesson holds the navigation value
            // here, and the opened event fires only for tips not reached from a lesson.
            if (_state.value.isFromLesson.not()) {
                eventTipOpened()
            }
            getData(tipNavType.tipId)
        }
    }

    private fun getData(relatedTipId: Int) {
        viewModelScope.launch {
            // Setting Loading before the call also clears an earlier Error state on retry.
            _state.update {
                it.copy(
                    tipId = relatedTipId,
                    loadingBoxState = LoadingBoxState.Loading,
                )
            }

            // The single tip id is wrapped in a one-element list. A Loading response leaves the
            // box in Loading.
            when (val apiCallStatus = getTipUseCase(arrayListOf(relatedTipId))) {
                is Response.Error -> {
                    _state.update {
                        it.copy(loadingBoxState = LoadingBoxState.Error)
                    }
                }
                is Response.Loading -> {}
                is Response.Success -> {
                    // A success with null data returns here, which leaves loadingBoxState at
                    // Loading and skips the resource downloads.
                    if (apiCallStatus.data == null)
                        return@launch
                    val data = apiCallStatus.data!!.toTipsModel()
                    _state.update {
                        it.copy(
                            tipsData = data.content,
                            loadingBoxState = LoadingBoxState.Success,
                            titleTip = data.title
                        )
                    }
                    // Resources are fetched only after the content has loaded successfully.
                    downloadTipResource(relatedTipId)
                }

            }
        }
    }

    private fun downloadTipResource(id: Int) {
        externalScope.launch {
            val apiCallStatus = getTipsResourcesUseCase(
                id
            )
            // On a failed response nothing happens and the screen state is not touched. On
            // success, audio is queued at HIGH priority and video at NORMAL, and images go through
            // their own call.
            if (apiCallStatus.isSuccessful()) {
                (apiCallStatus as Response.Success).data?.let { data ->
                    downloadManager.downloadImage(data.imageUrls)
                    downloadManager.download(
                        data.audioUrls,
                        DownloadablePriority.HIGH,
                        null
                    )
                    downloadManager.download(
                        data.videoUrls,
                        DownloadablePriority.NORMAL,
                        null
                    )
                }
            }
        }
    }

    fun onRetryClick() {
        // The retry uses the id from the navigation arguments, not state.tipId.
        relatedTipId?.let {
            getData(it)
        }
    }

    fun onContinue() {
        viewModelScope.launch {
            // The arguments are (score, xpEarned), so the event reports score 100 with 0 xp, while
            // the use case below receives xpEarned 100.
            eventTipPassed(100,0)
            _state.update { it.copy(continueLoading = true) }
            // A missing sessionId is sent as -1 and a missing lessonId as 0.
            addUserExperienceUseCase(
                sessionId = sessionId ?: -1,
                lessonId = lessonId ?: 0,
                unitId = 0,
                xpEarned = 100
            )
            syncUseCase()
            // This waits 100 ms after the sync before the navigation event is emitted.
            delay(100)
            continueNextSession()
        }
    }

    private suspend fun continueNextSession() {
        // This emit suspends until the collectors receive the event, so continueLoading is cleared
        // only afterwards.
        _uiEvent.emit(
            TipScreenEvent.ContinueToNextSession
        )
        _state.update { it.copy(continueLoading = false) }
    }
    /**
     * Both players are stopped, and the video controller's listeners are also removed.
     */
    fun stopPlaying() {
        mediaController.stop()
        videoController.stop()
        videoController.clearListeners()
    }

    /**
     * Playback stops before the quit event is recorded.
     */
    fun onExit(){
        stopPlaying()
        eventTipQuit()
    }

    /***************************************************
    EVENTS
     ***************************************************/
    fun eventTipScreenView() {
        // The screen name tells lesson tips ("tip") apart from related tips ("related_tip").
        if (_state.value.isFromLesson) {
            eventTracker.trackScreenView(
                screenName = "tip",
                screenClass = "session"
            )
        } else {
            eventTracker.trackScreenView(
                screenName = "related_tip",
                screenClass = "session"
            )
        }
    }
    /**
     * The course fields come from the current state, so they are empty defaults if init found no
     * arguments.
     */
    fun eventQuestionHintClicked(word: String) {
        eventTracker.trackHintView(
            word = word,
            parentCourseId = _state.value.parentCourseId,
            parentCourseTitle = _state.value.parentCourseName,
            parentSubCourseId = _state.value.parentSubCourseId,
            parentSubCourseTitle = _state.value.parentSubCourseName
        )
    }
    /**
     * The type is always "related_tip" because init calls this only when isFromLesson is false.
     */
    private fun eventTipOpened() {
        eventTracker.trackSessionEngagement(
            sessionId = sessionId,
            sessionTitle = _state.value.sessionTitle,
            action = "opened",
            type = "related_tip",
            xpEarned = null,
            score = null,
            lessonId = lessonId,
            parentCourseId = _state.value.parentCourseId,
            parentCourseTitle = _state.value.parentCourseName,
            parentSubCourseId = _state.value.parentSubCourseId,
            parentSubCourseTitle = _state.value.parentSubCourseName
        )
    }
    /**
     * Unlike the opened event, the type here depends on isFromLesson.
     */
    private fun eventTipPassed(score: Int,xpEarned: Int) {
        eventTracker.trackSessionEngagement(
            sessionId = sessionId,
            sessionTitle = _state.value.sessionTitle,
            action = "passed",
            type = if (_state.value.isFromLesson) "tip" else "related_tip",
            xpEarned = xpEarned,
            score = score,
            lessonId = lessonId,
            parentCourseId = _state.value.parentCourseId,
            parentCourseTitle = _state.value.parentCourseName,
            parentSubCourseId = _state.value.parentSubCourseId,
            parentSubCourseTitle = _state.value.parentSubCourseName
        )
    }
    /**
     * xpEarned and score are sent as null. The action string is passed exactly as written.
     */
    private fun eventTipQuit() {
        eventTracker.trackSessionEngagement(
            sessionId = sessionId,
            sessionTitle = _state.value.sessionTitle,
            action = "quited",
            type = if (_state.value.isFromLesson) "tip" else "related_tip",
            xpEarned = null,
            score = null,
            lessonId = lessonId,
            parentCourseId = _state.value.parentCourseId,
            parentCourseTitle = _state.value.parentCourseName,
            parentSubCourseId = _state.value.parentSubCourseId,
            parentSubCourseTitle = _state.value.parentSubCourseName
        )
    }
}
