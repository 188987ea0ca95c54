package valsalio.amooz.feature_shared.component.sentence.common

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import valsalio.amooz.feature_shared.component.sentence.model.ClickableOffsets
import valsalio.amooz.feature_shared.component.sentence.model.RectAndLength
import valsalio.amooz.feature_shared.component.sentence.model.StyleableTextInputMode
import valsalio.amooz.feature_shared.component.sentence.model.TextStyleSpacings

fun Modifier.drawTextArea(
    paths: List<ImmutableList<Rect>>,
    dashLineColor: Color
): Modifier = this.drawBehind {
    for (value in paths.toList()) {
        drawTextAreaLines(value, false, dashLineColor)
    }
}

fun Modifier.drawTextArea(
    paths: Map<StyleableTextInputMode, ImmutableList<Rect>>,
    dashLineColor: Color,
    currentPart: Int,
    hasFocus: Boolean,
    focusedLineColor: Color
): Modifier = this.drawBehind {
    // Focus is chosen by position in the map's iteration order, not by mode: with currentPart 1
    // and hasFocus true, only the second entry is drawn thick in the focused color.
    paths.toList().forEachIndexed { index, (mode, value) ->
        drawTextAreaLines(value, index == currentPart && hasFocus, dashLineColor, focusedLineColor)
    }

}

/**
 * Only the rectangles are used; the integer key and the lengths do not affect drawing, and every
 * line is drawn unfocused.
 */
fun Modifier.drawTextArea(
    paths: Map<Int, ImmutableList<RectAndLength>>,
    dashLineColor: Color
): Modifier = this.drawBehind {
    for ((line, value) in paths) {
        drawTextAreaLines(value.map { it.rect }.toImmutableList(), false, dashLineColor)
    }
}

/**
 * Draws one line per rectangle from its left to its right edge, 2 dp below its bottom. Focused
 * lines are 3 dp wide in focusedLineColor and others 1 dp in dashLineColor, which is also the
 * default focused color.
 */
private fun DrawScope.drawTextAreaLines(
    value: ImmutableList<Rect>,
    isFocused: Boolean,
    dashLineColor: Color,
    focusedLineColor: Color = dashLineColor
) {
    value.forEach { rect ->
        drawLine(
            color = if (isFocused) focusedLineColor else dashLineColor,
            start = rect.topLeft.copy(
                y = rect.bottom + 2.dp.toPx()
            ),
            end = rect.topRight.copy(
                y = rect.bottom + 2.dp.toPx()
            ),
            strokeWidth = (if (isFocused) 3 else 1).dp.toPx(),
            cap = StrokeCap.Round
        )
    }
}

fun DrawScope.drawBehindHints(
    linkData: List<ClickableOffsets>,
    layout: TextLayoutResult?,
    spacing: TextStyleSpacings,
    dashLineColor: Color,
    text: String
): Map<ClickableOffsets, List<Rect>> {
    var res = emptyMap<ClickableOffsets, List<Rect>>()
    // With a null layout nothing is drawn and an empty map is returned.
    if (layout != null) {
        // Ranges whose start lies past the text length are skipped, so they are neither drawn nor
        // returned.
        linkData.forEach { linkOffset ->
            if (linkOffset.start <= text.length) {
                var line = layout.getLineForOffset(linkOffset.start)
                // A new map is built for each range, so a repeated range replaces its earlier
                // rectangles.
                res = res + mapOf(
                    linkOffset to layout.getPathsNode(text, linkOffset).map { rect ->
                        rect.copy(
                            top = rect.top + if (line == 0) 0f else spacing.top,
                            bottom = rect.bottom - if (line == layout.lineCount - 1) 0f else spacing.bottom
                        ).apply { line++ }
                    }.toImmutableList()
                )
                res[linkOffset]?.forEach { rect ->
                    drawPath(
                        path = Path().apply {
                            // The dashed underline lies 2 px below the trimmed bottom and is 3 px
                            // wide, with 10 px dashes and 10 px gaps.
                            moveTo(rect.left, rect.bottom + 2f)
                            lineTo(rect.right, rect.bottom + 2f)
                        },
                        color = dashLineColor,
                        style = Stroke(
                            width = 3f,
                            pathEffect = PathEffect.dashPathEffect(
                                floatArrayOf(10f, 10f),
                                phase = 0f
                            )
                        )
                    )
                }
            }
        }
    }
    return res
}
