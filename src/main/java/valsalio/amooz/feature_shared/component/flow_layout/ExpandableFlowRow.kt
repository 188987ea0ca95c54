/*
 * Lays out composable children in wrapping horizontal rows. While collapsed, it caps them at a row
 * limit and tries to keep the final child at the end of the last visible row, so that child can
 * act as an expand/collapse toggle. ExpandableFlowRow builds a MeasurePolicy that greedily packs
 * measured children into row lists, recording each row's height and top offset in parallel lists,
 * then places every row using the alignment and spacing arguments. Two local helpers share the
 * measure block's mutable row state. ExpandableFlowRowSimpleItem is a pill chip meant as a child,
 * and the preview wires a toggle through the last chip.
 */
package valsalio.amooz.feature_shared.component.flow_layout

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.math.max

import valsalio.amooz.common.R
import valsalio.amooz.common.theme.MainTheme

/**
 * The layout keeps no expansion state of its own, so the caller owns expanded and must flip it, as
 * the preview does from the last child's click. maxRows limits rows only while collapsed; when
 * expanded, every child is laid out. Mirroring follows the layoutDirection argument rather than
 * the ambient direction.
 */
@Composable
fun ExpandableFlowRow(
    modifier: Modifier = Modifier,
    mainAxisSize: SizeMode = SizeMode.Wrap,
    mainAxisAlignment: MainAxisAlignment = MainAxisAlignment.Start,
    mainAxisSpacing: Dp = 0.dp,
    crossAxisAlignment: FlowCrossAxisAlignment = FlowCrossAxisAlignment.Start,
    crossAxisSpacing: Dp = 0.dp,
    lastLineMainAxisAlignment: MainAxisAlignment = mainAxisAlignment,
    layoutDirection: LayoutDirection = LayoutDirection.Ltr,
    maxRows: Int = Int.MAX_VALUE,
    expanded: Boolean,
    content: @Composable () -> Unit,
) {
    // A maxRows of zero or less throws IllegalArgumentException during composition, before any
    // policy is built.
    require(maxRows >= 1) { "ExpandableFlowRow should have 1 row at least" }

    // The policy is rebuilt whenever any layout argument changes, expanded included, so toggling
    // re-runs measurement under the new row limit.
    val itemPlacementPolicyCollapsed =
        remember(
            expanded,
            maxRows,
            mainAxisSpacing,
            mainAxisSize,
            crossAxisSpacing,
            layoutDirection,
            mainAxisAlignment,
            lastLineMainAxisAlignment,
            crossAxisAlignment,
        ) {
            // Measurement throws IllegalStateException with fewer than two children, because one
            // is reserved as the trailing item.
            MeasurePolicy { measurables, constraints ->

                check(measurables.size > 1) { "ExpandableFlowRow should have 2 items at least" }

                // Parallel per-row lists hold each row's placeables, its height (its tallest
                // child) and its top offset.
                val sequences = mutableListOf<List<Placeable>>()
                val crossAxisSizes = mutableListOf<Int>()
                val crossAxisPositions = mutableListOf<Int>()

                // mainAxisMax tracks the widest finished row; crossAxisSpace is the running total
                // height including spacing between rows, and it becomes the layout height.
                var mainAxisMax = 0
                var crossAxisSpace = 0

                // State of the row being filled; currentMainAxisSize already includes the spacing
                // between its items.
                val currentSequence = mutableListOf<Placeable>()
                var currentMainAxisSize = 0
                var currentCrossAxisSize = 0

                val orientationIndependentConstraints =
                    OrientationIndependentConstraints(constraints, LayoutOrientation.Horizontal)

                // Children get minimum zero, at most the row's maximum width, and unbounded
                // height, so no child is measured wider than a row; the long preview title wraps
                // instead.
                val childConstraints = Constraints(maxWidth = orientationIndependentConstraints.mainAxisMax)

                // When collapsed, the last item is measured up front so it can be kept on the last visible row
                val lastItem = if (!expanded) {
                    measurables.last().measure(childConstraints)
                } else {
                    null
                }

                // Closes the current row. Spacing goes before every row except the first, the
                // row's top offset is the total so far, and then the total grows by the row
                // height. With crossAxisSpacing 8 and rows 40 and 30 tall, the offsets are 0 and
                // 48 and the total is 78. The row is copied before clear so the stored list keeps
                // its items.
                fun startNewSequence() {
                    if (sequences.isNotEmpty()) {
                        crossAxisSpace += crossAxisSpacing.roundToPx()
                    }
                    sequences.add(currentSequence.toList())
                    crossAxisSizes += currentCrossAxisSize
                    crossAxisPositions += crossAxisSpace
                    crossAxisSpace += currentCrossAxisSize

                    mainAxisMax = maxOf(mainAxisMax, currentMainAxisSize)
                    currentCrossAxisSize = 0
                    currentMainAxisSize = 0
                    currentSequence.clear()
                }

                // Returns true for an empty row, so any item may open a row. Otherwise, the row
                // plus one spacing, the item, and the reserved trailing item's width when given
                // must fit the maximum width. With max 300, row 200, spacing 8, item 50 and
                // trailing 40, the sum is 298 and fits; with trailing 45 it is 303 and fails.
                fun canAddToCurrentSequence(seq: List<Placeable>, currentSize: Int, space: Dp, placeable: Placeable, lastItem: Placeable?): Boolean {
                    return if (seq.isEmpty()) {
                        true
                    } else currentSize + space.roundToPx() + placeable.mainAxisSize() + (lastItem?.mainAxisSize() ?: 0) <= orientationIndependentConstraints.mainAxisMax
                }

                // While collapsed, the last child is kept out of the scan; it enters a row only
                // through the reserve logic below.
                val itemsToScan = if (!expanded) measurables.dropLast(1) else measurables
                for (it in itemsToScan) {
                    val itemPlaceable = it.measure(childConstraints)

                    // Collapsed and on the last visible row. The else branch only opens rows up to
                    // maxRows - 1 while collapsed, so the inner equality holds whenever this
                    // branch runs; with maxRows 1, the first row is already the last.
                    if (sequences.size >= maxRows - 1 && !expanded) {
                        if (sequences.size == maxRows - 1) {
                            // An item joins the last row only while the trailing item would still
                            // fit after it. With max 300, spacing 8 and trailing 60, a row at 150
                            // accepts an 80-wide item (298) but not a 90-wide one.
                            if (canAddToCurrentSequence(
                                    seq = currentSequence,
                                    currentSize = currentMainAxisSize,
                                    space = mainAxisSpacing,
                                    placeable = itemPlaceable,
                                    lastItem = lastItem,
                                )
                            ) {
                                if (currentSequence.isNotEmpty()) {
                                    currentMainAxisSize += mainAxisSpacing.roundToPx()
                                }
                                currentSequence.add(itemPlaceable)
                                currentMainAxisSize += itemPlaceable.mainAxisSize()
                                currentCrossAxisSize = maxOf(currentCrossAxisSize, itemPlaceable.crossAxisSize())
                            } else {
                                // Here lastItem cannot be null, because this branch runs only
                                // while collapsed. The trailing item takes the place of the first
                                // item that would crowd it out, and the break hides all remaining
                                // items.
                                if (lastItem != null) {
                                    if (currentSequence.isNotEmpty()) {
                                        currentMainAxisSize += mainAxisSpacing.roundToPx()
                                    }
                                    currentSequence.add(lastItem)
                                    currentMainAxisSize += lastItem.mainAxisSize()
                                    currentCrossAxisSize = maxOf(currentCrossAxisSize, lastItem.crossAxisSize())
                                    // The break leaves currentSequence non-empty, so the check
                                    // after the loop still records this row.
                                    break
                                }
                            }
                        }
                    } else {
                        // Plain greedy wrapping: no room is reserved for the trailing item before
                        // the last visible row. An item that does not fit closes the row and opens
                        // the next one.
                        if (!canAddToCurrentSequence(
                                seq = currentSequence,
                                currentSize = currentMainAxisSize,
                                space = mainAxisSpacing,
                                placeable = itemPlaceable,
                                lastItem = null,
                            )
                        ) {
                            startNewSequence()
                            // An item that opens the last visible row, with more items after it,
                            // must still leave room for the last item; otherwise the last item
                            // takes the row instead.
                            if (lastItem != null && sequences.size == maxRows - 1 && it !== itemsToScan.last() &&
                                !canAddToCurrentSequence(listOf(itemPlaceable), itemPlaceable.mainAxisSize(), mainAxisSpacing, lastItem, null)
                            ) {
                                // The trailing item alone takes the new last row, and the item
                                // that opened it is dropped; the break skips the append below.
                                currentSequence.add(lastItem)
                                currentMainAxisSize += lastItem.mainAxisSize()
                                currentCrossAxisSize = maxOf(currentCrossAxisSize, lastItem.crossAxisSize())
                                break
                            }
                        }
                        // Spacing goes only between items, never before a row's first item.
                        if (currentSequence.isNotEmpty()) {
                            currentMainAxisSize += mainAxisSpacing.roundToPx()
                        }
                        currentSequence.add(itemPlaceable)
                        currentMainAxisSize += itemPlaceable.mainAxisSize()
                        currentCrossAxisSize = maxOf(currentCrossAxisSize, itemPlaceable.crossAxisSize())
                    }
                }
                // Records the final partial row. While collapsed, the trailing item is added only
                // on the two break paths, so if every scanned item fits within maxRows, it is
                // measured but never placed.
                if (currentSequence.isNotEmpty()) {
                    startNewSequence()
                }

                // With SizeMode.Expand and a bounded width, the layout takes the full width;
                // otherwise, it is as wide as its widest row, raised to the minimum width.
                val mainAxisLayoutSize =
                    if (orientationIndependentConstraints.mainAxisMax != Constraints.Infinity && mainAxisSize == SizeMode.Expand) {
                        orientationIndependentConstraints.mainAxisMax
                    } else {
                        max(mainAxisMax, orientationIndependentConstraints.mainAxisMin)
                    }

                // Height is the sum of row heights and spacing, raised to the minimum height.
                val crossAxisLayoutSize = max(crossAxisSpace, orientationIndependentConstraints.crossAxisMin)

                layout(mainAxisLayoutSize, crossAxisLayoutSize) {
                    // Each row is arranged on its own across the full layout width; only the final
                    // row uses lastLineMainAxisAlignment.
                    sequences.forEachIndexed { i, placeables ->
                        val children = IntArray(placeables.size) { j ->
                            val spaced = if (layoutDirection == LayoutDirection.Rtl) j > 0 else j < placeables.lastIndex
                            // Each slot is the child's width plus spacing on its trailing side: on
                            // the right for all but the last child in Ltr, on the left for all but
                            // the first in Rtl. This lets the arrangement keep the gaps without
                            // knowing the spacing.
                            placeables[j].mainAxisSize() + if (spaced) mainAxisSpacing.roundToPx() else 0
                        }
                        // For Rtl, widths 30, 40, 50 with spacing 8 give slots 30, 48, 58,
                        // reversed to 58, 48, 30. A Start arrangement yields 0, 58, 106, which
                        // reverses to 106, 58, 0, so the first child sits rightmost, from 106 to
                        // 136, with 8 px gaps.
                        val childrenMainAxisSize = if (layoutDirection == LayoutDirection.Rtl) {
                            children.reversed().toIntArray()
                        } else {
                            children
                        }

                        val arrangement =
                            if (i < sequences.lastIndex) mainAxisAlignment.arrangement else lastLineMainAxisAlignment.arrangement
                        val mainAxisPositions = IntArray(childrenMainAxisSize.size) { 0 }
                        // arrange fills mainAxisPositions with the start offset of each slot
                        // within mainAxisLayoutSize.
                        with(arrangement) { arrange(mainAxisLayoutSize, childrenMainAxisSize, mainAxisPositions) }

                        // Reversing again maps the offsets back to children in their original
                        // order.
                        val mainAxisPositionsOriented = if (layoutDirection == LayoutDirection.Rtl) {
                            mainAxisPositions.reversed().toIntArray()
                        } else {
                            mainAxisPositions
                        }
                        // The vertical offset inside the row; End aligns the child's bottom with
                        // the bottom of the row's tallest child.
                        placeables.forEachIndexed { j, child ->
                            val crossAxis = when (crossAxisAlignment) {
                                FlowCrossAxisAlignment.Start -> 0
                                FlowCrossAxisAlignment.End -> (crossAxisSizes[i] - child.crossAxisSize())
                                // Center puts half the leftover height above the child, rounded; a
                                // 40-tall row and a 24-tall child give 8.
                                FlowCrossAxisAlignment.Center -> Alignment.Center.align(
                                    IntSize.Zero,
                                    IntSize(0, crossAxisSizes[i] - child.crossAxisSize()),
                                    LayoutDirection.Ltr,
                                ).y
                            }

                            // place does not mirror on its own, so Rtl comes only from the
                            // reversed offsets above.
                            child.place(mainAxisPositionsOriented[j], crossAxisPositions[i] + crossAxis)
                        }
                    }
                }
            }
        }

    // Children are emitted in content order, so whatever composable is emitted last becomes the
    // trailing item.
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = itemPlacementPolicyCollapsed,
    )
}

/**
 * Horizontal orientation: the main axis is width and the cross axis is height.
 */
private fun Placeable.mainAxisSize() = width

private fun Placeable.crossAxisSize() = height

/**
 * A pill chip showing an icon and title in the theme's success color; the padding sits inside the
 * clickable, so the whole chip takes clicks.
 */
@Composable
fun ExpandableFlowRowSimpleItem(modifier: Modifier = Modifier, title: String, icon: Int, onClick: () -> Unit) {
    // A blank title emits nothing, so it adds no child to ExpandableFlowRow's count and can change
    // which child comes last.
    if (title.isBlank()) return
    val accent = MainTheme.colors.success

    // composed gives the modifier a composition scope, so the interaction source can be remembered
    // inside it.
    Row(
        modifier = modifier
            .clip(CircleShape)
            .border(1.dp, accent, shape = CircleShape)
            .composed {
                // Click handling without a ripple indication
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = true,
                    onClick = { onClick() },
                )
            }.padding(
                start = 8.dp,
                top = 8.dp,
                end = 16.dp,
                bottom = 8.dp,
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // contentDescription is null, so accessibility services skip the icon and read only the
        // title.
        Icon(painter = painterResource(icon), contentDescription = null, tint = accent)
        Spacer(modifier = Modifier.width(4.dp))
        // ContentOrLtr takes the direction from the text's first strong character and falls back
        // to left-to-right.
        Text(
            text = title,
            style = MainTheme.typography.enTag.copy(
                color = accent,
                textDirection = TextDirection.ContentOrLtr,
            ),
        )
    }
}

/**
 * Eleven chips capped at two rows; the last chip, "water", is the toggle, and its icon follows
 * isExpanded.
 */
@Composable
@Preview
fun flowRow2Preview() {
    val items =
        listOf(
            "dinner",
            "soup",
            "salad",
            "pizza",
            "cucumber",
            "bananas",
            "apple",
            "orange",
            "too many long and stupid piece of leitner word that can't even fit into one line",
            "blueberry",
            "water",
        )
    // Expansion state lives here with the caller and is passed in as expanded.
    var isExpanded by remember { mutableStateOf(false) }
    ExpandableFlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.LightGray)
            .animateContentSize(),
        mainAxisSpacing = 8.dp,
        crossAxisSpacing = 8.dp,
        maxRows = 2,
        expanded = isExpanded,
    ) {
        // Only the last chip's click toggles the state; the other chips do nothing when clicked.
        items.forEachIndexed { index, item ->
            val icon = if (index == items.lastIndex && isExpanded) {
                R.drawable.ic_grade_expand_more_black_24dp
            } else if (index == items.lastIndex) {
                R.drawable.ic_grade_expand_less_black_24dp
            } else {
                R.drawable.ic_add_black_24dp
            }
            ExpandableFlowRowSimpleItem(title = item, icon = icon) {
                if (index == items.lastIndex) {
                    isExpanded = !isExpanded
                }
            }
        }
    }
}
