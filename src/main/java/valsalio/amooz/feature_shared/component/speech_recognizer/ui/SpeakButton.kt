/*
 * Renders a rounded speak button whose label is the start-speak string and whose icon painter
 * switches to a disabled variant when enabled is false. It also passes an endlessly looping
 * audio-wave Lottie animation as the button's image content and forwards clicks to the caller's
 * callback.
 */
package valsalio.amooz.feature_shared.component.speech_recognizer.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.feature_shared.R

/**
 * shiningAnim only turns the shine on or off; its duration and repetition are fixed below.
 */
@Composable
fun SpeakButton(
    modifier: Modifier = Modifier,
    shiningAnim: Boolean = false,
    enabled: Boolean = true,
    onClicked: () -> Unit
) {
    // The composition loads asynchronously and is remembered across recompositions; until it is
    // ready the delegated value is null, which LottieAnimation accepts by drawing nothing.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.gif_audio_wave)
    )
    val text = stringResource(valsalio.amooz.common.R.string.start_speak)
    // The drawable is picked from enabled, so a disabled button gets the separate _disable
    // resource instead of the normal icon.
    val iconPainter = painterResource(
        if (enabled) {
            R.drawable.ic_interpreter_mode_black_24dp
        } else {
            R.drawable.ic_interpreter_mode_black_24dp_disable
        },
    )
    // The shine is non-infinite and lasts 2000 ms, while the Lottie wave, padded 35 by 9 dp and
    // scaled to 0.6, repeats forever.
    RoundedButton(
        modifier = modifier,
        shiningAnimEnabled = shiningAnim,
        text = text,
        enabled = enabled,
        imageVector = iconPainter,
        showImage = true,
        imageComposable = {
            LottieAnimation(
                modifier = Modifier
                    .padding(
                        horizontal = 35.dp,
                        vertical = 9.dp
                    )
                    .scale(0.6f),
                composition = composition,
                contentScale = ContentScale.FillWidth,
                iterations = LottieConstants.IterateForever
            )
        },
        shiningAnimInfinite = false,
        shiningAnimDuration = 2000L,
        onClick = { onClicked() }
    )
}
