/*
 * Draws the body of the feedback-chain screen inside an existing ConstraintLayoutScope: a weekly
 * calendar near the top, a Lottie animation pulled up over it, two centred messages, and an action
 * area at the bottom. The class stores the scope, animation state, screen state and navigation
 * callbacks when it is built, and calling the instance as a composable emits the children. Each
 * call writes to contentTracker and resets the scope before creating fresh references, so the
 * constraints are rebuilt on every recomposition. The bottom area depends on whether the model
 * reports a first chain.
 */
package valsalio.amooz.feature_student.screen.feedbackChain

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult
import valsalio.amooz.common.R
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_student.component.WeeklyCalendar

internal class FeedbackChainConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val progress: LottieAnimationState,
    private val state: FeedbackChainState,
    private val composition: LottieCompositionResult,
    private val navigateToNotificationConsent: () -> Unit,
    private val onNavigateToChainGuide: () -> Unit,
) {

    @Composable
    operator fun invoke() =
        with(scope) {
            // mark the layout content as recomposed
            contentTracker.value = Unit

            // Clears the references and helpers the scope recorded on the previous pass, so
            // createRefs below starts clean and repeated recompositions do not pile up stale
            // constraints.
            reset()

            // The four references are matched by position, so reordering the names here swaps
            // which child gets which constraints.
            val (animation, weeklyCalendar, column, chainGuideButton) = createRefs()

            LottieAnimation(
                modifier = Modifier
                    .constrainAs(animation) {
                        centerHorizontallyTo(parent)
                        // The top is tied to the calendar's bottom, and the offset below then
                        // lifts the animation by 300 pixels. The shift is converted through the
                        // current density, so it is fixed in pixels rather than dp: at density 2.0
                        // it is 150.dp, and at 3.0 it is 100.dp.
                        top.linkTo(weeklyCalendar.bottom)
                    }
                    .offset(0.dp, with(LocalDensity.current) { (-300).toDp() })
                    .size(192.dp, 265.dp),
                composition = composition.value,
                progress = { progress.progress },
                contentScale = ContentScale.FillWidth
            )
            // Every other child is anchored to this calendar's bottom edge, so its measured height
            // decides where the rest of the screen sits.
            WeeklyCalendar(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .constrainAs(weeklyCalendar) {
                        centerHorizontallyTo(parent)
                        top.linkTo(parent.top, margin = 32.dp)
                    },
                items = state.feedbackChainModel.days,
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .constrainAs(column) {
                        // centerAround ties both the top and bottom to the calendar's bottom, and
                        // the next line re-links the bottom to the button's top. The column
                        // therefore ends up centred in the gap between the calendar and the
                        // button.
                        centerAround(weeklyCalendar.bottom)
                        bottom.linkTo(chainGuideButton.top)
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The 24, 8 and 24 dp spacers are part of the column's wrapped height, so they
                // stay as space above, between and below the messages.
                Spacer(Modifier.height(24.dp))
                // TextDirection.Content takes the direction from the string's own characters, so
                // both right-to-left and left-to-right messages read correctly.
                Text(
                    text = state.feedbackChainModel.firstMessage,
                    modifier = Modifier.wrapContentSize(),
                    textAlign = TextAlign.Center,
                    style =
                        MainTheme.typography.faPageHeader.copy(
                            color = MainTheme.colors.grey1,
                            textDirection = TextDirection.Content,
                        ),
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    text = state.feedbackChainModel.secondMessage,
                    modifier = Modifier.wrapContentSize(),
                    textAlign = TextAlign.Center,
                    style =
                        MainTheme.typography.faBody.copy(
                            color = MainTheme.colors.grey1,
                            textDirection = TextDirection.Content,
                        ),
                )
                Spacer(Modifier.height(24.dp))
            }
            // The clip comes after the constraints, so the round10 shape cuts off whatever the box
            // draws at its edges.
            Box(
                modifier = Modifier
                    .constrainAs(chainGuideButton) {
                        centerHorizontallyTo(parent)
                        // Below the calendar, held at the parent's bottom edge with a 24.dp margin.
                        linkTo(top = weeklyCalendar.bottom, bottom = parent.bottom, bottomMargin = 24.dp, bias = 1f)
                    }
                    .clip(MainTheme.shapes.round10),
                contentAlignment = Alignment.TopStart
            ) {
                // Only a first chain gets the guide button. Both branches can still reach the
                // notification-consent callback, here through a text link under the button.
                if (state.feedbackChainModel.isFirstChain()) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        RoundedButton(
                            text = stringResource(R.string.whats_chain),
                            onClick = { onNavigateToChainGuide() },
                            backgroundColor = MainTheme.colors.primary,
                        )
                        Spacer(Modifier.height(24.dp))
                        Text(
                            text = stringResource(R.string.goOn),
                            modifier = Modifier
                                .padding(horizontal = 24.dp, vertical = 12.dp)
                                .clickableNoRipple {
                                    // clickableNoRipple makes the plain text act as a secondary
                                    // link with no press ripple, unlike the RoundedButton above
                                    // it.
                                    navigateToNotificationConsent()
                                },
                            style =
                                MainTheme.typography.faBody.copy(
                                    color = MainTheme.colors.systemColorBlue,
                                ),
                        )
                    }
                } else {
                    // For later chains, continuing is the only action offered, shown as the main
                    // rounded button.
                    RoundedButton(
                        text = stringResource(R.string.goOn),
                        onClick = { navigateToNotificationConsent() },
                        backgroundColor = MainTheme.colors.primary,
                    )
                }
            }
        }
}
