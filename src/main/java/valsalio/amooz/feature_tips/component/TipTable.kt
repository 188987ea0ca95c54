/*
 * Renders a tip's grid of text cells as a bordered, rounded table in Jetpack Compose. The public
 * TipTable picks colors from the tip's background and, when the tip has cells, passes the rows to
 * the private TipTable. The private TipTable draws the first row as a shaded Header when asked and
 * then renders every other row with TipRowItem. Header paints its column dividers and bottom rule
 * by hand in drawBehind. TipRowItem instead puts 1dp boxes between cells and underlines each row
 * except the last. Every cell's text goes through StyleableClickableTextHint, with styling and
 * hints mapped from its TranscriptModel.
 */
package valsalio.amooz.feature_tips.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.extension.iif
import valsalio.amooz.common.extension.underLine
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_shared.StyleableClickableTextHint
import valsalio.amooz.feature_shared.mapper.toClickableOffsets
import valsalio.amooz.feature_tips.mapper.toStyleableTextList
import valsalio.amooz.feature_tips.model.TipModel
import valsalio.amooz.feature_tips.model.TranscriptModel

@Composable
fun TipTable(
    tip: TipModel,
) {
    tip.background.let { background ->
        val pair = decideTipColors(background)
        // A tip with null cells renders nothing, and a null hasShadedHeader counts as no header.
        // The pair's bg is painted on the padded outer modifier, while the table's own background
        // is set to the theme's backgroundTransparent.
        tip.cells?.let { cells ->
            TipTable(
                modifier = Modifier.background(pair.bg)
                    .padding(horizontal = 16.dp, vertical = 0.dp),
                rows = cells,
                hasShadedHeader = tip.hasShadedHeader ?: false,
                background = MainTheme.colors.backgroundTransparent,
                headerColor = pair.header,
                borderColor = pair.border,
            )
        }
    }
}

@Composable
private fun TipTable(
    modifier: Modifier = Modifier,
    rows: List<List<TranscriptModel>>,
    hasShadedHeader: Boolean,
    background: Color = MainTheme.colors.whiteFlexible,
    headerColor: Color = MainTheme.colors.accent3,
    borderColor: Color = MainTheme.colors.border,
) {
    // The border and the background both use the round10 shape, so the outline and fill share the
    // same corners.
    Box(
        modifier = modifier.testTag("Tip_TABLE")
            .border(BorderStroke(1.dp, borderColor), MainTheme.shapes.round10)
            .background(background, MainTheme.shapes.round10)
            .fillMaxWidth(),
    ) {
        // The argument index > bodyRow.size - 2 is true only for the final body row. With 3 body
        // rows it reads index > 1, so only index 2 is marked last.
        Column {
            if (hasShadedHeader) {
                // firstOrNull lets an empty row list with a shaded header draw nothing. The
                // isNotEmpty check below keeps subList at start 0 in that case, since a start of 1
                // past an end of 0 would throw.
                rows.firstOrNull()?.let { headerCells ->
                    Header(headerCells, headerColor, borderColor)
                }
            }
            // With a shaded header the first row, if any, is skipped here, as it was drawn as the
            // header.
            rows
                .subList(if (hasShadedHeader && rows.isNotEmpty()) 1 else 0, rows.size)
                .also { bodyRow ->
                    bodyRow.forEachIndexed { index, cells ->
                        TipRowItem(cells, borderColor, index > (bodyRow.size - 2))
                    }
                }
        }
    }
}

@Composable
private fun Header(
    cells: List<TranscriptModel>,
    backgroundColor: Color,
    borderColor: Color
) {
    // The direction is read here because the dividers are drawn with raw DrawScope coordinates,
    // which are not mirrored for right-to-left layouts.
    val layoutDirection = LocalLayoutDirection.current
    val isRtl = layoutDirection == LayoutDirection.Rtl
    // IntrinsicSize.Min gives the row the height of its tallest cell, so each cell's
    // fillMaxHeight, and with it each divider, spans the whole header. Only the top corners are
    // rounded, with 10dp.
    Row(
        modifier = Modifier.fillMaxWidth()
            .background(backgroundColor, RoundedCornerShape(
                topStart = 10.dp,
                topEnd = 10.dp,
                bottomStart = 0.dp,
                bottomEnd = 0.dp,
            ))
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The draw lambda is remembered per cell and rebuilt only when the cells, the index, the
        // direction or the color change.
        cells.forEachIndexed { index, item ->
            val drawLines = remember(cells, index, isRtl, borderColor) {
                { scope: DrawScope ->
                    val strokeWidth = 1 * scope.density
                    // The stroke is 1dp converted to pixels, for example 2.75px at density 2.75.
                    val width = scope.size.width
                    val height = scope.size.height

                    // Dividers go only between cells, so with 3 cells indices 0 and 1 get one and
                    // index 2 does not. In RTL a cell's next neighbor lies to its left, so the
                    // line is drawn at x = 0.
                    if (cells.size - 1 > index) {
                        if (isRtl) {
                            scope.drawLine(
                                color = borderColor,
                                start = Offset(0f, 0f),
                                end = Offset(0f, height),
                                strokeWidth = strokeWidth,
                            )
                        }
                    }
                    // In LTR the next neighbor lies to the right, so the line is drawn at the
                    // cell's right edge, x = width.
                    if (cells.size - 1 > index) {
                        if (!isRtl) {
                            scope.drawLine(
                                color = borderColor,
                                start = Offset(width , 0f),
                                end = Offset(width, height),
                                strokeWidth = strokeWidth,
                            )
                        }
                    }
                    // Every cell, the last included, gets a rule along its bottom edge. Together
                    // these rules span the header and separate it from the body.
                    scope.drawLine(
                        color = borderColor,
                        start = Offset(0f, height),
                        end = Offset(width, height),
                        strokeWidth = strokeWidth
                    )
                }
            }

            // weight(1f) gives every column an equal share of the width.
            Box(
                modifier = Modifier.fillMaxHeight().weight(1f)
                    .drawBehind(drawLines),
                contentAlignment = Alignment.Center
            ) {
                StyleableClickableTextHint(
                    modifier = Modifier.padding(8.dp).wrapContentSize(),
                    text = item.content,
                    textStyles = item.styling.toStyleableTextList(),
                    clickableOffsets = item.hints.toClickableOffsets(),
                    style = TextStyle(
                        textAlign = TextAlign.Center,
                        textDirection = TextDirection.Content,
                    )
                )
            }
        }
    }
}

@Composable
private fun TipRowItem(
    cells: List<TranscriptModel>,
    borderColor: Color,
    isLast: Boolean,
) {
    // IntrinsicSize.Min sizes the row to its tallest cell, which lets the divider boxes'
    // fillMaxHeight reach the full row height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .iif(!isLast) {
                // The underline block is handed to iif with the condition !isLast, and
                // remember(borderColor) keeps the same lambda across recompositions.
                drawBehind(
                    remember(borderColor) {
                        { scope: DrawScope ->
                            scope.underLine(borderColor)
                        }
                    }
                )
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Row lays out cells from start to end, so the order and the dividers mirror in RTL on
        // their own, without Header's manual direction checks.
        cells.forEachIndexed { index, item ->
            StyleableClickableTextHint(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 2.dp, vertical = 16.dp),
                text = item.content,
                textStyles = item.styling.toStyleableTextList(),
                clickableOffsets = item.hints.toClickableOffsets(),
                style = TextStyle(
                    textAlign = TextAlign.Center,
                    textDirection = TextDirection.Content,
                ),
            )
            // A divider follows each cell except the last, so 3 cells get 2 dividers.
            if (cells.lastIndex != index) {
                Box(
                    modifier = Modifier
                        .width(1.dp)
                        .fillMaxHeight()
                        .background(borderColor),
                )
            }
        }
    }
}
