/*
 * Shows messages from a SnackBarHostState as one animated custom bar at a time. CustomSnackBarHost
 * watches the host's current data, copies it into local state and flips a visibility flag.
 * FadeInFadeOutWithScale turns that flag into alpha and scale values through animatedOpacity and
 * animatedScale. When a message arrives while another is shown, the old one is hidden first and
 * the data is swapped only after a wait; once the duration has passed, the message is dismissed
 * through the host. Text direction, alignment and font follow whether the message is English text.
 */
package valsalio.amooz.common.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.RtlRow
import valsalio.amooz.common_domain.extension.isEnglishText

/**
 * Gives the display time for a duration: Indefinite maps to Long.MAX_VALUE, so its delay never
 * ends in practice; Long gives 10 seconds; any other value gives 3 seconds.
 */
fun SnackBarDuration.toMillis(): Long {
    return when (this) {
        SnackBarDuration.Indefinite -> Long.MAX_VALUE
        SnackBarDuration.Long -> 10000L
        else -> 3000L
    }
}


@Composable
fun CustomSnackBarHost(modifier: Modifier = Modifier, snackBarHostState: SnackBarHostState) {
    // Visibility is held apart from the data so the last message stays composed and can fade out
    // after it is hidden.
    val isVisible = remember { mutableStateOf(false) }

    // State to hold the snackbar data provided by the host, which changes with each message.
    val snackBarData = remember { mutableStateOf<SnackBarData?>(null) }

    // The launched effect here handles showing the new snackbar after the old one has disappeared.


    val currentSnackBarData = snackBarHostState.currentSnackBarData

    // Keyed on the host's data, so a newer message cancels the running effect, including its
    // pending delay, and starts it again.
    LaunchedEffect(currentSnackBarData) {
        if (snackBarHostState.currentSnackBarData == null) {
            isVisible.value = false
            return@LaunchedEffect
        }

        // If we're already showing a snackbar, hide it first for the crossfade effect.
        if (isVisible.value) {
            // Hiding takes 75 ms with no delay, so the 300 ms wait leaves the old bar fully faded
            // before its content is replaced.
            isVisible.value = false
            // Wait for the fade-out animation to complete.
            delay(300)
        }

        // The new data from snackBarHostState is now captured in the snackBarData state.
        snackBarData.value = snackBarHostState.currentSnackBarData

        // Set only after the data is replaced, so the new text fades in rather than the old text
        // reappearing; fade-in ends at 75 + 150 = 225 ms.
        isVisible.value = true

        // Now, manage the visibility duration for this new snackbar.
        snackBarHostState.currentSnackBarData?.duration?.let { delay(it.toMillis()) }
        // If the data has no duration, the delay is skipped and the message is dismissed at once;
        // a newer message cancels the effect before it gets here.
        snackBarHostState.dismiss()
        // isVisible is not reset here; dismissing changes currentSnackBarData,
        // which restarts this effect with no data and hides the snackbar.
    }

    // snackBarData is never set back to null, so once a bar has been shown it stays in
    // composition, at alpha 0 while hidden.
    snackBarData.value?.let { data ->
        FadeInFadeOutWithScale(modifier, data, isVisible.value)
    }
}


@Composable
private fun FadeInFadeOutWithScale(
    modifier: Modifier = Modifier,
    snackBarData: SnackBarData,
    visible: Boolean
) {
    // Showing runs for 150 ms and hiding for 75 ms, so the bar leaves faster than it arrives.
    val duration = when (visible) {
        true -> 150
        false -> 75
    }
    // Only showing waits 75 ms before starting. Hiding starts at once, so the 300 ms wait above
    // covers it.
    val delay = when (visible) {
        true -> 75
        false -> 0
    }

    // Alpha eases linearly and scale uses FastOutSlowIn, but both share the same duration and
    // delay, so they start and end together.
    val wayIn = tween<Float>(duration, delay, easing = LinearEasing)
    val alphaState = animatedOpacity(
        animation = wayIn,
        visible = visible,
        onAnimationFinish = {}
    )
    val scaleAnimated = animatedScale(
        animation = tween(durationMillis = duration, delayMillis = delay, easing = FastOutSlowInEasing),
        visible = visible,
    )
    // graphicsLayer scales and fades the drawn bar without changing its layout, so a hidden bar
    // still takes up its space.
    Box(
        modifier = modifier.graphicsLayer(
            scaleX = scaleAnimated.value,
            scaleY = scaleAnimated.value,
            alpha = alphaState.value,
        )
    ) {
        // fully custom snackbar
        RtlRow(
            modifier = Modifier
                .heightIn(40.dp)
                .fillMaxWidth()
                .background(snackBarData.backgroundColor, MainTheme.shapes.round5)
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            rtl = snackBarData.message.isEnglishText().not()
        ) {
            // Picks the same direction test as the row's rtl flag, so a non-English message gets
            // the faBody style, right-aligned.
            val textStyle = if (snackBarData.message.isEnglishText().not()) {
                MainTheme.typography.faBody.copy(
                    color = MainTheme.colors.whiteFix,
                    textAlign = TextAlign.Right,
                    textDirection = TextDirection.Rtl
                )
            } else {
                MainTheme.typography.enBody.copy(
                    color = MainTheme.colors.whiteFix,
                    textAlign = TextAlign.Left,
                    textDirection = TextDirection.Ltr
                )
            }
            // The icon and its 8 dp gap appear only when the data carries an icon.
            snackBarData.icon?.let {
                Icon(
                    painterResource(it),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = MainTheme.colors.whiteFix
                )
                Spacer(modifier = Modifier.width(8.dp))
            }
            // Weight 1 gives the text all the width left after the icon.
            Text(
                text = snackBarData.message,
                style = textStyle,
                modifier = Modifier.weight(1F)
            )
        }
    }
}

@Composable
private fun animatedOpacity(
    animation: AnimationSpec<Float>,
    visible: Boolean,
    onAnimationFinish: () -> Unit = {}
): State<Float> {
    // Start from the opposite end of the target so the first change animates.
    val alpha = remember { Animatable(if (visible) 0f else 1f) }
    // A change of visible during an animation cancels it, and the new animateTo starts from the
    // current value, not from 0 or 1.
    LaunchedEffect(visible) {
        alpha.animateTo(targetValue = if (visible) 1f else 0f, animationSpec = animation)
        // Runs only when the animation ends without being cancelled, because cancellation throws
        // out of animateTo.
        onAnimationFinish()
    }
    return alpha.asState()
}

@Composable
private fun animatedScale(
    animation: AnimationSpec<Float>,
    visible: Boolean
): State<Float> {
    // Start from the opposite end of the target so the first change animates.
    val scale = remember { Animatable(if (visible) 0.8f else 1f) }
    LaunchedEffect(visible) {
        // Scale moves between 0.8 and 1, so the bar grows slightly as it appears and shrinks as it
        // hides.
        scale.animateTo(targetValue = if (visible) 1f else 0.8f, animationSpec = animation)
    }
    return scale.asState()
}

@Composable
fun PreviewCustomSnackBarHost() {
    val snackBarHostState = remember { SnackBarHostState() }
    val scope = rememberCoroutineScope()
    Box(modifier = Modifier.fillMaxSize().background(MainTheme.colors.background)) {
        // Each click launches showMessage in the remembered scope, so repeated clicks exercise the
        // replace-and-fade path of the host.
        Button(onClick = {
            scope.launch {
                snackBarHostState.showMessage("My Custom SnackBar content!")
            }
        }) {}
        CustomSnackBarHost(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 16.dp),
            snackBarHostState = snackBarHostState
        )
    }
}
