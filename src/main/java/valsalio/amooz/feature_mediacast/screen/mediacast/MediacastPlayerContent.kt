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
    // The player is hidden only when select mode is on for audio content. Video keeps its player
    // in select mode.
    if (
        !(state.onSelectMode && state.mediaContentType == MediaContentType.audio)
    ) {
        MediacastPlayer(
            playItem = state.playItem,
            downloadProgress = state.downloadProgress,
            transparent = state.mediaContentType == MediaContentType.audio,
            autoPlay = state.autoPlay,
            subtitleSelectionVisible = false,
            subtitleTopBarVisible = false,
            screenMode = state.screenMode,
            playbackSpeed = state.mediacastSetting.playbackSpeed,
            scrollType = state.scrollType,
            repeatMode = state.mediacastSetting.repeatMode,
            onSpeedSelected = onSpeedSelected,
            toggleScreenMode = toggleScreenMode,
            toggleRotation = toggleRotation,
            onToggleScrollType = toggleScrollType,
            onToggleRepeatMode = toggleRepeatMode,
            onClickPlayer = togglePlayer,
            onClickNextSession = if (state.nextSession != null) nextVideoSuggestion else null,
            onControllerVisibilityChanged = {
                isControllersVisible.value = it
            },
        )
    }
}
