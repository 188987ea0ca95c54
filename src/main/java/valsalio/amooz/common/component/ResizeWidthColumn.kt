/*
 * Stacks composable children vertically so that each child takes the width of the widest one,
 * capped at the available width. ResizeWidthColumn composes its content twice through
 * SubcomposeLayout: the first copy is only measured, and the second is measured at that width and
 * placed. ResizeWidthColumnFast composes once and uses maximum intrinsic widths instead.
 * SubComposeLayoutDemo passes one themed box to ResizeWidthColumn with sameWidth left at true.
 */
package valsalio.amooz.common.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.theme.MainTheme

@Composable
fun SubComposeLayoutDemo() {
    ResizeWidthColumn(
        modifier = Modifier.padding(top = 0.dp),
        mainContent = {
            Box(
                Modifier
                    .wrapContentWidth()
                    .height(60.dp)
                    .background(MainTheme.colors.primary),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    "Main Content",
                    style = MainTheme.typography.faParagraph
                )
            }
        }
    )
}

/**
 * Measures the content once to find its widest child, then composes it again and,
 * when [sameWidth] is set, measures every child at that width and stacks them vertically.
 */
@Composable
fun ResizeWidthColumn(
    modifier: Modifier,
    sameWidth: Boolean = true,
    mainContent: @Composable () -> Unit
) {
    SubcomposeLayout(modifier = modifier) { constraints: Constraints ->
        val mainPlaceables = subcompose(SlotsEnum.Main, mainContent)
            .map { it.measure(constraints) }
        // Empty content gives 0. For example, children 120 and 80 px wide with maxWidth 100 give
        // contentWidth 120 and finalWidth 100.
        val contentWidth = mainPlaceables.maxOfOrNull { it.width } ?: 0
        val finalWidth = minOf(contentWidth, constraints.maxWidth)
        // The same lambda is composed again under a second slot key, which yields fresh children;
        // the Main slot's children are never placed.
        val dependentPlaceables = subcompose(SlotsEnum.Dependent, mainContent).map {
            if (sameWidth)
                // Constraints(finalWidth, finalWidth) pins both min and max width and leaves
                // height unbounded, so in the example every child is exactly 100 px wide.
                it.measure(Constraints(finalWidth, finalWidth))
            else
                it.measure(constraints)
        }
        val width = dependentPlaceables.maxOfOrNull { it.width } ?: 0
        val height = dependentPlaceables.sumOf { it.height }
        layout(width, height) {
            var yPos = 0
            // Children go from top to bottom at x = 0 in composition order, and each one starts
            // where the previous one's height ends.
            dependentPlaceables.forEach { placeable ->
                placeable.place(x = 0, y = yPos)
                yPos += placeable.measuredHeight
            }
        }
    }
}

@Composable
fun ResizeWidthColumnFast(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = remember {
            object : MeasurePolicy {
                override fun MeasureScope.measure(
                    measurables: List<Measurable>,
                    constraints: Constraints
                ): MeasureResult {
                    // Asking intrinsic widths at the parent's max height lets each child be
                    // measured just once, at the final width. For example, intrinsic widths 50 and
                    // 70 with maxWidth 200 give finalWidth 70.
                    val contentWidth = measurables.maxOfOrNull { it.maxIntrinsicWidth(constraints.maxHeight) } ?: 0
                    val finalWidth = minOf(contentWidth, constraints.maxWidth)
                    val placeables = measurables.map {
                        it.measure(
                            constraints.copy(
                                minWidth = finalWidth,
                                maxWidth = finalWidth
                            )
                        )
                    }
                    val width = placeables.maxOfOrNull { it.width } ?: 0
                    val height = placeables.sumOf { it.height }

                    return layout(width, height) {
                        var y = 0
                        placeables.forEach { placeable ->
                            placeable.placeRelative(0, y)
                            y += placeable.height
                        }
                    }
                }
            }
        }
    )
}
