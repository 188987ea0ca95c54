/*
 * Draws a feedback panel pinned to the bottom of a full-screen box, whose body and button area
 * both come from the given FeedbackState. When the state changes, the body collapses, waits for
 * animationDuration, takes the new content and expands again, unless the state disables animation,
 * in which case the content is swapped at once. The button area crossfades to the new state, or
 * snaps when animation is off. The body lambda gets the dismiss and tertiary callbacks; the button
 * lambda gets the primary and secondary ones.
 */
package valsalio.amooz.feature_shared.component.feedback.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import valsalio.amooz.calender.iif
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_shared.component.feedback.ui.state.FeedbackState

@Composable
fun FeedbackSheet(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(
        bottomStart = 0.dp,
        bottomEnd = 0.dp,
        topStart = 10.dp,
        topEnd = 10.dp
    ),
    animationDuration: Int = 250,
    elevation : Dp = 12.dp,
    color: Color = MainTheme.colors.whiteFlexible,
    padding : Dp = 16.dp,
    framed : Boolean = true,
    state: FeedbackState,
    onDismiss: () -> Unit = {},
    onSecondary: () -> Unit = {},
    onTertiary: () -> Unit = {},
    onButtonClicked: () -> Unit
) {
    val configuration = LocalConfiguration.current
    // the sheet takes at most 80% of the screen height
    val maxSheetHeight = configuration.screenHeightDp * 8 / 10
    // because of doing animation, we have to do extra logic
    val stateContent = remember {
        // Holds the body actually drawn, which lags behind state.sheetContent while the collapse
        // runs; it is seeded only from the first state, and later states reach it through the
        // effect below.
        mutableStateOf(state.sheetContent)
    }
    // Starts true, so the first content appears without an enter animation.
    val contentVisible = remember {
        mutableStateOf(true)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .testTag("FEEDBACK_SHEET_MAIN"),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .iif(condition = framed) { shadow(elevation = elevation, shape = shape, ) }
                .iif(condition = framed) { background(color = color, shape = shape) }
                .heightIn(max = maxSheetHeight.dp)
                .align(Alignment.BottomCenter)
                .padding(
                    start = padding,
                    end = padding,
                    top = padding,
                    bottom = padding
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Keyed on the state, so a new state cancels a running effect and starts over.
            LaunchedEffect(key1 = state) {
                // Without animation, the content is replaced at once and shown again, in case an
                // earlier cancelled run left it hidden.
                if (!state.animateContent) {
                    stateContent.value = state.sheetContent
                    contentVisible.value = true
                    return@LaunchedEffect
                } else {
                    // Hiding first lets the exit animation, which lasts the same
                    // animationDuration, finish before the old content is replaced. If a newer
                    // state cancels this run during the delay, the body stays hidden until that
                    // run's own steps.
                    contentVisible.value = false
                    delay(animationDuration.toLong())
                    stateContent.value = state.sheetContent
                    contentVisible.value = true
                }
            }
            val enterTransition =  expandVertically(
                animationSpec = tween(animationDuration),
                expandFrom = Alignment.Top,
                initialHeight = { 0 }
            )
            // A weight with fill false lets the body shrink when the column hits maxSheetHeight,
            // keeping room for the button, yet take only its own height otherwise.
            AnimatedVisibility(
                visible = contentVisible.value,
                modifier = Modifier
                    .weight(weight = 1F, fill = false),
                enter = enterTransition,
                exit = shrinkVertically(
                    animationSpec = tween(animationDuration),
                    targetHeight = { 0 }
                )
            ) {
                // A null sheetContent draws nothing; otherwise the returned lambda is run in the
                // column's scope.
                stateContent.value?.invoke(onDismiss, onTertiary)?.invoke(this@Column)
            }
            // The animation spec follows the new state, and tween() uses its own default duration
            // rather than animationDuration.
            Crossfade(
                targetState = state,
                modifier = Modifier.heightIn(min = 48.dp),
                animationSpec = if (state.animateContent) tween() else snap(),
                label = "",
            ) { state ->
                FeedbackSheetButton(
                    modifier = Modifier.fillMaxWidth(),
                    state = state,
                    onButtonClicked = onButtonClicked,
                    onSecondary = onSecondary
                )

            }
        }

    }
}

@Preview
@Composable
fun FeedbackSheetSample() {
    // Starts inactive, so the sheet first shows the deactivated state.
    val state = remember {
        mutableStateOf<FeedbackState>(FeedbackState.DeActiveState())
    }
    val isCorrect = remember {
        mutableStateOf(false)
    }

    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Each press swaps between an error and a correct state, flipping the flag after choosing.
        Button(onClick = {
            state.value = if (isCorrect.value) {
                FeedbackState.CorrectState()
            } else {
                FeedbackState.ErrorState(
                    answer = "answer",
                    answerTitle = "\u067e\u0627\u0633\u062e"
                )
            }
            isCorrect.value = isCorrect.value.not()
        }) {
            Text(text = "Press Me !!!")
        }

        FeedbackSheet(
            state = state.value,
            onButtonClicked = {}
        )
    }

}

/** The button area of [state], built from the sheet's two callbacks. */
@Composable
private fun FeedbackSheetButton(
    modifier: Modifier = Modifier,
    state: FeedbackState,
    onButtonClicked: () -> Unit,
    onSecondary: () -> Unit,
) {
    Box(modifier = modifier) {
        // sheetButton returns a composable lambda, which is invoked with this Box's scope.
        state.sheetButton(onButtonClicked, onSecondary)(this)
    }
}
