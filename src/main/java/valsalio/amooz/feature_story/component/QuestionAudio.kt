/*
 * Shows a 48dp tappable speaker animation for a story's audio item, and draws nothing when the
 * item is missing or its url is null or empty. The media controller comes from a composition
 * local, and a listener keyed to the item copies the controller's playing flag into local state.
 * That state picks the Lottie clip: it loops the whole animation while playing and rests on the
 * last frame otherwise. Tapping starts this item, and the right direction mirrors the icon
 * horizontally.
 */
package valsalio.amooz.feature_story.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

import valsalio.amooz.common.R
import valsalio.amooz.common.extension.iif
import valsalio.amooz.feature_shared.LocalMediaControllerInfo
import valsalio.amooz.feature_shared.model.VoicePlayerState
import valsalio.amooz.feature_shared_domain.PlayItem
import valsalio.amooz.feature_story.model.StoryDirection

@Composable
fun StoryAudio(
    audio: PlayItem? = null,
    direction: StoryDirection = StoryDirection.LEFT,
    values: PaddingValues = PaddingValues(vertical = 9.dp),
) {
    // Returning before any state is remembered means an item without a url gets no listener and no
    // animation.
    if (audio == null || audio.url.isNullOrEmpty()) return
    val mediaController = LocalMediaControllerInfo.current
    var state by remember {
        mutableStateOf<VoicePlayerState>(VoicePlayerState())
    }
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.lottie_file_blue_speak)
    )
    // Keyed on the audio, so the listener is moved to the new item whenever the audio changes.
    DisposableEffect(audio) {
        // Mirror the controller's playing state for this item
        mediaController?.addListener(audio) {
            // State is replaced only when the playing flag actually changes, so other controller
            // events leave the animation alone.
            if (it.isPlaying != state.isPlaying)
                state = state.copy(isPlaying = it.isPlaying)
        }
        onDispose {
            mediaController?.removeListeners(audio)
        }
    }
    Box(
        Modifier
            .size(48.dp)
            .testTag("TEXT_WITH_SUB_TEXT_TTS")
            .iif(direction == StoryDirection.RIGHT) {
                // A horizontal scale of -1 flips the speaker to face the other way, with vertical
                // size unchanged.
                scale(-1f, 1f)
            }
            .composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    // Any current playback is stopped first, even if it is this same item, so a
                    // tap restarts the audio rather than pausing it.
                    if (mediaController?.isPlaying == true) mediaController.stop()
                    mediaController?.playAudio(audio)
                }
            },
        contentAlignment = Alignment.Center
    ) {
        LottieAnimation(
            composition = composition,
            modifier = Modifier.size(24.dp),
            clipSpec = if (state.isPlaying) {
                LottieClipSpec.Progress(0f, 1f)
            } else {
                // With min and max both at 1, the animation holds on its final frame while idle.
                LottieClipSpec.Progress(1f)
            },
            iterations = LottieConstants.IterateForever,
            contentScale = ContentScale.Crop
        )
    }
}
