package valsalio.amooz.feature_shared.component.sentence.common

import kotlin.math.min
import valsalio.amooz.feature_shared.component.sentence.model.RangeWithIndex
import valsalio.amooz.feature_shared.component.sentence.model.StyleableTextInputMode

/**
 * Returns an empty string when index is outside 0..length; index == length appends.
 */
fun insertCharAtIndex(originalString: String, charToInsert: String, index: Int): String {
    if (index in 0..originalString.length) {
        val firstHalf = originalString.substring(0, index)
        val secondHalf = originalString.substring(index)
        return firstHalf + charToInsert + secondHalf
    } else {
        return ""
    }
}

fun String.toNewTextBy(
    ranges: List<RangeWithIndex>,
    newStrs: List<String>,
    extraSpace: Int = 1,
): Pair<String, List<Pair<Int, Int>>> {
    return replaceRanges(this, ranges, newStrs, extraSpace)
}

/**
 * Replacing from the highest from downwards keeps the offsets of ranges not yet replaced valid.
 * newStrs[i] belongs to the i-th range in ascending order of from, and newStrs needs at least as
 * many entries as ranges. Example: "ab cd", range (3,5), ["xy"], extraSpace 1 gives "ab _xy_" and
 * (3,7).
 */
fun replaceRanges(
    input: String,
    ranges: List<RangeWithIndex>,
    newStrs: List<String>,
    extraSpace: Int = 1,
): Pair<String, List<Pair<Int, Int>>> {
    var result = input
    // Sort the ranges to ensure we process them from the end to the start
    val sortedRanges = ranges.sortedByDescending { it.from }
    val reversedStrs = newStrs.take(ranges.size).reversed()
    val ranges: ArrayList<Pair<Int, Int>> = arrayListOf()
    sortedRanges.forEachIndexed { identifier, (from, to) ->
        if (from < 0 || from >= result.length || to < from || to > result.length) {
            throw IllegalArgumentException("Invalid range")
        }
        // Get the part of the string before the start of the range
        val prefix = result.substring(0, from)
        // Get the part of the string after the end of the range
        val suffix = result.substring(to)
        // Create the replacement string with underscores around it
        val replacement = "${"_".repeat(extraSpace)}${reversedStrs[identifier]}${"_".repeat(extraSpace)}"
        // Construct the new string
        result = "$prefix$replacement$suffix"
        // Calculate the difference in length to adjust previous ranges
        val lengthDifference = replacement.length - (to - from)
        // Record this range, then shift the previously processed ranges that start after it
        ranges.add(from to replacement.length + from)
        // Earlier recorded ranges lie after this one and move by its length change.
        ranges.forEachIndexed { index, pair ->
            if (pair.first > from) {
                val newValue =
                    pair.first + (lengthDifference) to pair.second + (lengthDifference)
                ranges[index] = newValue
            }
        }
    }
    // Reversal returns the new (start, end) pairs in ascending order.
    return result to ranges.reversed()
}

fun getBaseInputs(textStyles: List<StyleableTextInputMode>): List<RangeWithIndex> {
    val input: MutableList<RangeWithIndex> = arrayListOf()
    textStyles.forEachIndexed { index, item ->
        if (item.isInputMode) {
            // index is the style's position in textStyles, counting non-input styles too.
            input.add(RangeWithIndex(item.from, item.to, index))
        }
    }
    return input
}

internal fun cropText(
    text: String,
    position: Int,
    length: Int,
    nextLength: Int,
): Pair<String, Int> {
    // Any exception, e.g. a position past the text, yields " " to 0.
    return try {
        var end = length + position
        end = min(end, text.length)
        var textSub = text.substring(position, end)
        //next is space two
        if (text.getOrElse(end) { ' ' } != ' ' || text.getOrElse(end + 1) { ' ' } != ' ') {
            val lastSpaceIndex = textSub.lastIndexOf(' ')
            // A space at index 0 is not used as a cut point.
            if (lastSpaceIndex > 0) {
                val leftAfterText = end - (position + lastSpaceIndex)
                if (leftAfterText + nextLength >= text.length) {
                    textSub = text.substring(position, position + lastSpaceIndex)
                    end = position + lastSpaceIndex
                }
            }
        }
        textSub to end
    } catch (e: Exception) {
        " " to 0
    }
}
