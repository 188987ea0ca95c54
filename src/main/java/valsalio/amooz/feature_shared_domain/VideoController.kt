/*
 * Controls video playback where almost every operation takes a nullable PlayItem naming the item
 * it acts on. Callers register bind, finish and progress listeners and attach settings, cooked
 * text and display info to an item. They then drive it with play, pause, resume, seek and sentence
 * navigation, and observe its state through playerStateFlow. stop and dispose end playback for the
 * controller as a whole.
 */
package valsalio.amooz.feature_shared_domain

import kotlinx.coroutines.flow.StateFlow
import valsalio.amooz.common_domain.model.PlayItemSetting
import valsalio.amooz.common_domain.model.PlayerState
import valsalio.amooz.common_domain.model.RepeatMode

interface VideoController {
    val isPaused: Boolean
    val isPlaying: Boolean
    var playingItem: PlayItem?
    fun setMediaBindListener(onMediaBind: (PlayItemInfo) -> Unit)
    fun setOnFinishedListener(onFinishedListener: (PlayItem) -> Unit)
    fun setProcessListener(onProgressChanged: (Long, Float) -> Unit)
    /**
     * forwardingPlayer and player return untyped Any?, so callers must cast the result to the
     * implementation's player type.
     */
    fun forwardingPlayer(video: PlayItem?): Any?
    fun player(video: PlayItem?): Any?
    fun playerStateFlow(video: PlayItem?): StateFlow<PlayerState>?

    fun play(
        video: PlayItem?,
        playOnReady: Boolean = true,
        isMultipleMode: Boolean = false,
        orStopIfISPlaying: Boolean = true
    )

    fun resume(video: PlayItem?, requestBySystem: Boolean = false)
    fun resumeWithoutLog(video: PlayItem?)
    fun pause(video: PlayItem?, requestBySystem: Boolean = false)
    fun pauseWithoutLog(video: PlayItem?)
    fun seekTo(position: Float, video: PlayItem?)
    /**
     * Unlike seekTo, which takes a Float position, this seeks by milliseconds; hardSeek defaults
     * to false.
     */
    fun seekToPositionMillisecond(position: Long, video: PlayItem?, hardSeek: Boolean = false)
    fun nextSentence(video: PlayItem?, requestBySystem: Boolean = false)
    fun preSentence(video: PlayItem?, requestBySystem: Boolean = false)
    /**
     * Returns the repeat mode after toggling, or null.
     */
    fun toggleRepeatMode(video: PlayItem?, requestBySystem: Boolean = false): RepeatMode?
    fun setSetting(video: PlayItem?, setting: PlayItemSetting)
    fun getSetting(video: PlayItem?): PlayItemSetting?
    fun setCookedText(video: PlayItem?, cookedTextTime: List<CookedTextTime>)
    fun setPlayItemInfo(video: PlayItem?, playItemInfo: PlayItemInfo)
    fun getPlayItemInfo(video: PlayItem?): PlayItemInfo?

    @Deprecated(message = "use stateflow")
    fun addListener(video: PlayItem?, onProgressChanged: (PlayerState) -> Unit)
    fun addOnReady(video: PlayItem?, onProgressChanged: () -> Unit)
    /**
     * Takes any number of items, while clearListeners takes none.
     */
    fun removeListeners(vararg videos: PlayItem?)
    fun clearListeners()
    fun stop()
    fun dispose()
    fun haveSubtitle(video: PlayItem?): Boolean
    fun retryPlay(video: PlayItem?)
}
