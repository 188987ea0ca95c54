/*
 * Builds the streak-guide screen inside a ConstraintLayoutScope that the caller supplies, so the
 * constructor carries the scope, the animation state holders and the callbacks, and Content must
 * be called from that layout's content lambda. Content resets the scope, creates five references
 * and lays out a fire-icon label, a streak row that crossfades between animations beside an
 * animated counter, a weekly calendar, a swappable hint message and a continue button. All motion
 * comes from State objects that the caller owns and writes. Content reads them here so that each
 * change recomposes the affected element. After composing, it compares the scope's helper hash
 * with its earlier value and, if the two differ, calls onHelpersChanged through a SideEffect.
 */
package valsalio.amooz.feature_student.screen.feedbackChainGuide

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.CoroutineScope
import valsalio.amooz.common.R
import valsalio.amooz.common.component.AnimatedNumberCounter
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.function.grayMatrix
import valsalio.amooz.feature_student.component.WeeklyCalendar

/**
 * Holds no state of its own: every alpha, count and flag is a caller-owned State, so the same
 * holders can be driven from outside while this class only reads them, or passes them on to the
 * step action.
 */
internal class FeedbackChainGuideConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val streakCountAlpha: State<Float>,
    private val streakAlpha: State<Float>,
    private val state: FeedbackChainGuideState,
    private val continueButtonAlpha: State<Float>,
    private val animationDuration: Int,
    private val coroutineScope: CoroutineScope,
    private val onStreakStepIncreased: () -> Unit,
    private val streakBrokeDelegate: MutableState<Boolean>,
    private val streakCountFromDelegate: MutableIntState,
    private val streakCountToDelegate: MutableIntState,
    private val streakCountAnimateDelegate: MutableState<Boolean>,
    private val streakColorDelegate: State<Color>,
    private val animateStreakBrokeTextDelegate: MutableState<Boolean>,
    private val continueButtonInitialAlphaDelegate: MutableFloatState,
    private val thisColumn: ColumnScope,
    private val navigateToNotificationConsent: () -> Unit
) {
    @Composable
    fun Content() {
        with(scope) {
            // Writes contentTracker on every composition of Content, so whatever observes that
            // state learns that the layout content was recomposed. Whether an Unit-to-Unit write
            // counts as a change depends on the equality policy chosen where the state was
            // created.
            contentTracker.value = Unit

            // Captured before reset() so the value can be compared at the end with the hash left
            // by the constraints built during this pass.
            val helpersHashCode = this.helpersHashCode
            // Clears the references and helpers from the previous composition so createRefs below
            // starts from an empty scope each time.
            reset()

            // The names do not match the roles: boringLine anchors the WeeklyCalendar and is the
            // reference that the streak row, hint box and button are constrained against,
            // calenderRow holds the hint box, and streakCountText holds the counter row.
            val (streakCountText, streakCountLabel, boringLine, calenderRow, continueClip) = createRefs()

            // Fixed label showing the text 0 next to the fire icon with the grayMatrix() color
            // filter. Only its opacity changes, through streakCountAlpha.
            Row(
                modifier =
                    Modifier
                        .constrainAs(streakCountLabel, ConstrainTopRow)
                        .padding(top = 16.dp)
                        .alpha(streakCountAlpha.value),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    modifier = Modifier.size(32.dp),
                    painter = painterResource(id = R.drawable.ic_fire),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    colorFilter = grayMatrix(),
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = "0",
                    style =
                        MainTheme.typography.faPageHeader.copy(
                            color = MainTheme.colors.grey3,
                            fontSize = 19.sp,
                        ),
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )
            }

            // Reading streakAlpha.value here makes the whole row fade with that state, separately
            // from the label above.
            Row(
                modifier =
                    Modifier
                        .constrainAs(streakCountText, ConstrainStreakRow(boringLine))
                        .alpha(streakAlpha.value),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom,
            ) {
                // Switches between the two animations whenever streakBrokeDelegate flips, fading
                // one out while the other fades in.
                Crossfade(streakBrokeDelegate.value, label = "") {
                    if (it) {
                        StreakBrokenAnimation()
                    } else {
                        StreakFullAnimation()
                    }
                }

                Spacer(modifier = Modifier.width(16.dp))

                // fromCount, toCount and shouldAnimate are read from the int and boolean states,
                // so writing any of them recomposes the counter with new targets. Its text color
                // follows streakColorDelegate.
                AnimatedNumberCounter(
                    modifier = Modifier.width(64.dp).wrapContentWidth(Alignment.CenterHorizontally),
                    fromCount = streakCountFromDelegate.intValue,
                    toCount = streakCountToDelegate.intValue,
                    shouldAnimate = streakCountAnimateDelegate.value,
                    style =
                        MainTheme.typography.faBody.copy(
                            color = streakColorDelegate.value,
                            fontSize = 100.sp,
                        ),
                    animationDuration = animationDuration,
                    action =
                        remember(coroutineScope, onStreakStepIncreased) {
                            // Kept across recompositions and rebuilt only when coroutineScope or
                            // onStreakStepIncreased changes. The other arguments are state holders
                            // rather than plain values, so the kept action sees their current
                            // contents without being rebuilt.
                            StreakStepAction(
                                streakBrokeDelegate,
                                coroutineScope,
                                animationDuration,
                                onStreakStepIncreased,
                                streakCountAnimateDelegate,
                                streakCountToDelegate,
                                animateStreakBrokeTextDelegate,
                                streakCountFromDelegate,
                                continueButtonInitialAlphaDelegate,
                            )
                        },
                    onValueChange =
                        remember {
                            // Remembered with no keys, so one instance is built on the first
                            // composition and kept as long as this call stays in the composition.
                            StreakValueChange(streakCountToDelegate)
                        },
                )
            }

            WeeklyCalendar(
                modifier = Modifier.fillMaxWidth().constrainAs(boringLine, ConstrainCalendar),
                daysState = state.days,
            )

            // Holds two messages at the same TopCenter position in the same Box, so during the
            // swap the outgoing and incoming text overlap.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = 24.dp)
                        .constrainAs(calenderRow, ConstrainBoxTop(boringLine)),
                contentAlignment = Alignment.TopStart,
            ) {
                // Shown while animateStreakBrokeTextDelegate is false. When the flag turns true it
                // slides toward SlideOutToLeft and fades linearly, while the second block below
                // enters at the same moment.
                thisColumn.AnimatedVisibility(
                    visible = animateStreakBrokeTextDelegate.value.not(),
                    modifier = Modifier.align(Alignment.TopCenter),
                    enter = fadeIn(),
                    exit =
                        slideOutHorizontally(
                            animationSpec = tween(),
                            targetOffsetX = SlideOutToLeft,
                        ) +
                            fadeOut(
                                animationSpec = tween(easing = LinearEasing),
                            ),
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = "اگر امروز دستور رو وارد کنی،",
                            style =
                                MainTheme.typography.faPageTitle.copy(
                                    color = MainTheme.colors.grey3,
                                    fontSize = 19.sp,
                                ),
                        )

                        Spacer(modifier = Modifier.padding(top = 8.dp))

                        Text(
                            text = "امروز یک قدم جلو میری",
                            style =
                                MainTheme.typography.faPageTitle.copy(
                                    color = MainTheme.colors.grey3,
                                    fontSize = 19.sp,
                                ),
                        )
                    }
                }

                // Has the opposite visibility to the block above, so exactly one of the two is the
                // target at any time. It slides in from SlideInFromRight with a linear fade and
                // simply fades out if the flag returns to false.
                thisColumn.AnimatedVisibility(
                    visible = animateStreakBrokeTextDelegate.value,
                    modifier = Modifier.align(Alignment.TopCenter),
                    enter =
                        slideInHorizontally(
                            animationSpec = tween(),
                            initialOffsetX = SlideInFromRight,
                        ) +
                            fadeIn(
                                animationSpec = tween(easing = LinearEasing),
                            ),
                    exit = fadeOut(),
                ) {
                    Text(
                        text = "ادامه بدی شروع مجدد زنجیره آسان‌تره!",
                        style =
                            MainTheme.typography.faPageTitle.copy(
                                color = MainTheme.colors.alert2,
                                fontSize = 19.sp,
                            ),
                    )
                }
            }

            // The clip comes before the alpha, so the round10 shape bounds the faded content. The
            // button stays laid out and in place even while continueButtonAlpha is low.
            Box(
                modifier =
                    Modifier
                        .constrainAs(continueClip, ConstrainContinueClip(boringLine))
                        .clip(MainTheme.shapes.round10)
                        .alpha(continueButtonAlpha.value),
                contentAlignment = Alignment.TopStart,
            ) {
                RoundedButton(
                    text = stringResource(R.string.goOn),
                    backgroundColor = MainTheme.colors.primary,
                    action =
                        remember(navigateToNotificationConsent) {
                            // Rebuilt only when the navigateToNotificationConsent lambda instance
                            // changes, so a caller that passes a new lambda on every recomposition
                            // gets a new action each time.
                            ContinueClick(navigateToNotificationConsent)
                        },
                )
            }

            // Notify after composition when the set of helpers has changed
            if (this.helpersHashCode != helpersHashCode) {
                SideEffect(onHelpersChanged)
            }
        }
    }
}
