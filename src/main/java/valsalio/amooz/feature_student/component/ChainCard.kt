/*
 * Renders a full-width header card for the student's day chain and chooses its look from the
 * chain's progress. `ChainCard` first calls `getChainState`, which picks one `ChainModel` from the
 * completed days, the target, the freeze flag and the time left. The card then reads that model's
 * gradient, icon, description and border color. The headline number comes from `chainDays`, while
 * the state is chosen from `completedDays`. The only event wired out is the close button, which
 * calls `onExit`.
 */
package valsalio.amooz.feature_student.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.WindowInsets
import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.extension.gradientBackground
import valsalio.amooz.common.extension.pxToDp
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.extension.formatDecimalSeparator
import valsalio.amooz.common_domain.model.TimeModel
import valsalio.amooz.feature_student.model.ChainModel

@Composable
fun ChainCard(
    modifier: Modifier = Modifier,
    completedDays: Int,
    chainDays: Int,
    targetDays: Int,
    hasFreeze: Boolean,
    chainRemainingTime: TimeModel,
    onExit: () -> Unit,
) {
    // Runs again on every recomposition because nothing is remembered. That is needed because
    // `getChainState` reads string resources and must itself be composable.
    val chainState = getChainState(
        completedDays = completedDays,
        targetDays = targetDays,
        hasFreeze = hasFreeze,
        chainRemainingTime = chainRemainingTime,
    )
    val statusBarTopPadding = WindowInsets.statusBars.getTop(LocalDensity.current)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .gradientBackground(
                listOf(
                    chainState.backgroundGradiant.first,
                    chainState.backgroundGradiant.second
                ),
                135f
            )
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(statusBarTopPadding.pxToDp()))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A weighted Spacer takes all free width, so the close box sits at the row's far end.
            Spacer(modifier = Modifier.weight(1f))
            // The touch area is 48dp around a 24dp icon, so it is easier to hit than the glyph
            // itself.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .composed {
                        // Wrapped in `composed` so that `remember` can be called inside the
                        // modifier chain. Passing `indication = null` means taps show no ripple or
                        // other press feedback.
                        clickable(
                            interactionSource = remember {
                                MutableInteractionSource()
                            },
                            indication = null,
                            onClick = {
                                onExit()
                            }
                        )
                    }
            ) {
                ImageLoader(
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.Center),
                    model = R.drawable.ic_close_black_24dp,
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(MainTheme.colors.whiteFix)
                )
            }
        }
        Row(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Has no content description, so accessibility services skip the state icon.
            Image(
                modifier = Modifier
                    .size(88.dp),
                painter = painterResource(chainState.icon),
                contentDescription = null
            )
            // `weight(1f)` gives this column all the width the 88dp icon leaves. Its children are
            // aligned to the end edge.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .height(IntrinsicSize.Max),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
            ) {
                // Shows `chainDays`, not `completedDays`. The number goes through
                // `formatDecimalSeparator` before the day label is appended, and it is laid out
                // right-to-left.
                Text(
                    modifier = Modifier,
                    text = "${chainDays.toString().formatDecimalSeparator()} ${stringResource(R.string.day)}",
                    color = MainTheme.colors.whiteFix,
                    textAlign = TextAlign.Start,
                    style = MainTheme.typography.faHeader.copy(
                        fontSize = 32.sp,
                        textDirection = TextDirection.Rtl,
                        lineHeight = 50.sp
                    ),
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    modifier = Modifier,
                    text = stringResource(R.string.current_chain),
                    color = MainTheme.colors.whiteFix,
                    textAlign = TextAlign.End,
                    style = MainTheme.typography.faPageHeaderOpposite
                )
            }
        }
        Spacer(modifier = Modifier.height(24.dp))

        // Clipping comes before the background so the translucent fill follows the rounded shape.
        // The 4dp border reuses the same shape, and its color comes from the chosen state.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
                .clip(MainTheme.shapes.round10)
                .background(MainTheme.colors.whiteTransparent)
                .border(
                    width = 4.dp,
                    color = chainState.infoColorBorder,
                    shape = MainTheme.shapes.round10
                )
        ) {
            Row(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The weight lets the description wrap over several lines while the info icon
                // keeps its fixed 24dp width.
                Text(
                    modifier = Modifier
                        .weight(1f),
                    text = chainState.infoDescription,
                    textAlign = TextAlign.Start,
                    style = MainTheme.typography.faBody.copy(
                        color = MainTheme.colors.whiteFix,
                        textDirection = TextDirection.Rtl
                    ),
                )
                Spacer(modifier = Modifier.width(8.dp))
                Image(
                    modifier = Modifier
                        .size(24.dp),
                    painter = painterResource(R.drawable.ic_info),
                    contentDescription = "",
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(MainTheme.colors.whiteFix)
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Chooses the card state by checking the branches top to bottom, and the first match wins. A
 * completed target wins even when little time is left. The time warning wins over an available
 * freeze. The freeze branch applies only when the total minutes left are above 120 or negative.
 * Otherwise the last branch is used.
 */
@Composable
fun getChainState(
    completedDays: Int,
    targetDays: Int,
    hasFreeze: Boolean,
    chainRemainingTime: TimeModel,
) = if (completedDays >= targetDays) {
    // Reached whenever `completedDays` is at least `targetDays`. For example, with 7 and 7 it is
    // reached no matter what the remaining time or freeze flag are.
    ChainModel(
        backgroundGradiant = Pair(Color(0xFFAA63FA), Color(0xFF4C058A)),
        icon = R.drawable.ic_fire_with_border,
        infoDescription = stringResource(R.string.calendar_chain_completed_description),
        infoColorBorder = Color(0xFF6600BF)
    )
} else if ((chainRemainingTime.hour * 60 + chainRemainingTime.minute) in 0L..120L) {
    // Less than about two hours left to keep the chain
    ChainModel(
        backgroundGradiant = Pair(Color(0xFFF56666), Color(0xFFD50101)),
        icon = R.drawable.ic_fire_disabled_with_border,
        infoDescription = if (chainRemainingTime.hour > 0 && chainRemainingTime.minute > 0) {
            // Uses both numbers only when both are positive. For example, 1h 30m gives a total of
            // 90 minutes, which is inside the range, so this variant is formatted with 1 and 30.
            stringResource(
                R.string.calendar_chain_alarm_description,
                chainRemainingTime.hour,
                chainRemainingTime.minute
            )
        } else if (chainRemainingTime.hour > 0) {
            // Reached when hours are positive but minutes are not. For example, 2h 0m gives
            // exactly 120, which is still inside the inclusive range, so only the 2 is shown.
            stringResource(R.string.calendar_chain_alarm_only_hour_description, chainRemainingTime.hour)
        } else {
            // Reached when hours are zero or less. A minute value of zero or below is shown as 1.
            // For example, 0h 0m totals 0, is in range, and displays 1 minute.
            stringResource(
                R.string.calendar_chain_alarm_only_minute_description,
                if (chainRemainingTime.minute <= 0) 1L else chainRemainingTime.minute
            )
        },
        infoColorBorder = Color(0xFFE50000)
    )
} else if (hasFreeze) {
    // Offered only when the target is not met and the total time left is outside 0..120 minutes.
    ChainModel(
        backgroundGradiant = Pair(Color(0xFF4D9FF4), Color(0xFF004AD3)),
        icon = R.drawable.ic_freeze_with_border,
        infoDescription = stringResource(R.string.calendar_chain_use_freeze_description),
        infoColorBorder = Color(0xFF0359F8)
    )
} else {
    // Uses the same gradient and border colors as the completed branch, but with the disabled fire
    // icon and the not-completed description.
    ChainModel(
        backgroundGradiant = Pair(Color(0xFFAA63FA), Color(0xFF4C058A)),
        icon = R.drawable.ic_fire_disabled_with_border,
        infoDescription = stringResource(R.string.calendar_chain_not_completed_description),
        infoColorBorder = Color(0xFF6600BF)
    )
}
