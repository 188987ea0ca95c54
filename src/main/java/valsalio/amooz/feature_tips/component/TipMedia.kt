/*
 * Renders a tip's media inside a rounded card tinted with the tip's background colors. A tip with
 * a video shows a VideoPlayer. Otherwise it shows the image, if any, and, when audio exists, a
 * play button and seek bar that drive the shared media controller. The controller pushes playback
 * updates back through a listener into local state, which keys both the remembered state and the
 * listener to the current item.
 */
package valsalio.amooz.feature_tips.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_shared.VideoLinearSeekBar
import valsalio.amooz.feature_shared.VideoPlayButton
import valsalio.amooz.feature_shared.VideoPlayer
import valsalio.amooz.feature_shared.LocalMediaControllerInfo
import valsalio.amooz.feature_shared.model.VoicePlayerState
import valsalio.amooz.feature_tips.mapper.toVoicePlayerState
import valsalio.amooz.feature_tips.model.TipModel

@Composable
fun TipMedia(
    tip: TipModel,
    index: Int
){
    // Only the bg color is used here, as the card's background behind the padded, clipped content.
    val colors = decideTipColors(tip.background)
    Box(
        modifier = Modifier
            .background(colors.bg)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 5.dp)
            .clip(MainTheme.shapes.round8),
        contentAlignment = Alignment.TopStart
    ) {
        TipMediaContent(tip, index)
    }

}
@Composable
private fun TipMediaContent(model: TipModel, index: Int) {
    val controller = LocalMediaControllerInfo.current
    val hasVideo = model.video != null
    val hasAudio = model.audio != null
    val hasImage = model.image != null

    // The item handed to the controller: the video when present, else the audio. A tip with both
    // takes the video branch below, so its audio is never offered.
    val video = when {
        hasVideo -> model.video
        hasAudio -> model.audio
        else -> null
    }

    // Keyed on the item so a new item starts from a default state instead of showing the previous
    // item's progress.
    var state by remember(video) {
        mutableStateOf(VoicePlayerState())
    }
    // Keyed on the item, so the listener moves to a new item and is removed on leaving
    // composition.
    DisposableEffect(video) {
        // With no controller provided, no listener is attached, state keeps its default and the
        // controls below do nothing.
        controller?.addListener(video) {
            state = it.toVoicePlayerState()
        }
        onDispose { controller?.removeListeners(video) }
    }
    if (hasVideo.not()) {
        Box(contentAlignment = Alignment.TopStart) {
            if (hasImage) {
                ImageLoader(
                    modifier = Modifier.fillMaxWidth(),
                    model = model.image,
                    placeholderRes = R.drawable.placeholder,
                    contentScale = ContentScale.Crop,
                )
            }
            if (hasAudio) {
                VideoPlayButton(
                    modifier = Modifier.align(Alignment.Center),
                    visible = true,
                    isPlaying = state.isPlaying
                ) {
                    // If the controller is playing a different item, it is stopped first; the
                    // isPlaying check below is then read again.
                    if (controller?.isPlaying == true && controller.playingItem != video)
                        controller.stop()
                    // Playing means pause; otherwise this item's audio is started.
                    if (controller?.isPlaying == true)
                        controller.pause()
                    else {
                        controller?.playAudio(video)
                    }
                }
                VideoLinearSeekBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter),
                    progress = state.progress
                ) { progress ->
                    controller?.seekTo(progress, video)
                }
            }
        }
    } else {
        // hasVideo already proved this non-null; let only narrows the type for VideoPlayer.
        model.video?.let {
            VideoPlayer(
                playItem = it,
                downloadProgress = 100,
            )
        }
    }
}
