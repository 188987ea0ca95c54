/*
 * Declares the audio playback contract. It covers the current PlayItem and its setting, playing
 * and ready flags (playing is also exposed as a StateFlow), and play, pause, resume, stop and seek
 * commands. It also covers finish, progress and per-item state listeners, plus CookedTextTime
 * subtitle timings. The URL-based playAudio returns a Job, while the PlayItem overload returns
 * nothing.
 */
package valsalio.amooz.feature_shared_domain

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import valsalio.amooz.common_domain.model.PlayItemSetting
import valsalio.amooz.common_domain.model.PlayerState

interface MediaController {
    var playingItem: PlayItem?
    fun getSetting(): PlayItemSetting?
    fun setSetting(setting: PlayItemSetting)
    val isPlayingFlow: StateFlow<Boolean>
    var isPlaying: Boolean
    var isReady: Boolean
    @Deprecated("")
    fun playAudio(
        audioURL: String?,
        localUri: Boolean = false,
        replay: Boolean = false,
        highPriority: Boolean = false
    ): Job?
    fun playAudio(
        audio: PlayItem?,
    )
    fun pause()
    fun resume(audio: PlayItem?)
    fun stop(cancelDownloader: Boolean = true, force: Boolean = false)
    fun seekTo(position: Float, audio: PlayItem?)
    fun setOnFinishedListener(onFinishedListener: (String) -> Unit)
    fun setProcessListener(onProgressChanged: (Float) -> Unit)
    fun addListener(audio: PlayItem?, onProgressChanged: (PlayerState) -> Unit)
    fun removeListeners(vararg audios: PlayItem?)
    fun setSubTitles(audio: PlayItem?, cookedTextTime: List<CookedTextTime>)
    fun clearListeners()
    fun dispose()
}
