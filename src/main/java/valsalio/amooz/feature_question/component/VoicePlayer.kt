/*
 * Draws a round, clickable audio button. The centre shows a Lottie speaking animation or a play
 * image, and the rim can show playback progress. VoicePlayer holds no state of its own: it reads
 * isDownloading, isPlaying and progress from the VoicePlayerState passed in, so the caller must
 * supply a new state to change the drawing, and onClick only forwards taps. While a download runs,
 * a spinner can take the centre's place, and PlayerAnimation picks what fills the centre from
 * isPlaying and showPlayPauseRes.
 */
package valsalio.amooz.feature_question.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_shared.R
import valsalio.amooz.feature_shared.model.VoicePlayerState

@Composable
fun VoicePlayer(
    modifier: Modifier = Modifier,
    state: VoicePlayerState = VoicePlayerState(),
    playRes: Painter = painterResource(id = R.drawable.ic_play_arrow_black_24dp),
    pauseRes: Painter = painterResource(id = R.drawable.ic_pause_black_24dp),
    showPlayPauseRes: Boolean = false,
    animationRes: Int = R.raw.lottie_file_speak,
    backgroundColor: Color = MainTheme.colors.primary,
    progressColor: Color = MainTheme.colors.whiteFix,
    showDownloadingIndicator: Boolean = true,
    showProgress: Boolean = true,
    progressStrokeWidth: Dp = 4.dp,
    size: Dp = 48.dp,
    onClick: () -> Unit = {},
) {
    // clip comes before background and clickable, so the fill and the tap ripple are both drawn
    // inside the circle.
    Box(
        modifier = modifier.size(size)
            .clip(CircleShape)
            .background(backgroundColor)
            .clickable { onClick() }
            .testTag("MEDIA_PLAYER_MAIN"),
        contentAlignment = Alignment.Center
    ) {
        // When this is false, no spinner is shown and the centre animation stays visible even
        // during a download.
        if (showDownloadingIndicator) {
            // This block and the next have opposite conditions, so a change in isDownloading
            // cross-fades between spinner and animation, and both are briefly visible.
            AnimatedVisibility(
                visible = state.isDownloading,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // Half the button size, e.g. 24.dp for the default 48.dp, so the spinner sits
                // inside the outer progress ring.
                CircularProgressIndicator(
                    modifier = Modifier.size(size/2),
                    color = progressColor,
                    strokeWidth = progressStrokeWidth,
                )
            }
            AnimatedVisibility(
                visible = !state.isDownloading,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                PlayerAnimation(
                    state.isPlaying,
                    playRes,
                    pauseRes,
                    showPlayPauseRes,
                    animationRes,
                    size,
                )
            }
        } else {
            // Without the download indicator, the animation is composed directly, with no fade.
            PlayerAnimation(
                state.isPlaying,
                playRes,
                pauseRes,
                showPlayPauseRes,
                animationRes,
                size,
            )
        }
        // Drawn last so the ring sits on top of the centre content. At full size it traces the
        // button's rim, filling in proportion to a progress from 0 to 1.
        if (showProgress) {
            CircularProgressIndicator(
                progress = state.progress,
                modifier = Modifier.size(size),
                color = progressColor,
                strokeWidth = progressStrokeWidth
            )
        }
    }
}

@Composable
private fun PlayerAnimation(
    isPlaying: Boolean,
    playRes: Painter,
    pauseRes: Painter,
    showPlayPauseRes: Boolean,
    animationRes: Int,
    size: Dp,
) {
    // The composition loads asynchronously and may be null until ready, so nothing is drawn from
    // it at first.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(animationRes)
    )
    // While playing, frames 2 to 39 are looped. Otherwise the clip is pinned to frame 0, so a
    // paused animation rests on its first frame.
    val clipSpec = if (isPlaying) LottieClipSpec.Frame(2, 39) else LottieClipSpec.Frame(0, 0)
    // Int.MAX_VALUE iterations keep the clip repeating for as long as isPlaying stays true.
    val animationState by animateLottieCompositionAsState(
        composition,
        isPlaying = isPlaying,
        clipSpec = clipSpec,
        iterations = Int.MAX_VALUE
    )
    if (isPlaying) {
        LottieAnimation(
            composition = composition,
            progress = { animationState }, modifier = Modifier.size(size / 2f),
            contentScale = ContentScale.Inside,
        )
    } else {
        // Only when not playing can the static image replace the Lottie animation.
        if (showPlayPauseRes) {
            // fillMaxSize takes the whole Box, and ContentScale.Inside keeps the image from being
            // scaled up past its own size.
            Image(
                painter = if (isPlaying) pauseRes else playRes,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Inside,
            )
        } else {
            LottieAnimation(
                composition = composition,
                progress = { animationState }, modifier = Modifier.size(size / 2f),
                contentScale = ContentScale.Inside,
            )
        }
    }
}
