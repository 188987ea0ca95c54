/*
 * Arranges its children in one horizontal row, each starting a fixed fraction of the previous
 * child's width after it, so a fraction below 1 makes them overlap. A custom MeasurePolicy sizes
 * the row to the tallest child and the summed steps, then places children left to right, so later
 * ones draw over earlier ones.
 */
package valsalio.amooz.common.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlin.random.Random

@Preview(showBackground = true)
@Composable
fun OverlappingRowPreview() {
    // Opaque color from random red, green and blue channels, so each preview render differs.
    fun randomColor(): Int {
        return android.graphics.Color.argb(255, Random.nextInt(256), Random.nextInt(256), Random.nextInt(256))
    }

    OverlappingRow(overlapPercent = .7f) {
        repeat(6) {
            Box(
                modifier = Modifier
                    .size(72.dp)
                    .shadow(2.dp, CircleShape)
                    .clip(CircleShape)
                    .background(Color(randomColor()))
                    .border(
                        2.dp,
                        Color.White,
                        CircleShape
                    )
            )

        }
    }
}

@Composable
fun OverlappingRow(
    modifier: Modifier = Modifier,
    overlapPercent: Float = 0f,
    content: @Composable () -> Unit
) {
    // Keyed on overlapPercent because the policy captures it; it is rebuilt only when the fraction
    // changes.
    val measurePolicy = remember(overlapPercent) {
        // Children get the row's incoming constraints unchanged.
        MeasurePolicy { measurables, constraints ->
            val placeables = measurables.map { measurable ->
                measurable.measure(constraints)
            }

            // Row height is the tallest child. Empty content gives a height of 0.
            val height = placeables
                .fold(0) { maxHeight: Int, placeable: Placeable ->
                    maxOf(maxHeight, placeable.height)
                }

            // First child's full width plus overlapPercent of each later child's width: three
            // 100px children at 0.7 give 100 + 70 + 70 = 240px.
            val width = placeables.foldIndexed(0.0) { index, acc: Double, placeable: Placeable ->
                if (index == 0) {
                    placeable.width.toDouble()
                } else {
                    acc + (placeable.width.toDouble() * overlapPercent)
                }
            }

            layout(width.toInt(), height) {
                var widthOffset = 0
                placeables.forEach { placeable ->
                    placeable.placeRelative(
                        x = widthOffset,
                        y = 0
                    )
                    // Steps by this child's own scaled width, truncated per child, giving x = 0,
                    // 70, 140 in that example; a fraction of 0 stacks all at x 0.
                    widthOffset += (placeable.width * overlapPercent).toInt()
                }

            }
        }
    }

    Layout(
        measurePolicy = measurePolicy,
        modifier = modifier,
        content = content,
    )
}
