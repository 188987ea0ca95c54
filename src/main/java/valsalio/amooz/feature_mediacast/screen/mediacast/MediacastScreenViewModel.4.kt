package valsalio.amooz.feature_mediacast.screen.mediacast

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common_domain.EventTracker
import valsalio.amooz.common_domain.downloader.DownloadManager
import valsalio.amooz.common_domain.extension.getNeighbor
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.PlayerState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_home_domain.usecase.GetCourseSessionsUseCase
import valsalio.amooz.feature_shared_domain.VideoController
import valsalio.amooz.log.LogType
import valsalio.amooz.log.log

internal class MediacastScreenViewModel @Inject constructor(
    private val eventTracker: EventTracker,
    private val downloadManager: DownloadManager,
    private val getCourseSessionsUseCase: GetCourseSessionsUseCase,
    val videoController: VideoController
) : BaseViewModel() {

    internal val _state = MutableStateFlow(MediacastScreenState())
    internal val state: StateFlow<MediacastScreenState> = _state.asStateFlow()

    private var playerPositionMillisecond: Long = 0
    var isAutoPlayNextEnabled: Boolean = false
    private var lastIsPlaying: Boolean? = null
    private var sessionId: Int = 0

    //download resources
    var maxDowloadRetryCount = 2
    var failedDowloadResList: ArrayList<String> = arrayListOf()

    private var isActivityInForeground = false

    // for api
    private var lastNextSessionRequestTime: Long = 0

    /**
     * Each failure cancels the pending retry and restarts its 2 s wait, so failures that arrive
     * close together are retried as one batch. With maxDowloadRetryCount starting at 2, two batch
     * retries run before error 2 is shown.
     */
    private fun retryDownloadingCookedText(url: String) {
        retryDownloadResJob?.cancel()
        // A url is stored once even if it fails more than once.
        if (!failedDowloadResList.contains(url)) failedDowloadResList.add(url)
        if (maxDowloadRetryCount == 0) {
            setLoadingBoxStateError(2)
        } else {
            // Wait a little, then download all failed resources again in one go
            retryDownloadResJob = viewModelScope.launch {
                delay(2000)
                // Throws if a newer failure cancelled this job during the delay, so only the
                // latest job re-downloads.
                ensureActive()
                if (isActive) {
                    // Listeners from the failed attempt are cleared before the same urls are
                    // downloaded again.
                    downloadManager.clearListeners(failedDowloadResList)
                    downloadRes(failedDowloadResList)
                    // The list is replaced after the retry starts, so failures from this retry
                    // collect in a fresh list.
                    maxDowloadRetryCount--
                    failedDowloadResList = arrayListOf()
                }
            }
        }
    }

    /**
     * A manual retry neither resets maxDowloadRetryCount nor clears failedDowloadResList.
     */
    fun retryLoadingCookedText() {
        _state.update { it.copy(cookedTextLoadingBoxState = LoadingBoxState.Loading) }
        downloadRes(failedDowloadResList)
    }

    private var retryDownloadResJob: Job? = null
    var retryForPlay: Boolean = false

    private var playState: PlayerState = PlayerState()
    private var isSeekedForFirstTime = false

    var retryCountForPlayback: Int = 0
    private var listenToSessionTimeJob: Job? = null

    fun listenToSessionTime() {
        // Only one listening job runs at a time. The child observers launched below are cancelled
        // together with it.
        listenToSessionTimeJob?.cancel()
        lastIsPlaying = null
        listenToSessionTimeJob = viewModelScope.launch {
            videoController.setPlayItemInfo(state.value.playItem, state.value.playItemInfo)
            videoController.setOnFinishedListener { item ->
                if (isAutoPlayNextEnabled && item == state.value.playItem) {
                    eventMediacastPassed((calculateSessionXp()))
                    getNextSessionData()
                }
            }
            launch {
                observePlayState()
            }
            launch {
                observeSessionTimeProgress()
            }
        }
    }

    var setLoadingBoxStateErrorWithDelayJob: Job? = null

    suspend fun showPlaybackError(error: Exception) {
        calculateSessionTime()
        // Network failures are retried while retries are left; anything else is shown at once
        when {
            error.cause is UnknownHostException ||
                    error.cause?.cause is UnknownHostException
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
                        exception = error,
                        withNetwork = true,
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
                        exception = error,
                        withNetwork = true,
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
                        exception = error,
                        withNetwork = true,
                        message = "playbackError: sessionId= $sessionId, url= ${videoController.playingItem?.url}",
                        logType = LogType.Error
                    )
                }
            }

            else -> {
                retryForPlay = true
                setLoadingBoxStateErrorWithDelay(1)
                log(
                    exception = error,
                    withNetwork = true,
                    message = "playbackError: sessionId= $sessionId, url= ${videoController.playingItem?.url}",
                    logType = LogType.Error
                )
            }
        }
    }

    /**
     * Only the last reason within 500 ms is shown, because each call cancels the previous pending
     * job.
     */
    fun setLoadingBoxStateErrorWithDelay(reason: Int) {
        setLoadingBoxStateErrorWithDelayJob?.cancel()
        setLoadingBoxStateErrorWithDelayJob = Launch {
            delay(500)
            ensureActive()
            setLoadingBoxStateError(reason)
        }
    }

    fun setLoadingBoxStateError(reason: Int) {
        // update may run its lambda again if the state changes concurrently, and the tracking call
        // runs on every attempt.
        _state.update {
            eventTracker.trackMediacastError(reason.toString())
            it.copy(loadingBoxState = LoadingBoxState.Error, loaderError = reason)
        }
    }

    /**
     * Returns null when args are missing. The timestamp is updated only when a request goes
     * through, so repeated calls within 1000 ms are dropped.
     */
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

    fun getNextSessionData(courseId: Int, sessionId: Int) = viewModelScope.launch {
        val response = getCourseSessionsUseCase(courseId, getViewModelName())
        // nextSession is left unchanged when the response fails or has no data.
        if (response.isSuccessful()) {
            (response as Response.Success).data?.let { data ->
                val neighbor = data.getNeighbor(1) { it.id == sessionId }
                _state.update { it2 -> it2.copy(nextSession = neighbor) }
            }
        }
    }
}
