/*
 * Moves the character ranges of clickable words after parts of an editable sentence change, and
 * turns input-mode span items into StyleableText for drawing. shiftRangesForLinked hands each
 * range to grtShiftedRange, which asks findShift how it moved. The edits are read as two parallel
 * lists: ranges holds the old positions and shiftedRanges the new ones. The style mappers draw
 * chosen spans in a transparent colour, which hides them but keeps their space, and can stretch
 * them sideways by extraSpace.
 */
package valsalio.amooz.feature_shared.component.sentence.common

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextGeometricTransform
import valsalio.amooz.feature_shared.component.sentence.model.ClickableOffsets
import valsalio.amooz.feature_shared.component.sentence.model.RangeWithIndex
import valsalio.amooz.feature_shared.component.sentence.model.StyleableText
import valsalio.amooz.feature_shared.component.sentence.model.StyleableTextInputMode
import valsalio.amooz.feature_shared.component.sentence.model.StyleableTextInputModeSpell

/**
 * Returns one ClickableOffsets per receiver element, in the same order, with only start and end
 * replaced. Lookup by index works because grtShiftedRange adds exactly one pair for each original
 * range.
 */
fun List<ClickableOffsets>.shiftRangesForLinked(
    ranges: List<RangeWithIndex>,
    shiftedRanges: List<Pair<Int, Int>>
): List<ClickableOffsets> {
    // With no edits the receiver comes back unchanged; this also keeps grtShiftedRange from
    // reading ranges[0] of an empty list.
    if (ranges.isEmpty()) return this
    val originalRanges: List<Pair<Int, Int>> = map { it.start to it.end }
    // safeForStyle = false makes findShift match ranges by character position rather than by their
    // stored index.
    val adjusted = grtShiftedRange(
        safeForStyle = false,
        originalRanges = originalRanges,
        ranges = ranges,
        shiftedRanges = shiftedRanges
    )
    return mapIndexed { index, clickableOffsets ->
        clickableOffsets.copy(
            start = adjusted[index].first,
            end = adjusted[index].second,
        )
    }
}

/**
 * Produces one pair for each originalRanges entry, in order, so output and input line up by index.
 * Requires ranges to be non-empty.
 */
private fun grtShiftedRange(
    safeForStyle: Boolean,
    originalRanges: List<Pair<Int, Int>>,
    ranges: List<RangeWithIndex>,
    shiftedRanges: List<Pair<Int, Int>>
): List<Pair<Int, Int>> {
    val newRanges = mutableListOf<Pair<Int, Int>>()
    // A range that starts before ranges[0].from and ends before ranges[0].to sits ahead of every
    // edit and is kept as is. Any other range whose shift cannot be found is also kept as is.
    originalRanges.forEachIndexed { index, (start, end) ->
        if (!(start < ranges[0].from && end < ranges[0].to)) { // im word ranage baghi mondan ba in shart
            val oldWordRange = RangeWithIndex(start, end, index)
            findShift(
                range = oldWordRange,
                ranges = ranges,
                shiftedRanges = shiftedRanges,
                safeForStyle = safeForStyle
            )
        } else {
            newRanges.add(start to end)
            return@forEachIndexed
        }.let {
            // Only findShift's result reaches this point, because the keep-as-is branch returns
            // early; a null result falls back to the unchanged range.
            newRanges.add(it ?: (start to end))
        }
    }
    return newRanges
}

/**
 * Walks the edits from the last index down and returns on the first match, so only that one edit's
 * shift is applied. Example in position mode: an edit at 4..7 that now ends at 10 gives shift 3,
 * so a range at 8..12 becomes 11..15. An exact match of the old edit returns its new range.
 * Returns null when no edit matches.
 */
private fun findShift(
    range: RangeWithIndex,
    ranges: List<RangeWithIndex>,
    shiftedRanges: List<Pair<Int, Int>>,
    safeForStyle: Boolean
): Pair<Int, Int>? {
    // Uses the shorter of the two lists so a length mismatch cannot index out of bounds; if either
    // list is empty this is -1 and the loop does not run.
    val lastIndex = minOf(ranges.size, shiftedRanges.size) - 1
    for (index in lastIndex downTo 0) {
        val shifted = shiftedRanges[index]
        val shiftedRange = ranges[index]
        val shift = (shifted.second - shiftedRange.to)
        if (safeForStyle) {
            // In index mode, a range with a higher stored index than the edit moves by the shift,
            // and the same index takes the edit's new range.
            if (range.index > shiftedRange.index) {
                return Pair(range.from + shift, range.to + shift)
            }
            if (range.index == shiftedRange.index) {
                return shifted
            }
        } else {
            if (range.from >= shiftedRange.to) {
                return Pair(range.from + shift, range.to + shift)
            }
            if (range.from == shiftedRange.from && range.to == shiftedRange.to) {
                return shifted
            }
        }
    }
    return null
}

/**
 * Same mapping as toStyleableText, except every result has isHighlighted set to false.
 */
fun List<StyleableTextInputModeSpell>.toStyleableTextSpell(extraSpace: Int): List<StyleableText> {
    return this.map {
        it.style.toInputModeStyle(
            isInputMode = it.isInputMode,
            from = it.from,
            to = it.to,
            isHighlighted = false,
            extraSpace = extraSpace
        )
    }
}

/**
 * Keeps each item's highlight flag. The default extraSpace of 0 hides input-mode spans without
 * stretching them.
 */
fun List<StyleableTextInputMode>.toStyleableText(extraSpace: Int = 0): List<StyleableText> {
    return this.map {
        it.style.toInputModeStyle(
            isInputMode = it.isInputMode,
            from = it.from,
            to = it.to,
            isHighlighted = it.isHighlighted,
            extraSpace = extraSpace
        )
    }
}

/**
 * In input mode the span keeps its other styling but gets a transparent colour. scaleX is (length
 * + extraSpace) / length: for example, from 2 to 6 with extraSpace 2 gives 6 / 4 = 1.5. An
 * extraSpace of 0 clears any existing transform.
 */
private fun SpanStyle.toInputModeStyle(
    isInputMode: Boolean,
    from: Int,
    to: Int,
    isHighlighted: Boolean,
    extraSpace: Int
): StyleableText {
    val newStyle =
        if (isInputMode) {
            this.copy(
                color = Color.Transparent,
                textGeometricTransform = if (extraSpace == 0) null else TextGeometricTransform(
                    scaleX = (to - from + extraSpace) * 1f / (to - from)
                )
            )
        } else {
            this
        }
    return StyleableText(
        from,
        to,
        isHighlighted,
        newStyle,
    )
}

/**
 * Unlike toStyleableText, the highlight flag, not input mode, decides which spans are hidden.
 */
fun List<StyleableTextInputMode>.toStyleableTextEditableSentence(extraSpace: Int = 0): List<StyleableText> {
    return this.map {
        it.style.toHighlightedStyle(
            from = it.from,
            to = it.to,
            isHighlighted = it.isHighlighted,
            extraSpace = extraSpace
        )
    }
}

/**
 * Uses the same transparent-and-stretch rule as toInputModeStyle, but keyed on isHighlighted, and
 * the returned StyleableText always has isHighlighted set to false.
 */
private fun SpanStyle.toHighlightedStyle(
    from: Int,
    to: Int,
    isHighlighted: Boolean,
    extraSpace: Int
): StyleableText {
    val newStyle =
        if (isHighlighted) {
            this.copy(
                color = Color.Transparent,
                textGeometricTransform = if(extraSpace == 0) null else TextGeometricTransform(
                    scaleX = (to - from + extraSpace) * 1f / (to - from)
                )
            )
        } else {
            this
        }
    return StyleableText(
        from,
        to,
        false,
        newStyle,
    )
}
