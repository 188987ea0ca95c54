/*
 * Remaps the character offsets of clickable links and styled spans after edited input ranges
 * change length, and turns style modes into StyleableText spans. Both shift functions pass their
 * start/end pairs to grtShiftedRange and copy the results back by position, so its output must
 * line up one-to-one with the receiver list. The ranges and shiftedRanges arguments are paired by
 * position: shiftedRanges[i] holds the new bounds of ranges[i]. The rendering helpers make chosen
 * spans transparent and stretch them by (length + extraSpace) / length.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.util

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextGeometricTransform
import valsalio.amooz.feature_shared.component.completable_sentence.model.StyleableTextInputMode
import valsalio.amooz.feature_shared.component.completable_sentence.model.StyleableTextInputModeSpell
import valsalio.amooz.feature_shared.component.completable_sentence.ui.RangeWithIndex
import valsalio.amooz.feature_shared.component.sentence.model.ClickableOffsets
import valsalio.amooz.feature_shared.component.sentence.model.StyleableText

internal fun List<ClickableOffsets>.shiftRangesForLinked(
    ranges: List<RangeWithIndex>,
    shiftedRanges: List<Pair<Int, Int>>,
): List<ClickableOffsets> {
    // With no edited ranges there is nothing to shift, and this check also guarantees that
    // ranges[0] exists in grtShiftedRange.
    if (ranges.isEmpty()) return this
    val shifted = grtShiftedRange(
        safeForStyle = false,
        originalRanges = map { it.start to it.end },
        ranges = ranges,
        shiftedRanges = shiftedRanges,
    )
    // The shifted list has one entry per original offset pair, so shifted[index] always matches
    // this element.
    return mapIndexed { index, offsets ->
        offsets.copy(start = shifted[index].first, end = shifted[index].second)
    }
}

internal fun List<StyleableTextInputMode>.shiftRangesForStyle(
    ranges: List<RangeWithIndex>,
    shiftedRanges: List<Pair<Int, Int>>,
): List<StyleableTextInputMode> {
    if (ranges.isEmpty()) return this
    val shifted = grtShiftedRange(
        safeForStyle = true,
        originalRanges = map { it.from to it.to },
        ranges = ranges,
        shiftedRanges = shiftedRanges,
    )
    return mapIndexed { index, mode ->
        mode.copy(from = shifted[index].first, to = shifted[index].second)
    }
}

private fun grtShiftedRange(
    safeForStyle: Boolean,
    originalRanges: List<Pair<Int, Int>>,
    ranges: List<RangeWithIndex>,
    shiftedRanges: List<Pair<Int, Int>>,
): List<Pair<Int, Int>> = buildList {
    // A range that starts and ends before the first edited range is unaffected by any edit and
    // keeps its offsets.
    originalRanges.forEachIndexed { index, (from, to) ->
        if (from < ranges[0].from && to < ranges[0].to) {
            add(from to to)
        } else {
            // Moves the range by the growth of the closest preceding edited range
            val item = fun(): Pair<Int, Int>? {
                val current = RangeWithIndex(from, to, index = index)
                // Only indices present in both lists are visited, so mismatched lengths cannot
                // index past either list.
                val indices = if (ranges.size < shiftedRanges.size) ranges.indices else shiftedRanges.indices
                // Walking from the last edited range backwards means the nearest edited range at
                // or before this one decides the shift.
                indices.reversed().forEach { pIndex ->
                    val (modifiedFrom, modifiedTo) = shiftedRanges[pIndex]
                    val original = ranges[pIndex]
                    // The growth of the edited range: for example, an original end of 10 edited to
                    // 13 gives 3, so a later range 15..18 becomes 18..21.
                    val extraSpace = (modifiedTo - original.to)
                    // Style ranges are matched by their list position, not their offsets. Styles
                    // after the edited style move by its growth, the edited style itself takes its
                    // new bounds, and earlier styles fall through to the next edited range.
                    if (safeForStyle) {
                        if (current.index > original.index) {
                            return (current.from + extraSpace) to (current.to + extraSpace)
                        } else if (current.index == original.index) {
                            return modifiedFrom to modifiedTo
                        }
                        return@forEach
                    }
                    // Link ranges are matched by offsets. One starting at or after the edited
                    // range's end moves by its growth, an exact match takes the new bounds, and
                    // any other range is checked against the previous edited range.
                    if (current.from >= original.to) {
                        return (current.from + extraSpace) to (current.to + extraSpace)
                    } else if (current.from == original.from && current.to == original.to) {
                        return modifiedFrom to modifiedTo
                    }
                }
                // With no match the range keeps its original offsets, so the result has the same
                // length as originalRanges.
                return null
            }
            add(item() ?: (from to to))
        }
    }
}

/**
 * Spell styles never come out highlighted; only their input flag and offsets carry over.
 */
internal fun List<StyleableTextInputModeSpell>.toStyleableTextSpell(
    extraSpace: Int,
): List<StyleableText> = map {
    by(
        it.style,
        it.isInputMode,
        it.from,
        it.to,
        extraSpace,
        isHighlighted = false,
    )
}

internal fun List<StyleableTextInputMode>.toStyleableText(
    extraSpace: Int = 0,
): List<StyleableText> = map {
    by(
        it.style,
        it.isInputMode,
        it.from,
        it.to,
        extraSpace,
        it.isHighlighted,
    )
}

/**
 * Input-mode spans get a transparent colour so their text is hidden, and other spans keep their
 * style unchanged.
 */
@OptIn(ExperimentalTextApi::class)
private fun by(
    spanStyle: SpanStyle,
    isInputMode: Boolean,
    from: Int,
    to: Int,
    extraSpace: Int,
    isHighlighted: Boolean,
): StyleableText = StyleableText(
    from = from,
    to = to,
    isHighlighted = isHighlighted,
    style = if (isInputMode) {
        spanStyle.copy(
            color = Color.Transparent,
            textGeometricTransform = if (extraSpace == 0) {
                null
            } else {
                // For example, from 4 to 8 with extraSpace 2 gives a length of 4 and a scale of 6
                // / 4 = 1.5.
                val range = to - from
                val scale = (range + extraSpace) / range.toFloat()
                TextGeometricTransform(scaleX = scale)
            },
        )
    } else {
        spanStyle
    },
)

internal fun List<StyleableTextInputMode>.toStyleableTextEditableSentence(
    extraSpace: Int = 0,
): List<StyleableText> = map {
    byHighlight(
        spanStyle = it.style,
        from = it.from,
        to = it.to,
        extraSpace = extraSpace,
        isHighlighted = it.isHighlighted,
    )
}

/**
 * Unlike by, the highlight flag rather than the input flag chooses the transparent, stretched
 * style, and the returned span is never marked highlighted.
 */
@OptIn(ExperimentalTextApi::class)
private fun byHighlight(
    spanStyle: SpanStyle,
    from: Int,
    to: Int,
    extraSpace: Int,
    isHighlighted: Boolean,
): StyleableText = StyleableText(
    from = from,
    to = to,
    isHighlighted = false,
    style = if (isHighlighted) {
        spanStyle.copy(
            color = Color.Transparent,
            textGeometricTransform = if (extraSpace == 0) {
                null
            } else {
                val range = to - from
                val scale = (range + extraSpace) / range.toFloat()
                TextGeometricTransform(scaleX = scale)
            },
        )
    } else {
        spanStyle
    },
)
