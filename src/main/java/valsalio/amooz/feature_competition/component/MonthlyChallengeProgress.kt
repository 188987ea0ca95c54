/*
 * Draws a horizontal progress bar with an avatar pinned to its end and a label beside it. The bar
 * animates from a starting count toward that count plus an added amount, capped at a maximum.
 * Gradient colors come from the theming model for the current light or dark theme, with fixed
 * fallbacks. A launched effect updates the remembered count and fraction after a delay, which
 * retargets the animation, and the animation's finish callback then calls onFinished. When
 * expired, the bar uses the disabled color, the avatar is grayed and the label changes.
 */
package valsalio.amooz.feature_competition.component

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.extension.hexToJetpackColor
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.Rtl
import valsalio.amooz.common.util.function.grayMatrix
import valsalio.amooz.feature_competition.model.ThemingModel

/**
 * initialValue is read only on first composition, because the remembered states below have no
 * keys, so later changes to it do not reset the count or the bar.
 */
@Composable
fun MonthlyChallengeProgress(
    modifier: Modifier = Modifier,
    initialValue: Int,
    addedValue: Int,
    maxValue: Int,
    style: TextStyle,
    background: Color,
    backgroundDisable: Color,
    thumbnail: String?,
    model: ThemingModel? = null,
    isExpired: Boolean = false,
    onFinished: () -> Unit = {}
) {
    val isLight = MainTheme.colors.isLight
    // Uses the light or dark field depending on the theme, and falls back to the fixed color when
    // the model or that field is null.
    val gradiantColorPrimary = (
        if (isLight)
            model?.backgroundGradiantPrimaryLight
        else model?.backgroundGradiantPrimaryDark
    ).let {
        it?.hexToJetpackColor() ?: Color(0xFF003CFF)
    }
    val gradiantColorSecondary = (
        if (isLight)
            model?.backgroundGradiantSecondaryLight
        else model?.backgroundGradiantSecondaryDark
    ).let {
        it?.hexToJetpackColor() ?: Color(0xFF7895E4)
    }
    // The running count shown in the label and used to compute the fraction; it survives
    // recomposition and only the effect below changes it.
    var sum = remember {
        mutableStateOf(initialValue)
    }
    val progress = remember {
        // Starting fraction of the bar, for example initialValue 3 with maxValue 12 gives 0.25.
        mutableStateOf(initialValue * 1f / maxValue * 1f)
    }
    // Animates over 500 ms toward each new fraction; the finish listener runs when an animation
    // settles, so onFinished follows each accepted addition.
    val progressAnimation by animateFloatAsState(
        targetValue = progress.value,
        animationSpec = tween(
            durationMillis = 500,
            easing = FastOutSlowInEasing
        ),
        finishedListener = {
            onFinished()
        }
    )
    // Keyed on addedValue, so it reruns only when that value changes; passing the same amount
    // again adds nothing. A negative amount is ignored. If addedValue changes during the delay,
    // this run is cancelled and its amount is never added. Example: count 10, added 5, max 12
    // gives 15, clamped to 12, fraction 1.0, label Completed.
    LaunchedEffect(addedValue) {
        if (addedValue < 0) return@LaunchedEffect
        delay(500)
        sum.value = (sum.value + addedValue)
        if (sum.value > maxValue) {
            sum.value = maxValue
        }
        progress.value = (sum.value * 1f / maxValue * 1f)
    }
    val progressHeight = 16.dp
    val avatarSize = 34.dp
    Rtl {
        Row(
            modifier = modifier
                .testTag("MONTHLY_CHALLENGE_PROGRESS")
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            //region progress bar
            Box(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                contentAlignment = Alignment.TopStart
            ) {
                // Full-width rounded track in the background color; the animated fill inside it is
                // clipped to the same rounded shape.
                Box(
                    modifier = Modifier
                        .clip(MainTheme.shapes.round8)
                        .align(Alignment.CenterStart)
                        .background(background)
                        .fillMaxWidth()
                        .height(progressHeight),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Width is the animated fraction of the track; when expired, both gradient
                    // stops become backgroundDisable, giving a flat color.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(progressAnimation)
                            .height(progressHeight)
                            .background(
                                Brush.horizontalGradient(
                                    listOf(
                                        gradiantColorPrimary.takeIf { isExpired.not() }
                                            ?: backgroundDisable,
                                        gradiantColorSecondary.takeIf { isExpired.not() }
                                            ?: backgroundDisable
                                    )
                                )
                            )
                    )
                }
                // Half the size as the corner radius makes the 2 dp border a circle; aligned to
                // the end of the bar box, it overlaps the end of the track.
                Column(
                    modifier = Modifier
                        .size(avatarSize)
                        .border(
                            BorderStroke(2.dp, MainTheme.colors.whiteFlexible),
                            RoundedCornerShape((avatarSize.value / 2f).dp)
                        )
                        .align(Alignment.CenterEnd),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The image is 2 dp smaller than its ring, and its 16 dp corner radius is half
                    // of that 32 dp size, so background and clip are circular; expired thumbnails
                    // get the gray color filter.
                    ImageLoader(
                        modifier = Modifier
                            .background(
                                background,
                                RoundedCornerShape(
                                    progressHeight
                                )
                            )
                            .clip(
                                RoundedCornerShape(
                                    progressHeight
                                )
                            )
                            .size(avatarSize - 2.dp),
                        model = thumbnail,
                        contentScale = ContentScale.Inside,
                        colorFilter = if (isExpired) grayMatrix() else null
                    )
                }
            }
            //endregion
            Spacer(modifier = Modifier.width(8.dp))
            // Expired is checked first, so an expired challenge shows that message even when the
            // count has reached the maximum; ContentOrLtr keeps the count and slash in
            // left-to-right order inside the right-to-left layout.
            Text(
                when {
                    isExpired -> stringResource(R.string.It_did_not_end)
                    sum.value >= maxValue -> stringResource(R.string.Completed)
                    else -> "${sum.value} / $maxValue"
                },
                style = style.copy(
                    textDirection = TextDirection.ContentOrLtr
                ),
                textAlign = TextAlign.Center,
                maxLines = 1
            )

        }
    }
}
