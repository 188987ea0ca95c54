/*
 * Draws a horizontal bar of colored segments laid end to end, each one percent-scaled against the
 * bar width, with an icon on one side. DualProgress turns each entry of progress into an animated
 * float, converts those floats into rectangles on a Canvas, and asks decideColor for each
 * segment's color. Whether the icon is shown decides which end the segments start from and which
 * corners are rounded. The preview keeps the values in remembered state so a click can change them
 * and replay the animation.
 */
package valsalio.amooz.common.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.extension.toGray
import valsalio.amooz.common.theme.MainTheme

@Composable
@Preview
fun DualProgressPreview() {
    // Remembering the state lets the click below change the targets from 50/20 to 55/30, and the
    // bars animate toward the new values.
    val state = remember {
        mutableStateOf(listOf(50, 20))
    }
    DualProgress(
        modifier = Modifier
            .background(Color.Black)
            .padding(30.dp)
            .composed { clickable(enabled = true, interactionSource = remember { MutableInteractionSource() }, indication = null) {
                state.value = listOf(55, 30)
            } },
        progress = state.value,
        colors = listOf(MainTheme.colors.accent1Main, MainTheme.colors.primary),
        painter = painterResource(R.drawable.open_chest)
    )
}

/**
 * Segments are stacked without normalising, so values summing past 100 run beyond the clipped
 * edge; colors must not be empty because decideColor falls back to its first entry.
 */
@Composable
fun DualProgress(
    modifier: Modifier = Modifier,
    progress: List<Int>,
    colors: List<Color>,
    painter: Painter,
    iconSize: Dp = 32.dp,
    enabled: Boolean = true,
    showIcon: Boolean = true,
    shouldAnimate: Boolean = true,
    backgroundColor: Color = Color.White,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        if (showIcon) {
            Image(
                painter,
                contentDescription = "",
                modifier = Modifier.size(iconSize),
                colorFilter = if (enabled) null else ColorFilter.colorMatrix(
                    ColorMatrix()
                        .apply { setToSaturation(0f) }
                )
            )
        }
        // RoundedCornerShape takes topStart, topEnd, bottomEnd, bottomStart, so the rounded end is
        // always the one away from the icon.
        val shape =
            if (showIcon) RoundedCornerShape(0.dp, 8.dp * 2, 8.dp * 2, 0.dp)
            else RoundedCornerShape(8.dp * 2, 0.dp, 0.dp, 8.dp * 2)

        val currentColors =
            ArrayList<Color>().apply {
                colors.forEach { c ->
                    add(c)
                }
            }
        val animatedBarValues: MutableList<Float> = arrayListOf()
        // Each index gets its own animation by call position; animateFloatAsState starts at its
        // first target, so bars only animate when a value changes. With shouldAnimate, index 1
        // waits 1500 ms, after index 0's 1000 ms run, so segments fill one after another.
        progress.forEachIndexed { index, value ->
            val animatedBarValue: Float by animateFloatAsState(
                targetValue = value.toFloat(),
                animationSpec = tween(
                    durationMillis = 1000,
                    delayMillis = if (shouldAnimate) index * 1500 else 0),
            )
            animatedBarValues.add(animatedBarValue)
        }

        Canvas(
            modifier = Modifier
                .height(8.dp * 2)
                .weight(1f)
                .align(Alignment.CenterVertically)
                .clip(shape)
                .background(backgroundColor),
            onDraw = {
                // With the icon on the left the bars are drawn from the right edge towards the left
                var left = if (showIcon) this.size.width else 0f
                val rects = animatedBarValues.map { v ->
                    val s = Size(
                        width = (v / 100f) * this.size.width,
                        height = this.size.height,
                    )
                    // A value of 50 on a 300 px canvas gives a 150 px wide rectangle.
                    s
                }
                rects.forEachIndexed { i, r ->
                    if (showIcon) left -= r.width
                    // With the icon shown, left is reduced before drawing, so 50 and 20 on 300 px
                    // cover 150–300 then 90–150. Without the icon, left grows after drawing,
                    // giving 0–150 then 150–210.
                    drawRect(
                        decideColor(currentColors, i, enabled),
                        topLeft = Offset(left, 0f),
                        size = r,
                    )
                    if (!showIcon) left += r.width
                }
            })
        if (!showIcon) {
            Image(
                painter,
                contentDescription = "",
                modifier = Modifier.size(iconSize),
                colorFilter = if (enabled) null else ColorFilter.colorMatrix(
                    ColorMatrix()
                        .apply { setToSaturation(0f) })
            )
        }
    }
}

fun decideColor(
    currentColors: ArrayList<Color>,
    i: Int,
    isEnabled: Boolean
): Color {
    // With three values and two colors, the third segment reuses colors[0]; an empty list makes
    // first() throw NoSuchElementException.
    val c = currentColors.getOrElse(i) { currentColors.first() }
    return if (!isEnabled) toGray(c) else c
}
