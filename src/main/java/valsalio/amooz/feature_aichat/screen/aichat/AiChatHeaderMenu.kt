/*
 * Renders the chat header's options menu and, on demand, a playback-speed popup. Both visibilities
 * are held in MutableState flags that the caller owns. The options menu's speed entry sets the
 * popup flag, and the popup then reports each speed change back through
 * updatePlaybackSpeedSetting.
 */
package valsalio.amooz.feature_aichat.screen.aichat

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.component.PlaybackSpeedPopUpMenu
import valsalio.amooz.common.component.PopupPositionAdjuster
import valsalio.amooz.common.model.media.MediaPlaybackSpeed
import valsalio.amooz.common.model.media.getSpeed
import valsalio.amooz.feature_aichat.component.AiChatOptionsMenu

@Composable
internal fun RowScope.AiChatHeaderMenu(
    state: AiChatScreenState,
    toggleSilence: () -> Unit,
    onReport: () -> Unit,
    updatePlaybackSpeedSetting: (Float) -> Unit,
    sortMenuVisible: MutableState<Boolean>,
    playbackSpeedPopUpMenuVisible: MutableState<Boolean>,
) {
    AiChatOptionsMenu(
        expanded = sortMenuVisible.value,
        isSilenced = state.isSilence,
        onDismissClick = { sortMenuVisible.value = true },
        toggleSilence = toggleSilence,
        onReport = onReport,
        onDismissMenu = { sortMenuVisible.value = false },
        onShowSpeedSheet = { playbackSpeedPopUpMenuVisible.value = true }
    )

    // The popup is composed only while its flag is true. Selecting a speed or dismissing clears
    // the flag, whereas dragging reports speeds without closing the popup.
    if (playbackSpeedPopUpMenuVisible.value) {
        // A drag that ends without a speed falls back to the x1 value from getSpeed. The popup is
        // offset 16dp downward and aligned bottom-start, using the current density.
        PlaybackSpeedPopUpMenu(
            mediaPlaybackSpeed = state.playbackSpeed,
            adjuster = PopupPositionAdjuster(
                offset = DpOffset(0.dp, 16.dp),
                alignment = Alignment.BottomStart,
                density = LocalDensity.current
            ), onSpeedSelected = { speed ->
                updatePlaybackSpeedSetting(speed)
                playbackSpeedPopUpMenuVisible.value = false
            }, onDrag = updatePlaybackSpeedSetting, onDragEnd = { speed ->
                updatePlaybackSpeedSetting(speed ?: MediaPlaybackSpeed.x1.getSpeed())
            }, dismiss = {
                playbackSpeedPopUpMenuVisible.value = false
            })
    }
}
