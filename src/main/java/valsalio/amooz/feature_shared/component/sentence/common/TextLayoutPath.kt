/*
 * Maps input-mode style ranges to trimmed highlight rectangles and derives the spacing used to
 * trim them. Each range is widened by extraSpace - 1 on both sides and passed to getPathsNode.
 * Each rect's top then moves down by spacing.top except on the first text line, and its bottom
 * moves up by spacing.bottom except on the last. A rect's line is the range's start line plus its
 * list position; localLayoutTap also pairs each rect with that line's character count.
 */
package valsalio.amooz.feature_shared.component.sentence.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import valsalio.amooz.common.extension.spToPx
import valsalio.amooz.feature_shared.component.sentence.model.ClickableOffsets
import valsalio.amooz.feature_shared.component.sentence.model.RectAndLength
import valsalio.amooz.feature_shared.component.sentence.model.StyleableTextInputMode
import valsalio.amooz.feature_shared.component.sentence.model.StyleableTextInputModeOldNew
import valsalio.amooz.feature_shared.component.sentence.model.TextStyleSpacings

fun TextLayoutResult.localLayout(
    newTextStyles: List<StyleableTextInputMode>,
    extraSpace: Int,
    newText: String,
    spacing: TextStyleSpacings,
): Map<StyleableTextInputMode, ImmutableList<Rect>> {
    val map: MutableMap<StyleableTextInputMode, ImmutableList<Rect>> = mutableMapOf()
    newTextStyles.filter { it.isInputMode }
        .forEach { item ->
            var startLine = this.getLineForOffset(item.from - (extraSpace - 1))
            val paths = this.getPathsNode(
                txt = newText,
                item = ClickableOffsets(
                    start = item.from - (extraSpace - 1),
                    end = item.to + (extraSpace - 1),
                    0,
                ),
            )
            // Keyed by the style item, so an item equal to an earlier one overwrites its entry.
            map[item] = paths.map {
                val rect = it
                    .copy(
                        top = it.top + if (startLine == 0)
                            0f
                        else
                            spacing.top,
                        bottom = it.bottom - if (startLine != this.lineCount - 1)
                            spacing.bottom
                        else
                            0f,
                    )
                // Treats the rects as coming one per line in line order.
                startLine++
                rect
            }.toImmutableList()
        }
    return map
}

fun TextLayoutResult.localLayoutTap(
    newTextStyles: List<StyleableTextInputModeOldNew>,
    extraSpace: Int,
    newText: String,
    spacing: TextStyleSpacings,
): Map<Int, ImmutableList<RectAndLength>> {
    val map: MutableMap<Int, ImmutableList<RectAndLength>> = mutableMapOf()
    newTextStyles.filter { it.new.isInputMode }
        .forEachIndexed { index, item ->
            val lengthEach: MutableMap<Int, Int> = mutableMapOf()
            for (x in item.new.from until item.new.to) {
                val line = this.getLineForOffset(x)
                lengthEach[line] = (lengthEach[line] ?: 0) + 1
            }
            // An empty range still reports a length of 1 on its line.
            if (item.new.from == item.new.to) {
                lengthEach[this.getLineForOffset(item.new.from)] = 1
            }
            var startLine = this.getLineForOffset(item.new.from - (extraSpace - 1))
            val paths = this.getPathsNode(
                txt = newText,
                item = ClickableOffsets(
                    start = item.new.from - (extraSpace - 1),
                    end = item.new.to + (extraSpace - 1),
                    0,
                ),
            )
            // Keys are positions among the input-mode items only, not indices into newTextStyles.
            map[index] = paths.map {
                val rect = it
                    .copy(
                        top = it.top + if (startLine == 0)
                            0f
                        else
                            spacing.top,
                        bottom = it.bottom - if (startLine != this.lineCount - 1)
                            spacing.bottom
                        else
                            0f,
                    )
                startLine++
                rect
            }
                .zip(
                    paths.indices.map {
                        // Rect i takes the count of start line + i, or 0 for a line holding only
                        // widened padding.
                        lengthEach[this.getLineForOffset(item.new.from - (extraSpace - 1)) + it] ?: 0
                    },
                ).map {
                    val rect = it.first
                    RectAndLength(
                        rect = rect,
                        length = it.second,
                    )
                }.toImmutableList()
        }
    return map
}

/**
 * Glyph height is taken as fontSize * 4/3; e.g. lineHeight 24sp, ratio 1.5 and fontSize 18sp give
 * 36 - 24 = 12sp, converted to px, with 0.7875 of it on top and 0.2125 below.
 */
@Composable
fun TextStyle.getSpacings(lineHeightRatio: Float): TextStyleSpacings {
    val lineHeight = this.lineHeight * lineHeightRatio
    // Extra vertical space of a line beyond the glyph height, split between top and bottom
    val space = (lineHeight.value - this.fontSize.value * 4 / 3).sp.spToPx()
    return TextStyleSpacings(
        top = space * 0.7875f,
        bottom = space * 0.2125f,
        lineHeight = lineHeight,
    )
}
