/*
 * Draws a sentence in which some character ranges are blanked out, and places a small single-line
 * text field over each blank so the learner can type the missing letters. The public overload
 * reads the scaffold, media and video locals and takes its link data and second-click request from
 * the scaffold, then calls the full overload. The full overload sorts the styled ranges by start
 * offset and lets StyleableClickableText lay out the sentence. Its layout callback records one
 * rectangle per input-mode range, and a second pass places a TextFieldWithText on each rectangle.
 * Edits come back as a whole list through onValueChange, and focus moves on once a blank is
 * filled.
 */
package valsalio.amooz.feature_shared.component.sentence.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import valsalio.amooz.common.extension.pxToDp
import valsalio.amooz.common.extension.toTextStyle
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_shared.LocalComposition
import valsalio.amooz.feature_shared.LocalMediaControllerInfo
import valsalio.amooz.feature_shared.LocalScaffoldInfo
import valsalio.amooz.feature_shared.LocalVideoControllerInfo
import valsalio.amooz.feature_shared.newStateFrom
import valsalio.amooz.feature_shared.component.sentence.common.getPathsNode
import valsalio.amooz.feature_shared.component.sentence.common.getSpacings
import valsalio.amooz.feature_shared.component.sentence.common.toStyleableTextSpell
import valsalio.amooz.feature_shared.component.sentence.model.ClickableOffsets
import valsalio.amooz.feature_shared.component.sentence.model.StyleableTextInputModeSpell

/**
 * values holds one typed string per input-mode range, in order of start offset, and the fields
 * show it as given.
 */
@Composable
fun CompleteSentenceSpell(
    text: String,
    values: List<String>,
    modifier: Modifier = Modifier,
    textStyles: List<StyleableTextInputModeSpell>,
    linkData: List<ClickableOffsets>? = null,
    onValueChange: (List<String>) -> Unit,
    style: TextStyle = TextStyle.Default,
    selectable: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    color: Color = MainTheme.colors.grey3,
    enabled: Boolean = true,
    hintLength: Int = 4
) {
    val scaffold = LocalScaffoldInfo.current
    val mediaController = LocalMediaControllerInfo.current
    val videoControllerInfo = LocalVideoControllerInfo.current
    // This is keyed on linkData and scaffold.linkData, so later changes to either are picked up.
    val linkDataState = remember(linkData, scaffold.linkData) { mutableStateOf(linkData ?: scaffold.linkData) }
    val currentLinkData = linkDataState.value
    // The second-click request is read from the scaffold on each composition and passed on
    // unchanged.
    var secondRequest = scaffold.secondRequest
    // This flag on the scaffold is set to true on every composition of this function.
    scaffold.shouldChangeTextStyleHeader = true

    // Hint clicks go to newStateFrom, bound on a LocalComposition built from the three locals read
    // above.
    CompleteSentenceSpell(
        modifier = modifier,
        text = text,
        textStyles = textStyles,
        values = values,
        request = secondRequest,
        linkData = currentLinkData,
        onValueChange = onValueChange,
        style = style,
        selectable = selectable,
        overflow = overflow,
        maxLines = maxLines,
        color = color,
        enabled = enabled,
        hintLength = hintLength,
        onItemHintClick = LocalComposition(scaffold, mediaController, videoControllerInfo)::newStateFrom,
    )
}

/**
 * Lays out the text, measures each input-mode range and puts an editable field on it; request and
 * onItemHintClick go straight to StyleableClickableText.
 */
@Composable
fun CompleteSentenceSpell(
    text: String,
    values: List<String>,
    modifier: Modifier = Modifier,
    textStyles: List<StyleableTextInputModeSpell>,
    linkData: List<ClickableOffsets>,
    onValueChange: (List<String>) -> Unit,
    style: TextStyle = TextStyle.Default,
    selectable: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    color: Color = MainTheme.colors.grey3,
    request: SecondClickRequest? = null,
    enabled: Boolean = true,
    onItemHintClick: (Rect, Offset, ClickableOffsets, String?) -> Unit,
    hintLength: Int = 4
) {
    Box(modifier = modifier.fillMaxWidth()) {
        val localFocusManager = LocalFocusManager.current
        
        // Sorting by from puts the fields, the indexes into values and the Next focus order into
        // reading order; for ranges starting at 12 and 3, the one starting at 3 becomes index 0.
        val sortedTextStyles = remember(textStyles) {
            textStyles.sortedWith { a, b -> a.from.compareTo(b.from) }
        }
        // The result of toStyleableTextSpell depends on hintLength, and it is rebuilt only when
        // the sorted list changes.
        val styleableText = remember(sortedTextStyles) {
            mutableStateOf(sortedTextStyles.toStyleableTextSpell(hintLength))
        }
        // This list is filled only inside onTextLayout, so the field loop below draws nothing
        // until the first layout has run; a later layout clears and refills it, which recomposes
        // the fields at their new positions.
        val spanPositions = remember { mutableStateListOf<Rect>() }
        // This uses the same 2.1 scale that is passed as spacingScale below, so the amounts
        // trimmed from each rectangle match the spacing the text is drawn with.
        val spacings = style.getSpacings(2.1f)
        StyleableClickableText(
            modifier = Modifier,
            text = text,
            spacingScale = 2.1f,
            textStyles = styleableText.value,
            linkData = linkData,
            style = style,
            isClickable = selectable,
            overflow = overflow,
            maxLines = maxLines,
            color = color,
            secondClickRequest = request,
            onTextLayout = { result ->
                spanPositions.clear()
                sortedTextStyles.filter{ it.isInputMode }.forEach { item ->
                    val line = result.getLineForOffset(maxOf(item.from, item.to - 1))

                    // The line above is the one holding the range's last character (to - 1, or
                    // from for an empty range). Only the last node returned by getPathsNode is
                    // used.
                    val paths = result
                        .getPathsNode(text, ClickableOffsets(item.from, item.to, 0))
                        .lastOrNull()
                    // The node is shrunk to the glyph area. Its top moves down by spacings.top
                    // unless the range is on the first line, and its bottom moves up by
                    // spacings.bottom unless the range is on the last line. On a three-line
                    // result, a range on the middle line loses both; a range on the last line
                    // keeps its bottom.
                    val rect = if (paths != null) {
                        paths.copy(
                            top = paths.top + if (line == 0) 0f else (spacings.top),
                            bottom = if (line == result.lineCount - 1) paths.bottom else paths.bottom - (spacings.bottom),
                        )
                    } else {
                        // Without a node, the bounds of the range's text path are used, with no
                        // spacing trim.
                        result.getPathForRange(item.from, item.to).getBounds()
                    }
                    // One rectangle is added per input-mode range, in sorted order, so index i
                    // here matches the i-th input-mode item and values[i].
                    spanPositions.add(rect)
                }
            },
            onItemHintClick = onItemHintClick,
        )
        spanPositions.forEachIndexed { index, rect ->
            val spell = sortedTextStyles.filter { it.isInputMode }[index]
            // spellText is the whole range, including the letters kept around the blank.
            val spellText = text.substring(spell.from, spell.to)
            // When values has no entry at this index, the field shows empty.
            val spellValue = values.getOrNull(index) ?: ""
            val spanStyle = spell.style.toTextStyle()
                .copy(
                    textGeometricTransform = TextGeometricTransform(),
                    textAlign = TextAlign.Center,
                )
            // The last field gets Done and the others get Next; the Done flag is what the callback
            // later receives as isDone.
            val imeAction = if(index == spanPositions.lastIndex) ImeAction.Done else ImeAction.Next
            TextFieldWithText(
                text = spellText,
                value = spellValue,
                index = index,
                imeAction = imeAction,
                rect = rect,
                damageStart = spell.damageStart,
                damageEnd = spell.damageEnd,
                style = spanStyle,
                enabled = enabled,
                onValueChange = { textBeforeDamage, spellValue, textAfterDamage, isDone ->
                    val values = spanPositions.mapIndexed { index, spell ->
                        values.getOrNull(index) ?: ""
                    }.toMutableList()
                    if(spellValue.isNotEmpty()) {
                        // The list built just above has one entry per field, copied from values by
                        // index and padded with empty strings, so untouched fields are reported as
                        // empty instead of being dropped.
                        values[index] = spellValue
                    } else {
                        values[index] = ""
                    }
                    onValueChange(values)
                    try {
                        // Focus moves on only when the typed length equals the number of missing
                        // characters. For damageStart 2 and damageEnd 5, the third character moves
                        // focus to the next field, or clears focus on the last field. Fields
                        // without both damage bounds never move focus.
                        if(spell.damageStart != null && spell.damageEnd != null) {
                            if (spellValue.length == spell.damageEnd!! - spell.damageStart!!) {
                                if(isDone)
                                    localFocusManager.clearFocus()
                                else
                                    localFocusManager.moveFocus(FocusDirection.Next)
                            }
                        }
                    } catch (e: Exception) {
                        // An exception raised while moving or clearing focus is printed and not
                        // rethrown, and the value list already sent through onValueChange stays in
                        // effect.
                        e.printStackTrace()
                    }
                }
            )
        }
    }
}

/**
 * Draws one blank as a bordered box over the measured rectangle, with the kept text before and
 * after the missing part around a text field. The row has content only when both damage bounds are
 * set.
 */
@Composable
private fun TextFieldWithText(
    text: String,
    value: String,
    rect: Rect,
    damageStart: Int?,
    damageEnd: Int?,
    style: TextStyle,
    enabled: Boolean,
    onValueChange: (String, String, String, Boolean) -> Unit,
    index: Int,
    imeAction: ImeAction,
) {
    // The box starts 8dp above the rectangle and is 8dp taller, so its bottom edge stays level
    // with the rectangle's bottom.
    Box(
        modifier = Modifier
            .offset(
                x = pxToDp(rect.left),
                y = pxToDp(rect.top) - 8.dp,
            )
            .size(
                width = pxToDp(rect.width),
                height = pxToDp(rect.height) + 8.dp,
            )
            .background(
                color = MainTheme.colors.whiteFlexible,
                shape = MainTheme.shapes.round5
            )
            .border(
                border = BorderStroke(
                    width = 1.dp,
                    color = MainTheme.colors.border
                ),
                shape = MainTheme.shapes.round5
            )
            .padding(horizontal = with(LocalDensity.current) { 4.sp.toDp() })

    ) {
        // The contents sit at the bottom center of the box, 4dp above its lower edge.
        Row(
            modifier = Modifier
                .padding(bottom = 4.dp)
                .wrapContentSize()
                .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            if(damageStart != null && damageEnd != null) {
                // For text "apple" with damageStart 1 and damageEnd 3, beforeDamage is "a" and
                // afterDamage is "le", and the field takes the two missing letters.
                val beforeDamage = text.substring(0, damageStart)
                val afterDamage = text.substring(damageEnd)
                // Focus is tracked so that the dash placeholder hides while the field is being
                // edited.
                val isFocused = remember {
                    mutableStateOf(false)
                }
                // The prefix and suffix texts are skipped when they would be empty.
                if(damageStart > 0)
                    Text(
                        modifier = Modifier
                            .wrapContentHeight(),
                        text = beforeDamage,
                        style = style
                    )
                val cursorBrush = SolidColor(MainTheme.colors.grey2)
                val textStyle = style.copy(
                    letterSpacing = 1.sp,
                    textAlign = TextAlign.Center
                )
                // Because of weight(1f), the field takes whatever row width the prefix and suffix
                // leave.
                BasicTextField(
                    value = value,
                    onValueChange = { newTextFieldValueState ->
                        // input may not be longer than the missing part
                        val maxLength = damageEnd - damageStart
                        val trimmedValue = if (newTextFieldValueState.length > maxLength) {
                            // Input is cut to the missing length before leading whitespace is
                            // trimmed, so with maxLength 2, "ppx" becomes "pp" and " p" becomes
                            // "p". The callback's isDone is true only for the field given
                            // ImeAction.Done.
                            newTextFieldValueState.substring(0, maxLength).trimStart()
                        } else {
                            newTextFieldValueState.trimStart()
                        }
                        onValueChange(beforeDamage, trimmedValue, afterDamage, imeAction == ImeAction.Done)
                    },
                    modifier = Modifier
                        .weight(1f)
                        .onFocusChanged { isFocused.value = it.hasFocus }
                        .testTag("COMPLETABLE_SENTENCE_INPUT_TEXT_" + index),
                    enabled = enabled,
                    readOnly = false,
                    textStyle = textStyle,
                    keyboardOptions = KeyboardOptions(
                        imeAction = imeAction,
                    ),
                    singleLine = true,
                    maxLines = 1,
                    minLines = 1,
                    cursorBrush = cursorBrush,
                    decorationBox = { innerTextField ->
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(Color.Transparent),
                            contentAlignment = Alignment.Center
                        ) {
                            // The placeholder shows one dash per missing character, separated by
                            // spaces ("- - -" for three), only while the field is empty and
                            // unfocused.
                            if (value.isEmpty() && !isFocused.value) {
                                Text(
                                    text = "-" + " -".repeat(damageEnd - damageStart - 1),
                                    modifier = Modifier.align(Alignment.Center),
                                    style = style.copy(
                                        color = MainTheme.colors.border
                                    ),
                                    maxLines = 1
                                )
                            }
                            // The inner text field is drawn after the placeholder, so the editable
                            // text sits on top of it.
                            innerTextField()
                        }
                    }
                )
                if(damageEnd < text.length)
                    Text(
                        modifier = Modifier
                            .wrapContentHeight(),
                        text = afterDamage,
                        style = style
                    )
            }
        }
    }
}
