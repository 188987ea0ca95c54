package valsalio.amooz.feature_mediacast.screen.mediacast

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.model.media.MediaContentType
import valsalio.amooz.common.model.media.MediaLoadMode
import valsalio.amooz.common_domain.downloader.DownloadManager
import valsalio.amooz.common_domain.downloader.DownloadManagerListener
import valsalio.amooz.common_domain.model.DownloadableItem
import valsalio.amooz.common_domain.model.DownloadablePriority
import valsalio.amooz.common_domain.model.DownloadableStatus
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_mediacast_domain.model.MediacastEntity
import valsalio.amooz.feature_mediacast_domain.usecase.GetMediacastUseCase
import valsalio.amooz.feature_shared_domain.PlayItem

class MediacastScreenViewModel(
    // region Dependencies
    private val getMediacastUseCase: GetMediacastUseCase,
    private val downloadManager: DownloadManager,
    // endregion
) : BaseViewModel() {
    // region State
    private val _state = MutableStateFlow(MediacastScreenState())
    internal val state: StateFlow<MediacastScreenState> = _state.asStateFlow()
    var isActivityInForeground: Boolean = false
    /**
     * This is lateinit and only assigned in downloadRes(result), so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lexemeIds: List<Int>
    var retryCountForDownloadMedia = 1
    // endregion
    private fun getData() = viewModelScope.launch {
        // With no mediacastId the coroutine ends at once and the state stays as it was.
        val id = state.value.mediacastId?: return@launch
        val setting = getPlayerSettings()
        // Settings are applied before the query, so the load mode checked below is the one already
        // in effect.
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
                        loadingBoxState = LoadingBoxState.Success,
                        mediacastTitle = state.value.mediacastTitle?: result.title,
                        video = video,
                        audio = audio,
                    ) 
                }
                if (setting.mediaLoadMode == MediaLoadMode.stream) {
                    val media = getMedia()
                    _state.update { it.copy(
                        playItem = PlayItem(media.first?:"", isLooping = true),
                        mediaDownloadProgress = 1,
                        isMediaDownloading = false,
                        mediaContentType = media.second,
                        mediacastSetting = it.mediacastSetting.copy(contentType = media.second)
                    ) }
                    if (!isActivityInForeground) {
                        videoController.play(state.value.playItem)
                    }
                    listenToSessionTime()
                }
                if (setting.mediaLoadMode == MediaLoadMode.download) {
                    downloadMedias()
                }
                downloadRes(result)
                getBoosterRemainingTime()
            }
        }
        if (queryResponse.isError()) {
            setLoadingBoxStateError(0)
        }
    }

    /**
     * Prefers the current content type and falls back to the other one when its URL is null or
     * empty. The returned type is the one actually chosen. For example, with type video, video ""
     * and audio "a.mp3", it returns ("a.mp3", audio). If both are empty, the URL in the result is
     * still null or empty.
     */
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

    fun onMenuClick() = viewModelScope.launch {
        showBottomSheet()
    }

    private fun downloadMedias() {
        val (mediaUrl, mediaType) = getMedia()
        // There is nothing to download when getMedia found no usable URL in either type.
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
                                playItem = PlayItem(mediaUrl, isLooping = true),
                                mediaDownloadProgress = 1,
                                mediaContentType = mediaType
                            ) }
                            if (!isActivityInForeground) {
                                videoController.play(state.value.playItem)
                            }
                            listenToSessionTime()
                        }
                        DownloadableStatus.Downloading -> {
                            _state.update { it.copy(
                                mediaDownloadProgress = item.progress
                            ) }
                        }
                        is DownloadableStatus.Failed -> {
                            // Failures reported for any URL other than this media's are ignored.
                            if (item.url != mediaUrl) return
                            // The counter starts at 1, so a failed media download is retried once
                            // per view model unless the counter is reset elsewhere.
                            if (retryCountForDownloadMedia > 0) {
                                retryCountForDownloadMedia--
                                Launch { downloadMedias() }
                            }
                            setLoadingBoxStateError(5)
                        }
                        else -> {}
                    }
                }
            })
    }

    private fun downloadRes(result: MediacastEntity) {
        lexemeIds = result.lexemes
        // Only the cooked-text entries whose URL ends in ".json" are downloaded; the rest are
        // skipped.
        downloadRes(result.coocked_text.filter { it.url.endsWith(".json") }.map { it.url })
    }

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
                    // Both queued and in-progress items show the cooked-text loading box.
                    DownloadableStatus.Queue, DownloadableStatus.Downloading -> {
                        _state.update { it.copy(cookedTextLoadingState = LoadingBoxState.Loading) }
                    }
                    is DownloadableStatus.Failed -> {
                        // Each failed item is retried by its own URL, so one failure does not
                        // restart the whole list.
                        retryDownloadingCookedText(item.url)
                    }
                    DownloadableStatus.Success -> {
                        setCookedText(item)
                    }
                    DownloadableStatus.Cancel, DownloadableStatus.Idle, DownloadableStatus.Start -> {/*nothing*/}
                }
            }
        })
}
