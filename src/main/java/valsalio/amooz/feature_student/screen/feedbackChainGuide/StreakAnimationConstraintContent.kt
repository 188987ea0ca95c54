/*
 * Composes the streak-keeping section inside a ConstraintLayoutScope supplied from outside. It
 * places a column holding a Lottie animation, a title and a description, constrained against a
 * continue button. The constructor takes state shared with the enclosing layout (content tracker,
 * composition source, start/end holders, channel) along with the animation's state and
 * composition. Content() writes the tracker, tags the composition source, resets the scope and
 * creates two refs before emitting any child. It then registers a remembered side-effect object
 * after the children.
 */
package valsalio.amooz.feature_student.screen.feedbackChainGuide

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult
import kotlinx.coroutines.channels.Channel
import valsalio.amooz.common.R
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.theme.MainTheme

internal class StreakAnimationConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Unit>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val onContinue: () -> Unit,
    private val streakAnimationProgress: LottieAnimationState,
    private val streakAnimationComposition: LottieCompositionResult,
) {

    @Composable
    fun Content() {
        // Assigned on every run of Content, before any refs are created.
        contentTracker.value = Unit
        // Only an Unknown source is switched to Content, so a source already set elsewhere is left
        // as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Without this reset, createRefs would keep handing out new refs on every recomposition
        // instead of starting again from the beginning.
        scope.reset()
        val (centerRef, buttonRef) = scope.createRefs()

        Column(
            modifier =
                with(scope) {
                    // The column's constraint object is remembered per buttonRef, so it is rebuilt
                    // only when the button's ref changes.
                    Modifier.constrainAs(
                        centerRef,
                        remember(buttonRef) { StreakKeepConstraint(buttonRef) },
                    )
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val density = LocalDensity.current
            // The y offset is -300 pixels converted to dp, so it depends on screen density: at
            // density 3 it becomes -100dp.
            LottieAnimation(
                modifier =
                    Modifier
                        .offset(y = with(density) { (-300).toDp() })
                        .size(192.dp, 265.dp),
                composition = streakAnimationComposition.value,
                progress = remember(streakAnimationProgress) { { streakAnimationProgress.progress } },
                contentScale = ContentScale.FillWidth,
            )

            Spacer(modifier = Modifier.height(24.dp))
            Text(
                modifier = Modifier.wrapContentSize(),
                text = stringResource(R.string.chain_guide_keep_title),
                style =
                    MainTheme.typography.faSubtitle1.copy(
                        color = MainTheme.colors.grey1,
                        textDirection = TextDirection.Content,
                    ),
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                modifier = Modifier.wrapContentSize(),
                text = stringResource(R.string.chain_guide_keep_description),
                style =
                    MainTheme.typography.faPlaceholder.copy(
                        color = MainTheme.colors.grey3,
                        textDirection = TextDirection.Content,
                    ),
                textAlign = TextAlign.Center,
            )
        }
        // The button's constraint object is remembered with no key, so the same instance is reused
        // for as long as this call stays in the composition.
        RoundedButton(
            modifier = with(scope) { Modifier.constrainAs(buttonRef, remember { StreakButtonConstraint }) },
            text = stringResource(R.string.goOn),
            contentColor = MainTheme.colors.primary,
            onClick = remember(onContinue) { onContinue },
        )

        // The side-effect object is rebuilt only when scope or channel changes. SideEffect then
        // runs it after each successful composition.
        SideEffect(
            remember(scope, channel) {
                StreakAnimationSideEffect(
                    scope = scope,
                    start = start,
                    end = end,
                    channel = channel,
                )
            },
        )
    }
}
