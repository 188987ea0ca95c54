/*
 * Renders a tooltip as a rounded, colored table: an optional centered header line above rows of
 * cells, each cell showing a hint text. ToolTip only forwards to MainContent, which stacks a
 * Header and one ToolTipRowItem per row in a column and tells each part whether to draw its bottom
 * divider. Dividers are painted with drawBehind lambdas that are remembered against their inputs.
 * Each row is measured at its tallest cell's intrinsic height, so cell boxes and vertical
 * separators span the full row.
 */
package valsalio.amooz.feature_tool_tip.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.feature_tool_tip.model.RowItem
import valsalio.amooz.feature_tool_tip.model.ToolTipModel

@Composable
fun ToolTip(
    modifier: Modifier = Modifier,
    toolTipModel: ToolTipModel,
    backgroundColor: Color,
    textStyleRow: TextStyle,
    textStyleHeader: TextStyle,
    lineColor: Color,
) {
    MainContent(modifier, toolTipModel, backgroundColor, textStyleRow, textStyleHeader, lineColor)
}

@Composable
fun MainContent(
    modifier: Modifier,
    toolTipModel: ToolTipModel,
    backgroundColor: Color,
    textStyleRow: TextStyle,
    textStyleHeader: TextStyle,
    lineColor: Color,
) {
    // The background is applied before the caller's modifier, so any padding passed in modifier
    // sits inside the rounded background rather than around it.
    Box(
        modifier = Modifier
            .background(
                color = backgroundColor,
                RoundedCornerShape(10.dp)
            )
            .then(modifier)
    ) {
        // IntrinsicSize.Max sizes the column to its widest child's max intrinsic width, so the
        // fillMaxWidth header and rows all share that width instead of stretching to the parent's
        // width.
        Column(
            modifier = Modifier
                .width(IntrinsicSize.Max),
        ) {
            // The header is skipped entirely when headers is empty.
            if (toolTipModel.headers.isNotEmpty())
                // The header divider is hidden when there are no rows or the first row has no
                // cells, because nothing would be drawn below it.
                Header(
                    toolTipModel.headers,
                    textStyleHeader,
                    lineColor,
                    toolTipModel.rows.isEmpty() || toolTipModel.rows.first().isEmpty(),
                )
            // A row is the last one when no non-empty row follows it
            toolTipModel.rows.forEachIndexed { index, row ->
                ToolTipRowItem(row, textStyleRow, lineColor, toolTipModel.rows.getOrNull(index.plus(1)).isNullOrEmpty())
            }
        }
    }
}

@Composable
fun Header(headerItem: List<String>, textStyleHeader: TextStyle, lineColor: Color, hideDivider: Boolean) {
    // Appends a space after each item, so ["A", "B"] becomes "A B "; the trailing space is removed
    // by trim() below.
    val text = headerItem.fold("") { acc, item ->
        "$acc$item "
    }
    // The lambda is rebuilt only when hideDivider or lineColor changes, so drawBehind receives the
    // same instance across recompositions otherwise.
    val drawer: DrawScope.() -> Unit = remember(hideDivider, lineColor) {
        {
            if (hideDivider.not()) {
                val dividerThickness = 1.dp.toPx()
                val width = size.width
                val height = size.height
                // The line runs along the bottom edge (y = height) across the full header width.
                drawLine(
                    color = lineColor,
                    start = Offset(0f, height),
                    end = Offset(width, height),
                    strokeWidth = dividerThickness,
                )
            }
        }
    }
    Box(
        modifier = Modifier
            .defaultMinSize(minHeight = 40.dp)
            .fillMaxWidth()
            .drawBehind(drawer),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text.trim(),
            modifier = Modifier.padding(8.dp),
            style = textStyleHeader.copy(textDirection = TextDirection.ContentOrRtl),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun ToolTipRowItem(rowItem: List<RowItem>, textStyleRow: TextStyle, lineColor: Color, isLast: Boolean) {
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    // IntrinsicSize.Max gives every cell the height of the tallest cell, which lets the
    // fillMaxHeight children and the vertical separators cover the whole row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // True only when every item has a non-blank hint; in that case the last cell takes the
        // leftover width.
        val shouldFillTheLastSpace by remember {
            derivedStateOf {
                rowItem.none { it.hint.isNullOrBlank() }
            }
        }
        rowItem.forEachIndexed { index, item ->
            val isLastItem = rowItem.lastIndex == index

            // Weight 1 is used for blank-hint cells, for a row with a single cell, or for the last
            // cell when all hints are filled; other cells wrap their text. With hints ["a", null,
            // "b"], only the middle cell is weighted. With ["a", "b", "c"], only "c" is weighted.
            val wightParentBoxModifier = Modifier.iif(condition = (item.hint.isNullOrBlank() || rowItem.size == 1 || (isLastItem && shouldFillTheLastSpace))) {
                this.weight(1f)
            }

            // Vertical separator between cells (side depends on layout direction) and bottom divider
            val drawer: DrawScope.() -> Unit = remember(rowItem, index, isRtl, lineColor, isLast) {
                {
                    val dividerThickness = 1.dp.toPx()
                    val width = size.width
                    val height = size.height
                    // In RTL the next cell sits to the left, so the separator goes on the left
                    // edge (x = 0). Every cell except the last gets one.
                    if (rowItem.size - 1 > index && isRtl)
                        drawLine(
                            lineColor,
                            Offset(0f, 0f),
                            Offset(0f, height),
                            dividerThickness
                        )
                    // In LTR the next cell sits to the right, so the separator goes on the right
                    // edge (x = width).
                    if (rowItem.size - 1 > index && !isRtl) {
                        drawLine(
                            lineColor,
                            Offset(width, 0f),
                            Offset(width, height),
                            dividerThickness
                        )
                    }
                    // The bottom divider is omitted on the last row, so it does not draw over the
                    // tooltip's rounded bottom.
                    if (!isLast) {
                        drawLine(
                            lineColor,
                            Offset(0f, height),
                            Offset(width, height),
                            dividerThickness
                        )
                    }
                }
            }

            Box(
                modifier = wightParentBoxModifier
                    .drawBehind(drawer),
                contentAlignment = Alignment.Center
            ) {
                // A non-blank hint gets an 8dp padded box that fills the row height and centers
                // the text; the !! below holds because of this check.
                if (item.hint.isNullOrBlank().not()) {
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(8.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = item.hint!!,
                            style = textStyleRow.copy(textDirection = TextDirection.ContentOrRtl)
                        )
                    }
                } else {
                    // Blank cells still get an empty full-height Text so the box keeps a
                    // measurable size for its separators.
                    Text(
                        text = "",
                        modifier = Modifier.fillMaxHeight()
                    )
                }
            }
        }
    }
}
