/*
 * Backs the tip screen. It reads navigation arguments from the saved state, loads the tip's
 * content into a state flow, and prefetches the tip's images, audio and video on a scope separate
 * from the ViewModel's. One-time actions such as the VPN snackbar and moving to the next session
 * go out through a shared event flow. Analytics events read the ids and titles held in the state,
 * so the arguments and the loaded title must be in place before those events fire.
 */
package valsalio.amooz.feature_tips.screen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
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
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.navigation.navType.TipNavType
import valsalio.amooz.common_domain.EventTracker
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver
import valsalio.amooz.common_domain.downloader.DownloadManager
import valsalio.amooz.common_domain.model.DownloadablePriority
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.SyncOptions
import valsalio.amooz.common_domain.usecase.CanShowVpnWarningUseCase
import valsalio.amooz.common_domain.usecase.SyncUseCase
import valsalio.amooz.common_domain.util.DownloadManagerScope
import valsalio.amooz.feature_shared_domain.MediaController
import valsalio.amooz.feature_shared_domain.VideoController
import valsalio.amooz.feature_tips.mapper.toTipsModel
import valsalio.amooz.feature_tips_domain.usecase.AddUserExperienceUseCase
import valsalio.amooz.feature_tips_domain.usecase.GetTipsResourcesUseCase
import valsalio.amooz.feature_tips_domain.usecase.GetTipsUseCase
import javax.inject.Inject

internal class TipsScreenViewModel @Inject constructor(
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
    @param:DownloadManagerScope
    private val externalScope: CoroutineScope,
    private val canShowVpnWarningUseCase: CanShowVpnWarningUseCase,
) : BaseViewModel() {
    private val _state = MutableStateFlow(TipsScreenState())
    /**
     * This is the same MutableStateFlow instance as _state, so updates made through either name
     * reach the same collectors.
     */
    internal val state = _state
    /**
     * Has no replay, so an event emitted while nothing is collecting is dropped rather than
     * delivered later.
     */
    private val _uiEvent = MutableSharedFlow<TipScreenEvent>()
    val uiEvent: SharedFlow<TipScreenEvent> = _uiEvent.asSharedFlow()
    /**
     * Set when the ViewModel is built; every time-spent value in the tracking events is measured
     * from this moment.
     */
    private var sessionStartTime = System.currentTimeMillis()

    private var relatedTipId: Int? = null
    private var sessionId:Int? = null
    private var lessonId:Int? = null
    private var isRelatedTipToLesson: Boolean = false
    init {
        // If no "args" entry exists, nothing is loaded and relatedTipId stays null, so
        // onRetryClick does nothing.
        savedStateHandle.get<TipNavType>("args")?.apply {
            relatedTipId = tipId
            this@TipsScreenViewModel.sessionId = sessionId
            this@TipsScreenViewModel.lessonId = lessonId
            this@TipsScreenViewModel.isRelatedTipToLesson = isRelatedTipToLesson
            // titleTip starts as the session title, or the default tip title when that is null; a
            // successful load later replaces it with the fetched title.
            state.update {
                it.copy(
                    parentCourseId = parentCourseId,
                    parentCourseName = parentCourseName,
                    parentSubCourseId = parentSubCourseId,
                    parentSubCourseName = parentSubCourseName,
                    isFromLesson = isFromLesson,
                    showContinueButton = showContinueButton,
                    titleTip = sessionTitle ?: resourceProvider.getString(R.string.default_tip_title),
                    sessionTitle = sessionTitle,
                )
            }

            // The "opened" session event is sent here only when the screen was not opened from a
            // lesson.
            if (!state.value.isFromLesson) {
                eventTipOpened()
            }
            getData(tipId)
        }
        // Runs apart from the tip load: the stored VPN-warning permission has to be fetched before
        // connectivity is observed, so the snackbar flag is set first.
        viewModelScope.launch {
            canShowVpnAlarmMessage = canShowVpnWarningUseCase(getViewModelName())
            onNetworkConnectivityChanged()
        }
    }
    /**
     * Lets the VPN snackbar appear at most once while this flag stays false after the first
     * showing.
     */
    private var canShowVpnAlarmMessage = true

    private fun onNetworkConnectivityChanged() {
        // Only an Available status that reports a VPN in use matters here; every other status is
        // ignored.
        observeNetworkConnectivity { status ->
            when (status) {
                is NetworkConnectivityObserver.Status.Available -> {
                    if (status.vpnInUse && canShowVpnAlarmMessage){
                        _uiEvent.emit(TipScreenEvent.ShowSnackBar(
                                SnackBarData(
                                    message = resourceProvider.getString(R.string.vpnAlarmTitle),
                                    icon = R.drawable.ic_error
                                )))
                        // Cleared after emitting, so later connectivity changes in this ViewModel
                        // don't repeat the snackbar.
                        canShowVpnAlarmMessage = false
                    }
                }
                else -> {}
            }
        }
    }
    private fun getData(relatedTipId: Int) {
        viewModelScope.launch {
            // tipId is stored before the request because the lesson-tip tracking event reads it
            // from the state, not from the argument.
            _state.update {
                it.copy(
                    tipId = relatedTipId,
                    loadingBoxState = LoadingBoxState.Loading
                )
            }
            // The use case takes a list, so the single id is wrapped. A Success whose data is null
            // changes nothing, which leaves the box in Loading.
            val response = getTipUseCase(arrayListOf(relatedTipId), getViewModelName())
            when (response) {
                is Response.Error -> {
                    _state.update {
                        it.copy(
                            loadingBoxState = LoadingBoxState.Error
                        )
                    }
                }

                is Response.Loading -> {}
                is Response.Success -> {
                    response.data?.let {
                        val mappedData = it.toTipsModel()
                        _state.update {
                            it.copy(
                                titleTip = mappedData.title,
                                tipsData = mappedData.content,
                                loadingBoxState = LoadingBoxState.Success
                            )
                        }
                        // Fired only after the state holds the fetched title and id, because the
                        // event reports both.
                        if (isRelatedTipToLesson) {
                            eventRelatedTipToLessonOpenedOrClosed(false)
                        }
                        // Resources are prefetched only after the tip content loads; a failed load
                        // skips the download.
                        downloadTipResource(relatedTipId)
                    }
                }
            }
        }
    }

    private fun downloadTipResource(id: Int) {
        // Launched on the injected external scope instead of viewModelScope, so clearing the
        // ViewModel does not cancel it.
        externalScope.launch {
            getTipsResourcesUseCase(id, getViewModelName()).let { response ->
                if (response.isSuccessful) {
                    // The cast relies on isSuccessful being true only for a Response.Success.
                    val resource = (response as Response.Success).data
                    resource?.let {
                        // Images go through their own call. Audio is queued at HIGH priority and
                        // video at NORMAL, so playable audio is likely to be ready first.
                        downloadManager.downloadImage(it.imageUrls)
                        downloadManager.download(it.audioUrls, DownloadablePriority.HIGH, null)
                        downloadManager.download(it.videoUrls, DownloadablePriority.NORMAL, null)
                    }
                }
            }
        }
    }

    fun onRetryClick() {
        // Reuses the id taken from the navigation arguments, because the id in the state is only
        // set once getData runs.
        relatedTipId?.let { tipId ->
            getData(tipId)
        }
    }

    fun onContinue() {
        // The results of the XP and sync calls are not checked, so navigation to the next session
        // happens even if they fail.
        viewModelScope.launch {
            // The "passed" event is sent first, with a fixed score of 100 and 0 xp, so its
            // time-spent value doesn't include the network calls below.
            eventTipPassed(100, 0)
            _state.update {
                it.copy(continueLoading = true)
            }
            addUserExperienceUseCase(
                lesson_id = lessonId ?: -1,
                session_id = sessionId ?: 0,
                xp = 0,
                accuracy = 100,
                trackTag = getViewModelName()
            )
            syncUseCase(
                SyncOptions(
                    syncLearning = true,
                    forceSync = true
                ),
                getViewModelName()
            )
            // A short pause after the forced sync and before the navigation event is emitted.
            delay(100)
            continueNextSession()
        }
    }

    private suspend fun continueNextSession() {
        // emit suspends until current collectors receive the event, so the loading flag is cleared
        // only after the event is handed off.
        _uiEvent.emit(TipScreenEvent.ContinueToNextSession)
        _state.update {
            it.copy(continueLoading = false)
        }
    }

    fun stopPlaying() {
        // Stops both players and drops the video listeners, so nothing keeps playing or calling
        // back after the user leaves.
        mediaController.stop()
        videoController.stop()
        videoController.clearListeners()
    }

    fun onExit() {
        stopPlaying()
        // Tips tied to a lesson report a "closed" lesson-tip event with time spent; all others
        // report a "quited" session event.
        if (isRelatedTipToLesson) {
            eventRelatedTipToLessonOpenedOrClosed()
        } else {
            eventTipQuit()
        }
    }
    private fun getSessionSpendTime(): Int {
        // Whole seconds, truncated: for example, 65,400 ms since start gives 65.
        return ((System.currentTimeMillis() - sessionStartTime) / 1000).toInt()
    }
    fun eventTipScreenView(){
        // Inside a lesson the screen is "tip", with class "interface" for lesson-related tips and
        // "session" otherwise; outside a lesson it is always "related_tip"/"session".
        if (state.value.isFromLesson){
            eventTracker.trackScreenView(
                screenName = "tip",
                screenClass = if (isRelatedTipToLesson) "interface" else "session"
            )
        } else {
            eventTracker.trackScreenView(
                screenName = "related_tip",
                screenClass = "session"
            )
        }

    }
    fun eventQuestionHintClicked(word: String){
        // Null course and sub-course names are sent as empty strings.
        eventTracker.trackHintView(word,
            state.value.parentCourseId,
            state.value.parentCourseName.orEmpty(),
            state.value.parentSubCourseId,
            state.value.parentSubCourseName.orEmpty()
        )
    }
    private fun eventTipOpened(){
        // Score, xp and time are null because nothing has happened yet when the tip opens.
        eventTracker.trackSessionEngagement(
            action = "opened",
            sessionId = sessionId,
            type = "related_tip",
            score = null,
            xp = null,
            sessionName = state.value.sessionTitle.orEmpty(),
            parentLessonId = lessonId,
            parentCourseId = state.value.parentCourseId,
            parentCourseName = state.value.parentCourseName.orEmpty(),
            parentSubCourseId = state.value.parentSubCourseId,
            parentSubCourseName = state.value.parentSubCourseName.orEmpty(),
            timeSpendSeconds = null
        )
    }
    /**
     * The default isClose = true is the exit case and includes time spent; getData passes false
     * for "opened", which sends a null time.
     */
    private fun eventRelatedTipToLessonOpenedOrClosed(isClose: Boolean = true){
        eventTracker.trackLessonTipEngagement(
            action = if (isClose) "closed" else "opened",
            tipId = state.value.tipId,
            tipTitle = state.value.titleTip.orEmpty(),
            parentLessonId = lessonId,
            parentCourseId = state.value.parentCourseId,
            parentCourseName = state.value.parentCourseName.orEmpty(),
            parentSubCourseId = state.value.parentSubCourseId,
            parentSubCourseName = state.value.parentSubCourseName.orEmpty(),
            timeSpendSeconds = if (isClose) getSessionSpendTime() else null
        )
    }
    private fun eventTipPassed(score:Int, xp:Int){
        // The type is "tip" inside a lesson and "related_tip" otherwise; the time is measured from
        // sessionStartTime up to the continue press.
        eventTracker.trackSessionEngagement(
            action = "passed",
            sessionId = sessionId,
            type = if (state.value.isFromLesson) "tip" else "related_tip",
            score = score,
            xp = xp,
            sessionName = state.value.sessionTitle.orEmpty(),
            parentLessonId = lessonId,
            parentCourseId = state.value.parentCourseId,
            parentCourseName = state.value.parentCourseName.orEmpty(),
            parentSubCourseId = state.value.parentSubCourseId,
            parentSubCourseName = state.value.parentSubCourseName.orEmpty(),
            timeSpendSeconds = getSessionSpendTime()
        )
    }
    private fun eventTipQuit(){
        // Sent from onExit for tips not tied to a lesson, with time spent but no score or xp.
        eventTracker.trackSessionEngagement(
            action = "quited",
            sessionId = sessionId,
            type = if (state.value.isFromLesson) "tip" else "related_tip",
            score = null,
            xp = null,
            sessionName = state.value.sessionTitle.orEmpty(),
            parentLessonId = lessonId,
            parentCourseId = state.value.parentCourseId,
            parentCourseName = state.value.parentCourseName.orEmpty(),
            parentSubCourseId = state.value.parentSubCourseId,
            parentSubCourseName = state.value.parentSubCourseName.orEmpty(),
            timeSpendSeconds = getSessionSpendTime()
        )
    }
}
