/*
 * Draws one sub-course card from a SubCourseCardModel: an image filling the space above a
 * translucent panel with the title, a lesson count, a progress bar or blank gap, the description
 * and an action button. The displayed progress is an animated value on a 0 to 100 scale that
 * tracks item.oldProgress, and every percentage-based element reads that animated value rather
 * than the model. When oldProgress and progress differ, the card reports the id through
 * setCourseLastProgress, and the caller owns any follow-up. A locked item is shown in grayscale
 * with a lock row, an empty bar and disabled button colors.
 */
package valsalio.amooz.feature_home.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.component.RoundedLinearProgressIndicator
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_home.model.SubCourseCardModel

@Composable
fun SubCourseCard(
    item: SubCourseCardModel,
    animationDuration: Int = 1000,
    setCourseLastProgress: (Int) -> Unit,
    onButtonClicked: (Int) -> Unit,
) {
    // Remembered flag that switches the button to its recap text and colors once the animated
    // progress reaches 100. It can be cleared only when a later animation finishes below 100.
    val isRecapButton = remember { mutableStateOf(false) }
    val animationFloat = tween<Float>(
        durationMillis = animationDuration,
        delayMillis = 0,
        easing = FastOutSlowInEasing,
    )
    val progress = item.oldProgress

    // On first composition the animation starts at its target, so no motion shows until a
    // recomposition brings a different oldProgress. The finish listener then re-evaluates the
    // recap flag from the value the animation settled on.
    val progressAnim = animateFloatAsState(
        targetValue = progress,
        animationSpec = animationFloat,
        finishedListener = {
            isRecapButton.value = it >= 100f
        }, label = "",
    )
    // Keyed on both progress fields, so it re-runs only when either one changes. When they differ,
    // it asks the caller to handle this id; for example, oldProgress 30 with progress 50 triggers
    // the call.
    LaunchedEffect(item.oldProgress, item.progress) {
        if (item.oldProgress != item.progress) {
            setCourseLastProgress(item.id)
        }
    }
    // Also sets the recap flag during composition whenever the animated value is at or above 100,
    // so the recap state does not have to wait for the finish listener.
    if (progressAnim.value >= 100f) isRecapButton.value = true
    Column(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 0.dp)
            .padding(top = 24.dp, bottom = 16.dp)
            .clip(MainTheme.shapes.round8),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) makes the image take whatever height the panel below leaves free. The
        // saturation-0 matrix turns locked images grayscale.
        ImageLoader(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            model = item.image,
            colorFilter =
            if (item.isLocked)
                ColorFilter.colorMatrix(
                    ColorMatrix().apply { setToSaturation(0f) },
                )
            else null,
        )
        // Translucent accent background (alpha 0.78) behind the text and controls.
        Box(
            modifier = Modifier
                .background(MainTheme.colors.accent3.copy(alpha = 0.78f)),
        ) {
            Column(
                modifier = Modifier
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = item.title,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth(),
                    style = MainTheme.typography.faBody
                        .copy(
                            color = MainTheme.colors.grey1,
                            textDirection = TextDirection.Content,
                        ),
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Locked cards show the lock icon and only the lesson total; unlocked cards show
                // read lessons out of the total.
                if (item.isLocked) {
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_lock_black_24dp),
                            contentDescription = null,
                            tint = MainTheme.colors.grey1,
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = "${item.total} درس",
                            style = MainTheme.typography.faSubtitle2
                                .copy(
                                    color = MainTheme.colors.grey1,
                                    textDirection = TextDirection.Content,
                                ),
                        )
                    }
                } else {
                    // Read lessons are derived from the animated percentage and truncated, so the
                    // count climbs during the animation. Example: 50 × 3 / 100 = 1.5 gives 1; 30 ×
                    // 3 / 100 = 0.9 gives 0.
                    val current = (progressAnim.value * item.total / 100).toInt()
                    Text(
                        text = stringResource(R.string.readLessons, current, item.total),
                        textAlign = TextAlign.Center,
                        modifier = Modifier.fillMaxWidth(),
                        style = MainTheme.typography.faSubtitle2
                            .copy(
                                color = MainTheme.colors.grey1,
                                textDirection = TextDirection.Content,
                            ),
                    )
                }
                // The fixed 56dp height holds either the progress bar or a 48dp gap, so the
                // description below keeps its position whichever one is shown.
                Column(
                    modifier = Modifier
                        .height(56.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The bar fades out over 250ms after a 200ms delay once progress hits 100.
                    AnimatedVisibility(
                        visible = progressAnim.value < 100f,
                        exit = fadeOut(animationSpec = tween(250, 200)),
                    ) {
                        val progressBgColor = if (item.isLocked)
                            MainTheme.colors.blackTransparent1
                        else
                            MainTheme.colors.secondaryVariant
                        // The percentage is scaled to the 0 to 1 fraction the indicator takes;
                        // locked cards always show 0 on a transparent track. The bar fills right
                        // to left.
                        RoundedLinearProgressIndicator(
                            progress = if (!item.isLocked) progressAnim.value / 100f else 0f,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 0.dp, vertical = 24.dp)
                                .height(8.dp)
                                .clip(RoundedCornerShape(4.dp)),
                            progressBgColor,
                            MainTheme.colors.blackTransparent1,
                            LayoutDirection.Rtl,

                            )
                    }
                    // Stands in for the bar once progress is complete.
                    AnimatedVisibility(
                        visible = progressAnim.value >= 100f,
                        exit = fadeOut(animationSpec = tween(250, 200)),
                    ){
                        Spacer(modifier = Modifier.height(48.dp))
                    }
                }
                // Setting minLines and maxLines to 3 gives every description the same height,
                // whether the text is short or long.
                Text(
                    text = item.description,
                    textAlign = TextAlign.Center,
                    maxLines = 3,
                    minLines = 3,
                    modifier = Modifier.fillMaxWidth(),
                    style = MainTheme.typography.faBody.copy(
                        color = MainTheme.colors.grey1,
                        textDirection = TextDirection.Content,

                        ),
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Recap takes precedence over continue, which needs any progress above 0;
                // otherwise the button says start. Lock state does not change the text.
                val buttonText = when{
                    isRecapButton.value -> stringResource(R.string.course_detail_recap)
                    progressAnim.value>0f -> stringResource(R.string.course_detail_continue)
                    else -> stringResource(R.string.start)
                }
                // Lock state takes precedence over recap for both the text and background colors.
                val contentColor = when{
                    item.isLocked -> MainTheme.colors.grey3
                    isRecapButton.value -> MainTheme.colors.systemColorBlue
                    else -> MainTheme.colors.whiteFix
                }
                val buttonColor = when{
                    item.isLocked -> MainTheme.colors.disable
                    isRecapButton.value -> MainTheme.colors.accent3
                    else -> MainTheme.colors.primary
                }
                // The click always forwards the item id, even for locked cards, so the caller
                // decides what a locked click does.
                RoundedButton(
                    modifier = Modifier,
                    text = buttonText,
                    textColor = contentColor,
                    backgroundColor = buttonColor,
                    onClick = { onButtonClicked(item.id) },
                )
            }
        }
    }
}


@Preview
@Composable
fun SectionCardPreview() {
    // The sample has oldProgress 30 and progress 50 with 3 lessons, so it shows 0 of 3 read, a 30%
    // bar and the continue text. The empty callbacks leave it at 30.
    val model = SubCourseCardModel(
        id = 0,
        image = "https://images.example/sample_card.jpg",
        title = "title : sample",
        passed = 1,
        total = 3,
        progress = 50f,
        oldProgress = 30f,
        description = "this is a little long sample description to see how the card looks when the text takes more than one line",
        isLocked = false,
    )
    SubCourseCard(
        item = model,
        setCourseLastProgress = { },
        onButtonClicked = { },
    )
}
