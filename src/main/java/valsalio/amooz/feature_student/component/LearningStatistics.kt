/*
 * Draws two student statistics cards in Compose. LearningStatistics shows a daily-goal card: a
 * half-circle arc and a counting score animate toward the day's progress, and the arc gives way to
 * a one-time Lottie "done" animation once the animated completion reaches full. The caller owns
 * the animationPlayed flag and is told through onAnimationPlayed when playback ends, so later
 * compositions show the final frame. Comparing lastDailyXp with toDayScore decides whether values
 * animate over one second or snap at once. LearningStatistics2 lays out two equal tiles, for score
 * and streak days, each greyed and bordered at zero and filled pink when positive.
 */
package valsalio.amooz.feature_student.component

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.delay
import valsalio.amooz.common.R
import valsalio.amooz.common.extension.iif
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.function.grayMatrix
import valsalio.amooz.common_domain.extension.formatDecimalSeparator

/**
 * Preview entry with sample numbers (20 of 30) and no-op callbacks; because animationPlayed is
 * false and 20/30 is below 1, it renders the arc branch.
 */
@Preview
@Composable
fun LearningStatistics() {
    LearningStatistics(
        toDayScore = 20,
        dailyGoal = 30,
        lastDailyXp = 20,
        animationPlayed = false,
        onAnimationPlayed = {},
    ) {}
}

/**
 * Daily-goal card. The arc, score counter and message all come from toDayScore and dailyGoal,
 * while lastDailyXp only controls whether changes animate. The card's own click goes to onClick,
 * and the done animation reports through onAnimationPlayed.
 */
@Composable
fun LearningStatistics(
    toDayScore: Int,
    lastDailyXp: Int,
    dailyGoal: Int,
    animationPlayed: Boolean,
    onAnimationPlayed: () -> Unit,
    onClick: () -> Unit,
) {
    // Raw ratio of score to goal, unclamped. A goal of zero or less divides by 1, so the ratio
    // equals the raw score. Example: 20/30 gives 0.667, and a goal of 0 with a score of 20 gives
    // 20.
    val completionPercent = (toDayScore.toFloat() / (dailyGoal.takeIf { it > 0 } ?: 1))
    // The target is clamped to 1f, so 45/30 = 1.5 draws a full arc. The tween lasts 1000 ms only
    // when there is progress and the score differs from lastDailyXp; otherwise a 0 ms duration
    // makes the arc jump straight to its target.
    val completion = animateFloatAsState(
        targetValue = completionPercent.takeIf { it <= 1 } ?: 1f,
        animationSpec =
            tween(
                durationMillis = if (completionPercent > 0 && lastDailyXp != toDayScore) 1000 else 0,
                easing = FastOutLinearInEasing,
            ),
    )
    // Counts the shown number up with the same rule as the arc: it animates over one second only
    // for a new, positive score and is set instantly otherwise.
    val animatedScore =
        animateIntAsState(
            targetValue = toDayScore,
            animationSpec =
                tween(
                    durationMillis = if (toDayScore > 0 && lastDailyXp != toDayScore) 1000 else 0,
                    easing = FastOutLinearInEasing,
                ),
        )
    // Starts false each time the card enters composition, so the arc is shown at least until the
    // effect below has seen a full completion. Nothing in this composable sets it back to false.
    val canShowAnimation = remember { mutableStateOf(false) }
    // Once the goal is reached, allow the done animation; wait a bit first when the score just changed.
    LaunchedEffect(key1 = completion.value == 1f) {
        // The key flips when the animated completion crosses 1f, which restarts the effect. The
        // re-check skips the run where the key has turned false.
        if (completion.value == 1f) {
            if (lastDailyXp != toDayScore) {
                // Waits only when the score just changed, so the filled arc stays on screen for
                // half a second before the Lottie view replaces it. An unchanged score switches
                // immediately.
                delay(500)
            }
            canShowAnimation.value = true
        }
    }
    // Height in pixels of the text column, written by onGloballyPositioned below and used as the
    // Lottie view's height. It is 60 until the first layout reports a real size.
    val textHeight = remember { mutableStateOf(60) }
    // Shadow, then clip, then gradient, then clickable, so the gradient and the click ripple both
    // stay inside the round10 shape. The last padding insets the content inside the clickable
    // area.
    Row(
        modifier =
            Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .shadow(
                    elevation = 1.dp,
                    shape = MainTheme.shapes.round10,
                ).clip(MainTheme.shapes.round10)
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            Color(0xFFF5C066),
                            Color(0xFFE2690D),
                        ),
                    ),
                ).clickable(onClick = onClick)
                .padding(16.dp),
    ) {
        // The arc shows while canShowAnimation is false, or while completion is below 1 and the
        // animation has not been played. Example: completion 1f with canShowAnimation true and
        // animationPlayed false makes both clauses false, so the Lottie branch runs.
        if ((completion.value < 1 && !animationPlayed) || !canShowAnimation.value) {
            Box(
                contentAlignment = Alignment.TopStart,
                modifier =
                    Modifier
                        .padding(start = 8.dp, top = 8.dp, end = 8.dp)
                        .align(Alignment.CenterVertically),
            ) {
                // Arc fixed at 120 dp wide. Its bottom padding leaves room for the score row
                // overlaid at the bottom centre of the same Box.
                HalfCircularProgress(
                    completion.value,
                    modifier =
                        Modifier
                            .padding(bottom = 8.dp)
                            .width(120.dp)
                            .align(Alignment.Center),
                    color = MainTheme.colors.whiteFix,
                    strokeWidth = 8.dp,
                    cap = StrokeCap.Round,
                )
                Row(
                    modifier =
                        Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 3.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.score),
                        style =
                            MainTheme.typography.faTagOpposite
                                .copy(color = MainTheme.colors.whiteFix),
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // Shows the animated value, not toDayScore, so the digits count up in step
                    // with the arc.
                    Text(
                        text = animatedScore.value.toString().formatDecimalSeparator(),
                        style =
                            MainTheme.typography.faPageHeader
                                .copy(color = MainTheme.colors.whiteFix, fontSize = 24.sp),
                    )
                }
            }
        } else if (canShowAnimation.value) {
            // Reached only when the first condition fails, which requires canShowAnimation to be
            // true, so this check always passes here.
            Box(contentAlignment = Alignment.TopStart, modifier = Modifier.align(Alignment.CenterVertically)) {
                // The composition is loaded from the raw done resource and may be null until
                // loading finishes.
                val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.done))
                val lottieAnimationState =
                    animateLottieCompositionAsState(
                        composition = composition,
                    )
                // Progress is pinned to 1f (the last frame) once animationPlayed is true.
                // Otherwise it follows playback and calls onAnimationPlayed whenever a read finds
                // progress at 1f, so the callback runs again on later reads until animationPlayed
                // comes back true. The height converts textHeight from pixels to dp so the
                // animation matches the text column.
                LottieAnimation(
                    composition = composition,
                    progress = {
                        if (animationPlayed) 1f else {
                            if ((lottieAnimationState.value) >= 1f) {
                                onAnimationPlayed()
                            }
                            lottieAnimationState.value
                        }
                    },
                    modifier =
                        Modifier
                            .width(120.dp)
                            .height(LocalDensity.current.run { (textHeight.value).toDp() })
                            .align(Alignment.Center),
                )
            }
        }
        Spacer(modifier = Modifier.width(16.dp))
        // Takes all width left after the 120 dp visual and spacer, and reports its measured height
        // back into textHeight. That write causes a recomposition that resizes the Lottie view.
        Column(
            horizontalAlignment = Alignment.End,
            modifier =
                Modifier
                    .weight(1f)
                    .onGloballyPositioned { textHeight.value = it.size.height },
        ) {
            Row {
                Text(
                    text = stringResource(R.string.dailyGoal),
                    color = MainTheme.colors.whiteFix,
                    style = MainTheme.typography.faPageHeaderOpposite,
                )
                Spacer(modifier = Modifier.size(8.dp))
                Image(
                    painter = painterResource(id = R.drawable.ic_target),
                    contentDescription = "actionResContentDescription",
                    modifier = Modifier.size(24.dp).align(Alignment.CenterVertically),
                )
            }
            Text(
                text =
                    when {
                        // The first branch reads the raw ratio; the others read the animated
                        // completion, so the message can change while the arc is still moving.
                        completionPercent >= 1f -> stringResource(R.string.wellDone_youGotPoint, dailyGoal)
                        // While the arc animates up from zero, the first frame still reads 0f and
                        // shows the goal prompt, even when the raw ratio is positive. The else
                        // branch shows the points still needed, for example 30 − 20 = 10.
                        completion.value == 0f -> stringResource(R.string.getDailyGoalDescription, dailyGoal)
                        else ->
                            stringResource(
                                R.string.halfWayToDailyGoal,
                                (dailyGoal - toDayScore),
                            )
                    },
                color = MainTheme.colors.whiteFix,
                textAlign = TextAlign.Right,
                style =
                    MainTheme.typography.faSubtitle2Opposite.copy(
                        textDirection = TextDirection.Rtl,
                    ),
            )
        }
    }
}

/**
 * Preview with a positive score and streak, so both tiles render in their filled style.
 */
@Composable
@Preview
fun LearningStatistics2() {
    LearningStatistics2(
        score = 20,
        streakDays = 5,
    )
}

/**
 * Two equal-width tiles side by side: one for score and one for consecutive days. Each tile
 * chooses colours, icon treatment and border or fill from whether its value is zero.
 */
@Composable
fun LearningStatistics2(
    score: Int,
    streakDays: Int,
) {
    // IntrinsicSize.Max sets the row height to the taller tile, and each column's fillMaxHeight
    // then stretches the shorter tile to match.
    Row(
        modifier =
            Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp)
                .height(IntrinsicSize.Max),
    ) {
        // The two iif conditions are exclusive (equal to zero and greater than zero), so a
        // negative score matches neither.
        Column(
            horizontalAlignment = Alignment.End,
            modifier =
                Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .shadow(
                        elevation = 1.dp,
                        shape = MainTheme.shapes.round10,
                    ).clip(MainTheme.shapes.round10)
                    .iif(score == 0) {
                        border(
                            2.dp,
                            MainTheme.colors.grey9,
                            MainTheme.shapes.round10,
                        )
                    }.iif(score > 0) {
                        background(Color(0xFFE585E6))
                    }.padding(horizontal = 16.dp, vertical = 8.dp),
        ) {
            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                // Number and label are joined with a space and set right-to-left. weight(1f) takes
                // the free width so the star sits at the row end. The text is grey at zero and
                // white otherwise.
                Text(
                    text = score.toString().formatDecimalSeparator() + " " + stringResource(R.string.score),
                    color = if (score == 0) MainTheme.colors.grey3 else MainTheme.colors.whiteFix,
                    textAlign = TextAlign.Start,
                    style =
                        MainTheme.typography.faPageHeaderOpposite
                            .copy(textDirection = TextDirection.Rtl),
                    modifier = Modifier.weight(1f),
                )
                Spacer(modifier = Modifier.width(8.dp))
                // Filtered with grayMatrix() only when the score is zero; otherwise it is drawn
                // unfiltered.
                Image(
                    painter = painterResource(id = R.drawable.ic_star_36dp),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    colorFilter = if (score == 0) grayMatrix() else null,
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.got),
                    color = if (score == 0) MainTheme.colors.grey3 else MainTheme.colors.whiteFix,
                    textAlign = TextAlign.End,
                    style = MainTheme.typography.faTagOpposite,
                    modifier = Modifier.weight(1f),
                )
                // 32 dp equals the 8 dp spacer plus the 24 dp icon in the row above, so this label
                // ends in line with the score text.
                Spacer(modifier = Modifier.width(32.dp))
            }
        }
        Spacer(modifier = Modifier.width(16.dp))
        // Mirrors the score tile using streakDays, with the same zero and positive conditions on
        // border, fill and text colour.
        Column(
            horizontalAlignment = Alignment.End,
            modifier =
                Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .shadow(
                        elevation = 1.dp,
                        shape = MainTheme.shapes.round10,
                    ).clip(MainTheme.shapes.round10)
                    .iif(streakDays == 0) {
                        border(
                            2.dp,
                            MainTheme.colors.grey9,
                            MainTheme.shapes.round10,
                        )
                    }.iif(streakDays > 0) {
                        background(Color(0xFFE585E6))
                    }.padding(horizontal = 16.dp, vertical = 8.dp),
        ) {
            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = streakDays.toString().formatDecimalSeparator() + " " + stringResource(R.string.day),
                    color = if (streakDays == 0) MainTheme.colors.grey3 else MainTheme.colors.whiteFix,
                    textAlign = TextAlign.Start,
                    style =
                        MainTheme.typography.faPageHeaderOpposite
                            .copy(textDirection = TextDirection.Rtl),
                    modifier = Modifier.weight(1f),
                )
                Spacer(modifier = Modifier.width(8.dp))
                // A zero streak swaps to a separate disabled drawable instead of applying a colour
                // filter as the score tile does.
                Image(
                    painter =
                        painterResource(
                            id = if (streakDays == 0) R.drawable.ic_fire_disabled else R.drawable.ic_fire,
                        ),
                    contentDescription = "actionResContentDescription",
                    modifier =
                        Modifier
                            .size(24.dp),
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.ContinuousChain),
                    color = if (streakDays == 0) MainTheme.colors.grey3 else MainTheme.colors.whiteFix,
                    textAlign = TextAlign.End,
                    style = MainTheme.typography.faTagOpposite,
                    modifier = Modifier.weight(1f),
                )
                // Same 8 + 24 = 32 dp offset, aligning the label's end with the day count above.
                Spacer(modifier = Modifier.width(32.dp))
            }
        }
    }
}
