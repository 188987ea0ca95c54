/*
 * A speaker button that plays a PlayItem's audio through the shared media controller and animates
 * a Lottie icon while that audio plays. A local VoicePlayerState holds the playing flag. A
 * listener registered for this item updates that flag, and the listener is removed when the item
 * changes or the button leaves composition. The flag then picks which part of the animation runs.
 * Nothing is shown when the item or its url is null or empty.
 */
package valsalio.amooz.feature_question.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

import valsalio.amooz.common.R
import valsalio.amooz.common.extension.iif
import valsalio.amooz.feature_shared.LocalMediaControllerInfo
import valsalio.amooz.feature_shared.model.VoicePlayerState
import valsalio.amooz.feature_shared_domain.PlayItem

@Composable
fun QuestionAudio(item: PlayItem?, isLeftToRight: Boolean = true) {
    // This returns before any remember or effect call, so a missing url leaves no state or
    // listener behind.
    if (item?.url.isNullOrEmpty()) return
    val mediaController = LocalMediaControllerInfo.current
    var state by remember { mutableStateOf(VoicePlayerState()) }
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_file_blue_speak))

    // Keyed on the item, so the listener is added when this enters composition or the item
    // changes, and removed on dispose.
    DisposableEffect(item, mediaController) {
        mediaController?.addListener(item) {
            // The state is copied only when the reported flag differs, so repeated callbacks with
            // the same flag leave the state untouched.
            if (it.isPlaying != state.isPlaying) {
                state = state.copy(isPlaying = it.isPlaying)
            }
        }
        onDispose {
            mediaController?.removeListeners(item)
        }
    }

    IconButton(
        onClick = {
            with(mediaController) {
                // Anything already playing is stopped before this item starts. With no controller,
                // the click does nothing.
                if (this?.isPlaying == true) stop()
                this?.playAudio(item)
            }
        },
        modifier = Modifier
            .size(48.dp)
            .iif(!isLeftToRight) {
                // Mirrors the icon horizontally when the layout is not left-to-right.
                scale(-1f, 1f)
            }
    ) {
        Box(
            modifier = Modifier
                .size(48.dp)
                .padding(vertical = 9.dp),
            contentAlignment = Alignment.TopCenter
        ) {
            // isPlaying is always true, so the clip alone decides what shows. While audio plays,
            // the animation loops over progress 0 to 1. Otherwise it stays fixed at progress 1.
            LottieAnimation(
                composition = composition,
                modifier = Modifier.size(24.dp),
                isPlaying = true,
                clipSpec =
                    if (state.isPlaying) LottieClipSpec.Progress(0f, 1f) else LottieClipSpec.Progress(1f),
                iterations = Int.MAX_VALUE,
                contentScale = ContentScale.Crop
            )
        }
    }
}
