/*
 * Draws a sentence in which some spans are blanks to type into, and reports what the user types.
 * The text is laid out by StyleableClickableText with a larger line height. Its onTextLayout
 * callback uses addPathNode to turn each input-mode span into one rectangle per line, and stores
 * them in the paths state. A BasicTextField is then placed over each rectangle, so no field
 * appears until a layout pass has filled paths. Each edit is stored in textInputs by span and line
 * index, then the pieces are joined in line order and sent to onValueChange.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import valsalio.amooz.common.extension.dpToPx
import valsalio.amooz.common.extension.pxToDp
import valsalio.amooz.common.extension.spToDp
import valsalio.amooz.common.extension.toTextStyle
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_shared.component.completable_sentence.model.StyleableTextInputMode
import valsalio.amooz.feature_shared.component.completable_sentence.ui.dragaddrop.minus
import valsalio.amooz.feature_shared.component.completable_sentence.util.toStyleableText
import valsalio.amooz.feature_shared.component.sentence.model.ClickableOffsets
import valsalio.amooz.feature_shared.component.voice_and_text.ui.StyleableClickableText

/**
 * Preview that rebuilds the whole sentence from the reported map and shows it in a Text above the
 * blanks, so the spans must cover the text end to end.
 */
@Composable
internal fun CompleteSentenceWithTypePreview() {
    val text =
        "hello i am robin who made this to you can use input and this is second line in"
    // Five spans cover offsets 0 to 78 without gaps, and the spans at 11..51 and 56..60 are the
    // blanks.
    val textStyles = listOf(
        StyleableTextInputMode(0, 11, SpanStyle(color = Color.Gray), false),
        StyleableTextInputMode(11, 51, SpanStyle(color = Color.Green), true),
        StyleableTextInputMode(51, 56, SpanStyle(color = Color.Gray), false),
        StyleableTextInputMode(56, 60, SpanStyle(color = Color.Green), true),
        StyleableTextInputMode(60, 78, SpanStyle(color = Color.Gray), false)
    )
    val linkData = listOf<ClickableOffsets>()
    val t = remember {
        mutableStateOf("")
    }
    Column(modifier = Modifier.width(300.dp)) {
        Text(text = t.value)
        val style = MainTheme.typography.enBody.copy(
            textDirection = TextDirection.Content,
            lineHeight = MainTheme.typography.enBody.lineHeight
        )
        CompleteSentenceWithType(
            text = text,
            textStyles = textStyles,
            linkData = linkData,
            onValueChange = {
                val inputs = it.map { it.key.hashCode() to it.value }
                var tt = ""
                textStyles.forEach { textStyle ->
                    tt += if (textStyle.isInputMode) {
                        // The map keys are the same StyleableTextInputMode objects, so matching by
                        // hashCode finds the typed value, and a blank that has not been typed into
                        // gives an empty string.
                        inputs.firstOrNull { it.first == textStyle.hashCode() }?.second ?: ""
                    } else {
                        // Spans that are not blanks are copied from the text unchanged.
                        text.substring(textStyle.from, textStyle.to)
                    }
                }
                t.value = tt
            },
            style = style,
            onItemHintClick = { rect, offset, id, text -> }
        )
    }
}

/**
 * Forwards text, links, click hints and secondClickRequest to StyleableClickableText, and passes
 * extraSpace to toStyleableText when building the span styles. textStyles must list the same spans
 * on every recomposition, because they are the keys of textInputs.
 */
@Composable
internal fun CompleteSentenceWithType(
    text: String,
    modifier: Modifier = Modifier,
    textStyles: List<StyleableTextInputMode>,
    linkData: List<ClickableOffsets>,
    onValueChange: (Map<StyleableTextInputMode, String>) -> Unit,
    backGroundColor: Color = MainTheme.colors.whiteFlexible,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    dashLineColor: Color = MainTheme.colors.grey3,
    secondClickRequest: Offset = Offset.Zero,
    isEnabled: Boolean = true,
    onItemHintClick: (Rect, Offset, ClickableOffsets, String?) -> Unit,
    extraSpace: Int = 3,
) {
    val localFocusManager = LocalFocusManager.current

    // Rebuilt only when the textStyles list changes.
    val styleableText = remember(textStyles) { textStyles.toStyleableText(extraSpace) }
    // Cleared and refilled on every text layout; each pair holds one input span and one
    // RectAndLength for each line that span covers.
    val paths = remember { mutableStateListOf<Pair<StyleableTextInputMode, List<RectAndLength>>>() }
    // The outer key is the span and the inner key is the line index within that span's rects. The
    // map has no remember key, so typed text survives relayout.
    val textInputs =
        remember { mutableStateMapOf<StyleableTextInputMode, MutableMap<Int, String>>() }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(color = backGroundColor)
            .border(
                width = 1.dp,
                color = MainTheme.colors.border,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(16.dp)
    ) {
        // Four dp in pixels, used only to move rects that reach the bottom of the last line.
        val elevation = 4.dp.dpToPx()
        // The rect is applied through the imported minus operator, and only to rects whose bottom
        // is at or below the last line's bottom.
        val reduceRect = Rect(
            left = 0f,
            top = elevation,
            right = 0f,
            bottom = -elevation,
        )
        // The line height is multiplied by 2.3 when it is set, so a 20.sp line becomes 46.sp and
        // leaves room for the overlaid fields.
        StyleableClickableText(
            text = text,
            modifier = Modifier,
            textStyles = styleableText,
            linkData = linkData,
            style = if (style.lineHeight != TextUnit.Unspecified) style.copy(lineHeight = style.lineHeight * 2.3) else style,
            softWrap = softWrap,
            overflow = overflow,
            maxLines = maxLines,
            secondClickRequest = secondClickRequest,
            borderTextColor = dashLineColor,
            onTextLayout = { layout ->
                val lineCount = layout.lineCount
                paths.clear()
                textStyles.forEach { item ->
                    if (item.isInputMode) {
                        val lineCounts: MutableMap<Int, Int> = LinkedHashMap()

                        for (i in item.from until item.to) {
                            val line: Int = layout.getLineForOffset(i)
                            lineCounts[line] = (lineCounts[line] ?: 0) + 1
                        }

                        // Returns one rect per covered line, in top-to-bottom order.
                        val rects = layout.addPathNode(text, item)
                            .toMutableList()
                        // Pairs the rect at each index with the character count of the line at the
                        // same position in lineCounts. That count later caps how many characters
                        // the field accepts.
                        val list = rects.mapIndexed { index, rect ->
                            if (rect.bottom >= layout.getLineBottom(lineCount - 1)) {
                                // Writes the adjusted rect back, so the RectAndLength below uses
                                // it.
                                rects[index] = rect - reduceRect
                            }
                            RectAndLength(
                                rect = rects[index],
                                length = lineCounts.entries.toList()[index].value
                            )
                        }
                        // Only input-mode spans get an entry, in the same order as textStyles.
                        paths.add(item to list)
                    }
                }
            },
            onItemHintClick = onItemHintClick
        )
        // The total number of fields across all blanks. Every field before the last gets Next and
        // the last gets Done.
        val totalLengths = paths.sumOf { it.second.size }
        if (paths.isNotEmpty()) {
            // A running field index across all spans, used for the test tag and the IME action.
            var counter = 0
            // toMap keeps the order of insertion, so fields are created in layout order and focus
            // moves forward through them.
            paths.toMap().forEach { entry ->
                entry.value.forEachIndexed { index, pathData ->
                    TextField(
                        scope = this,
                        text = textInputs.getOrElse(entry.key) { mutableMapOf() }
                            .getOrElse(index) { "" },
                        rectAndLength = pathData,
                        style = entry.key.style.toTextStyle().copy(
                            textAlign = TextAlign.Center,
                            textGeometricTransform = TextGeometricTransform()
                        ),
                        isEnabled = isEnabled,
                        onValueChange = { text, finish, action ->
                            if (!textInputs.containsKey(entry.key)) textInputs[entry.key] =
                                mutableMapOf(index to text)
                            textInputs[entry.key]?.put(index, text)
                            val map =
                                textInputs.map {
                                    // Joins the line pieces by line index. For example,
                                    // {1="world", 0="hello "} becomes "hello world". Double spaces
                                    // are then replaced once and trailing spaces are trimmed.
                                    val textAlls =
                                        it.value.entries.sortedBy { e -> e.key }
                                    var t = ""
                                    textAlls.forEach { e ->
                                        t += e.value
                                    }
                                    it.key to t.replace("  ", " ").trimEnd()
                                }.toMap()
                            onValueChange(map)
                            if (finish) {
                                // action is true only for the field whose IME action is Done, so a
                                // full last field clears focus and any other full field moves
                                // focus to the next one.
                                if (!action) {
                                    localFocusManager.moveFocus(FocusDirection.Next)
                                } else {
                                    localFocusManager.clearFocus()
                                }
                            }
                        },
                        index = counter,
                        imeAction = if (counter + 1 < totalLengths) ImeAction.Next else ImeAction.Done
                    )
                    // Incremented after each field, so the value matches the index given to that
                    // field.
                    counter++
                }
            }
        }
    }
}

/**
 * A single-line field placed over one line of a blank. It limits input to rectAndLength.length
 * characters and reports each change as text, a finished flag and an is-last flag.
 */
@Composable
private fun TextField(
    scope: BoxScope,
    text: String,
    rectAndLength: RectAndLength,
    style: TextStyle,
    isEnabled: Boolean,
    dashLineColor: Color = MainTheme.colors.border,
    onValueChange: (String, Boolean, Boolean) -> Unit,
    index: Int,
    imeAction: ImeAction,
) {
    // Seeded from the parameter only once, because remember has no key, so later changes to the
    // text argument are not shown.
    val text = remember {
        mutableStateOf(text)
    }
    val rect = rectAndLength.rect
    // Set by each edit so that the LaunchedEffect below reports the change. The effect then resets
    // the flag.
    val textValueChangerState = remember {
        mutableStateOf(false)
    }
    // Restarts when the flag changes. Setting it back to false restarts the effect again, which
    // does nothing.
    LaunchedEffect(textValueChangerState.value) {
        if (textValueChangerState.value) {
            // With a capacity of 5, "abcd" reports (abcd, false, false), and "abcde" reports
            // finished plus whether this field is last.
            if (text.value.length < rectAndLength.length) {
                onValueChange.invoke(text.value, false, false)
            } else {
                onValueChange.invoke(text.value, true, imeAction == ImeAction.Done)
            }
            textValueChangerState.value = false
        }
    }
    with(scope) {
        // Positioned and sized from the pixel rect converted to dp, relative to the padded parent
        // Box.
        Box(
            modifier = Modifier
                .offset(rect.left.pxToDp(), rect.top.pxToDp())
                .size(
                    rect.width.pxToDp(),
                    rect.height.pxToDp()
                )
                .padding(horizontal = 2.sp.spToDp())
                .drawBehind {
                    // Draws the underline behind the field, across the full width of this box.
                    underLine(dashLineColor)
                }
        ) {
            // Anchored to the bottom of the line rect. Input longer than the capacity is cut, so
            // pasting "abcdefg" with a capacity of 5 keeps "abcde".
            BasicTextField(
                enabled = isEnabled,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 4.sp.spToDp())
                    .testTag(
                        "COMPLETABLE_SENTENCE_INPUT_TEXT_$index"
                    ),
                value = text.value,
                onValueChange = {
                    text.value =
                        if (it.length >= rectAndLength.length) it.substring(
                            0,
                            rectAndLength.length
                        ) else it
                    textValueChangerState.value = true
                },
                textStyle = style,
                keyboardOptions = KeyboardOptions(
                    imeAction = imeAction
                ),
                singleLine = true,
                cursorBrush = SolidColor(MainTheme.colors.grey2)
            )
        }
    }
}

/**
 * Draws a 1dp line whose centre sits half a stroke above the bottom, so the whole stroke stays
 * inside the draw area.
 */
private fun DrawScope.underLine(color: Color) {
    val width = 1.dp.toPx()
    val y = size.height - width / 2

    drawLine(
        color = color,
        start = Offset(0f, y),
        end = Offset(size.width, y),
        strokeWidth = width
    )
}

/**
 * Splits a span's text range into one rect per line. The first line runs from the first character
 * to the line's right edge, middle lines cover the full line, and the last line runs from the
 * line's left edge to the last character. Returns empty when both ends are past the text, and
 * clamps to to the text length.
 */
fun TextLayoutResult.addPathNode(txt: String, item: StyleableTextInputMode): List<Rect> {
    val list = mutableListOf<Rect>()
    var from = item.from
    var to = item.to
    if (from > txt.length && to > txt.length) {
        return emptyList()
    }
    if (to > txt.length) {
        to = txt.length
    }


    // The bounding box of the whole range, from the top of its first line to the bottom of its
    // last.
    val bounds = getPathForRange(from, to).getBounds() // the main rect that includes all lines
    val lineCount = lineCount // get lines count in the text
    for (lineNumber in 0 until lineCount) { // iterate through all lines to see what survive
        // Only the line whose top equals the box top does the work, so the loop builds the list
        // once.
        if (bounds.top != getLineTop(lineNumber)) continue
        // A span on a single line gets the whole box as its only rect.
        if (bounds.bottom == getLineBottom(lineNumber)) {//if the line is completely one line survived add it
            list.add(bounds)
            continue
        }
        if (!(txt.length > from)) continue
        // The bounds of the span's first character, widened to the end of its line.
        val firstInputItemRect = getPathForRange(from, from + 1).getBounds()
        list.add(firstInputItemRect.copy(right = getLineRight(lineNumber)))//to cover first line from start of input tag to end of line
        // Adds every full line whose bottom is still above the box bottom. For a span over three
        // lines, this adds the middle line.
        var lineNumberSummery = lineNumber + 1
        while (lineNumberSummery < lineCount && bounds.bottom > getLineBottom(lineNumberSummery)) { // just add all matching lines
            list.add(
                Rect(
                    getLineLeft(lineNumberSummery), getLineTop(lineNumberSummery),
                    getLineRight(lineNumberSummery), getLineBottom(lineNumberSummery)
                )
            )
            lineNumberSummery++
        }
        // The loop stops at the span's last line, which is covered from the line start to the
        // right edge of the span's last character.
        if (lineNumberSummery < lineCount) {
            val secondInputItemRect = getPathForRange(to - 1, to).getBounds()
            list.add(secondInputItemRect.copy(left = getLineLeft(lineNumberSummery)))//to cover last line from start of line to end of input tag
        }
    }
    return list
}
