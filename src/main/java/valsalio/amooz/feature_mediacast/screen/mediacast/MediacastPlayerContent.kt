/*
 * Shows the media player unless select mode is on for audio content. It passes state values such
 * as playback speed, repeat mode, scroll type, screen mode and download progress into
 * MediacastPlayer, along with the caller's toggle callbacks. When the player reports a change in
 * controller visibility, that value is written into the caller's MutableState.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import valsalio.amooz.common.model.media.MediaContentType
import valsalio.amooz.feature_mediacast.component.MediacastPlayer

@Suppress("AssignedValueIsNeverRead")
@Composable
fun ColumnScope.MediacastPlayerContent(
    state: MediacastScreenState,
    nextVideoSuggestion: (@Composable () -> Unit)?,
    onSpeedSelected: (Float) -> Unit,
    toggleScreenMode: () -> Unit,
    toggleRotation: () -> Unit,
    toggleScrollType: () -> Unit,
    toggleRepeatMode: () -> Unit,
    togglePlayer: () -> Unit,
    isControllersVisible: MutableState<Boolean>,
) {
    // The player is hidden only when select mode is on and the content is audio at the same time,
    // so video content in select mode still shows it.
    if (
        !(state.onSelectMode && state.mediaContentType == MediaContentType.audio)
    ) {
        // The next-video suggestion is passed only when state.nextSession is non-null. Otherwise
        // the player gets null, even if the caller supplied a suggestion composable.
        MediacastPlayer(
            playItem = state.playItem,
            downloadProgress = state.downloadProgress,
            isAudio = state.mediaContentType == MediaContentType.audio,
            autoPlay = state.autoPlay,
            screenMode = state.screenMode,
            mediaPlaybackSpeed = state.mediacastSetting.playbackSpeed,
            scrollType = state.scrollType,
            repeatMode = state.mediacastSetting.repeatMode,
            onSpeedSelected = onSpeedSelected,
            toggleFullScreen = toggleScreenMode,
            toggleRotation = toggleRotation,
            toggleScrollType = toggleScrollType,
            toggleRepeatMode = toggleRepeatMode,
            togglePlayer = togglePlayer,
            nextVideoSuggestion = if (state.nextSession != null) nextVideoSuggestion else null,
            onControllersVisibilityChanged = {
                isControllersVisible.value = it
            },
        )
    }
}
