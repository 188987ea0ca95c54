/*
 * Draws a circular voice-playback button whose center shows a download spinner, a Lottie speaking
 * animation or a play icon, with an optional ring for playback progress drawn on top. VoicePlayer
 * reads isDownloading, isPlaying and progress from VoicePlayerState and decides which layers
 * appear, while PlayerAnimation chooses the center content from isPlaying and showPlayPauseIcon.
 * Playback itself stays with the caller: the whole circle only reports taps through onClick, and
 * new state must be passed in to change what is drawn.
 */
package valsalio.amooz.feature_shared.component.voice_and_text.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_shared.R
import valsalio.amooz.feature_shared.component.voice_and_text.ui.state.VoicePlayerState

@Composable
fun VoicePlayer(
    modifier: Modifier = Modifier,
    state: VoicePlayerState = VoicePlayerState(),
    playIcon: Painter = painterResource(R.drawable.ic_play_arrow_black_24dp),
    pauseIcon: Painter = painterResource(R.drawable.ic_pause_black_24dp),
    showPlayPauseIcon: Boolean = false,
    animationRes: Int = R.raw.lottie_file_speak,
    backgroundColor: Color = MainTheme.colors.primary,
    progressColor: Color = MainTheme.colors.whiteFix,
    showDownloading: Boolean = true,
    showProgress: Boolean = true,
    progressStrokeWidth: Dp = 4.dp,
    size: Dp = 48.dp,
    onClick: () -> Unit = {},
) {
    // Clipping comes before background and clickable so the fill and the click ripple stay inside
    // the circle; the test tag lets UI tests find the button.
    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .background(backgroundColor)
            .clickable(onClick = onClick)
            .testTag("MEDIA_PLAYER_MAIN"),
        contentAlignment = Alignment.Center
    ) {
        // With showDownloading false, isDownloading is ignored and the animation is always shown.
        if (showDownloading) {
            // This block and the one below use opposite visibility flags, so they cross-fade:
            // while either fade runs, both may be briefly visible in the same spot.
            AnimatedVisibility(
                visible = state.isDownloading,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // The spinner is half the button size, e.g. a 48dp button gives a 24dp spinner.
                CircularProgressIndicator(
                    modifier = Modifier.size(size / 2),
                    color = progressColor,
                    strokeWidth = progressStrokeWidth
                )
            }
            AnimatedVisibility(
                visible = state.isDownloading.not(),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                PlayerAnimation(
                    state.isPlaying,
                    playIcon,
                    pauseIcon,
                    showPlayPauseIcon,
                    animationRes,
                    size
                )
            }
        } else {
            PlayerAnimation(
                state.isPlaying,
                playIcon,
                pauseIcon,
                showPlayPauseIcon,
                animationRes,
                size
            )
        }
        // The Box stacks children, so this full-size ring is drawn over the center content;
        // progress is the indicator's 0 to 1 fraction.
        if (showProgress)
            CircularProgressIndicator(
                progress = state.progress,
                modifier = Modifier.size(size),
                color = progressColor,
                strokeWidth = progressStrokeWidth
            )
    }
}

@Composable
private fun PlayerAnimation(
    isPlaying: Boolean,
    playIcon: Painter,
    pauseIcon: Painter,
    showPlayPauseIcon: Boolean,
    animationRes: Int,
    size: Dp
) {
    // The composition loads asynchronously and is null until ready, so LottieAnimation draws
    // nothing for the first frames.
    val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(animationRes))
    // Loop frames 2..39 while playing, otherwise hold on the first frame
    val clipSpec = if (isPlaying) LottieClipSpec.Frame(
        min = 2, max = 39
    ) else LottieClipSpec.Frame(0, 0)
    // IterateForever loops the clip only while isPlaying is true; when paused, the clip is frame 0
    // alone, so the animation holds still.
    val progressAnimation by animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever,
        isPlaying = isPlaying,
        speed = 1f,
        clipSpec = clipSpec
    )
    // While playing, the animation wins regardless of showPlayPauseIcon; the icon branch is
    // reached only when not playing.
    when{
        isPlaying -> LottieAnimation(
            composition = composition,
            progress = { progressAnimation },
            modifier = Modifier.size(size / 2f),
            contentScale = ContentScale.Inside
        )
        // The icon gets the whole box, but ContentScale.Inside never enlarges it, so a 24dp
        // drawable stays 24dp inside a 48dp button.
        showPlayPauseIcon -> Image(
            painter = if (isPlaying) pauseIcon else playIcon,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Inside
        )
        else -> {
            // Without icons, the idle state shows the animation held on frame 0.
            LottieAnimation(
                composition = composition,
                progress = { progressAnimation },
                modifier = Modifier.size(size / 2f),
                contentScale = ContentScale.Inside
            )
        }
    }

}
