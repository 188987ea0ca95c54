package valsalio.amooz.feature_shared.component.flow_layout

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.math.max

/**
 * Places its children in rows, starting a new row when the next child no longer fits the width.
 * Rows are measured and arranged as in [ExpandableFlowRow] (expanded), without its row limit.
 * [onFlowChanged] gets the number of rows and the number of children in the last row after each
 * measure.
 */
@Composable
fun FlowRow(
    modifier: Modifier = Modifier,
    mainAxisSize: SizeMode = SizeMode.Wrap,
    mainAxisAlignment: MainAxisAlignment = MainAxisAlignment.Start,
    mainAxisSpacing: Dp = 0.dp,
    crossAxisAlignment: FlowCrossAxisAlignment = FlowCrossAxisAlignment.Start,
    crossAxisSpacing: Dp = 0.dp,
    lastLineMainAxisAlignment: MainAxisAlignment = mainAxisAlignment,
    layoutDirection: LayoutDirection = LayoutDirection.Ltr,
    onFlowChanged: (rows: Int, lastRowItems: Int) -> Unit = { _, _ -> },
    content: @Composable () -> Unit,
) {
    Layout(content = content, modifier = modifier) { measurables, constraints ->
        val bounds = OrientationIndependentConstraints(constraints, LayoutOrientation.Horizontal)
        val childConstraints = Constraints(maxWidth = bounds.mainAxisMax)
        val spacing = mainAxisSpacing.roundToPx()
        val rows = mutableListOf<List<Placeable>>()
        val rowHeights = mutableListOf<Int>()
        val rowTops = mutableListOf<Int>()
        var widest = 0
        var height = 0
        var row = mutableListOf<Placeable>()
        var rowWidth = 0
        var rowHeight = 0
        fun endRow() {
            if (rows.isNotEmpty()) height += crossAxisSpacing.roundToPx()
            rows += row
            rowHeights += rowHeight
            rowTops += height
            height += rowHeight
            widest = max(widest, rowWidth)
            row = mutableListOf()
            rowWidth = 0
            rowHeight = 0
        }
        measurables.forEach { measurable ->
            val placeable = measurable.measure(childConstraints)
            // An empty row always takes the child, so a child wider than the row gets a row alone.
            if (row.isNotEmpty() && rowWidth + spacing + placeable.width > bounds.mainAxisMax) endRow()
            if (row.isNotEmpty()) rowWidth += spacing
            row += placeable
            rowWidth += placeable.width
            rowHeight = max(rowHeight, placeable.height)
        }
        if (row.isNotEmpty()) endRow()
        onFlowChanged(rows.size, rows.lastOrNull()?.size ?: 0)

        val width = if (bounds.mainAxisMax != Constraints.Infinity && mainAxisSize == SizeMode.Expand) {
            bounds.mainAxisMax
        } else {
            max(widest, bounds.mainAxisMin)
        }
        layout(width, max(height, bounds.crossAxisMin)) {
            rows.forEachIndexed { i, placeables ->
                val sizes = IntArray(placeables.size) { j ->
                    val spaced = if (layoutDirection == LayoutDirection.Rtl) j > 0 else j < placeables.lastIndex
                    placeables[j].width + if (spaced) spacing else 0
                }
                val oriented = if (layoutDirection == LayoutDirection.Rtl) sizes.reversedArray() else sizes
                val arrangement =
                    if (i < rows.lastIndex) mainAxisAlignment.arrangement else lastLineMainAxisAlignment.arrangement
                val positions = IntArray(oriented.size)
                with(arrangement) { arrange(width, oriented, positions) }
                val xs = if (layoutDirection == LayoutDirection.Rtl) positions.reversedArray() else positions
                placeables.forEachIndexed { j, child ->
                    val y = when (crossAxisAlignment) {
                        FlowCrossAxisAlignment.Start -> 0
                        FlowCrossAxisAlignment.End -> rowHeights[i] - child.height
                        FlowCrossAxisAlignment.Center -> Alignment.Center.align(
                            IntSize.Zero,
                            IntSize(0, rowHeights[i] - child.height),
                            LayoutDirection.Ltr,
                        ).y
                    }
                    child.place(xs[j], rowTops[i] + y)
                }
            }
        }
    }
}

/**
 * A [FlowRow] of [listItems]; each item's content gets the constraints the row is measured with.
 */
@Composable
fun <T> FlowRow(
    modifier: Modifier = Modifier,
    mainAxisAlignment: MainAxisAlignment = MainAxisAlignment.Start,
    mainAxisSpacing: Dp = 0.dp,
    crossAxisAlignment: FlowCrossAxisAlignment = FlowCrossAxisAlignment.Start,
    crossAxisSpacing: Dp = 0.dp,
    listItems: List<T>,
    itemContent: @Composable (Constraints, T) -> Unit,
) {
    BoxWithConstraints(modifier) {
        FlowRow(
            mainAxisAlignment = mainAxisAlignment,
            mainAxisSpacing = mainAxisSpacing,
            crossAxisAlignment = crossAxisAlignment,
            crossAxisSpacing = crossAxisSpacing,
        ) {
            listItems.forEach { itemContent(constraints, it) }
        }
    }
}

/** Constraints read along a layout's main axis (width for rows) and cross axis. */
internal class OrientationIndependentConstraints(
    val mainAxisMin: Int,
    val mainAxisMax: Int,
    val crossAxisMin: Int,
    val crossAxisMax: Int,
) {
    constructor(constraints: Constraints, orientation: LayoutOrientation) : this(
        if (orientation == LayoutOrientation.Horizontal) constraints.minWidth else constraints.minHeight,
        if (orientation == LayoutOrientation.Horizontal) constraints.maxWidth else constraints.maxHeight,
        if (orientation == LayoutOrientation.Horizontal) constraints.minHeight else constraints.minWidth,
        if (orientation == LayoutOrientation.Horizontal) constraints.maxHeight else constraints.maxWidth,
    )
}
