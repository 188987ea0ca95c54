/*
 * Shows a play button and a seek bar inside a Box for one PlayItem, driven by the media controller
 * from the composition local. On entering composition, it registers a listener for the item that
 * maps each update into a local VoicePlayerState, and it may start playback. It removes that
 * item's listeners on disposal. The button is visible only while not playing, and seeks go back to
 * the controller for the same item.
 */
package valsalio.amooz.feature_shared.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import valsalio.amooz.feature_shared.LocalMediaControllerInfo
import valsalio.amooz.feature_shared.VideoLinearSeekBar
import valsalio.amooz.feature_shared.VideoPlayButton
import valsalio.amooz.feature_shared.mapper.toVoicePlayerState
import valsalio.amooz.feature_shared.model.VoicePlayerState
import valsalio.amooz.feature_shared_domain.PlayItem

@Composable
fun BoxScope.MediaPlayerProgress(
    item: PlayItem,
    autoPlay: Boolean = true,
    onPlayClick: () -> Unit = {},
) {
    val state = remember { mutableStateOf(VoicePlayerState()) }
    val controller = LocalMediaControllerInfo.current
    // Keyed on Unit, so this runs once per entry into composition, not again when item, controller
    // or autoPlay change; with a null controller, the state stays at its default.
    DisposableEffect(Unit) {
        controller?.addListener(item) {
            state.value = it.toVoicePlayerState()
        }
        if (autoPlay && controller != null) controller.playAudio(item)
        onDispose {
            controller?.removeListeners(item)
        }
    }

    VideoPlayButton(
        modifier = Modifier.align(Alignment.Center),
        visible = !state.value.isPlaying,
        isPlaying = state.value.isPlaying, onClick = onPlayClick,
    )

    // The seek lambda is remembered per controller and item, so it is rebuilt only when either
    // changes.
    VideoLinearSeekBar(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.BottomCenter),
        progress = state.value.progress,
        onSeek = remember (controller, item) {
            {
                controller?.seekTo(it, item)
            }
        },
    )
}
