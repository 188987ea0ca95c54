/*
 * Renders a sentence in which some styled ranges are fill-in blanks, drawn as one clickable text
 * instead of separate text fields. A hidden text field for each blank holds focus and receives
 * keystrokes. toStyleableText splices the typed values into the sentence with underscore padding,
 * and the resulting ranges drive cursor drawing, blank highlighting and hit testing. A click is
 * mapped to a blank and a caret offset by findPartAndCursor, which focuses that blank's field;
 * when no blank is hit, findClickedItem reports the hint item under the click.
 * EditableSentenceHint supplies the link data and the hint-click handler from composition locals.
 */
package valsalio.amooz.feature_shared.component.sentence.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.extension.replaceRangesWithStrings
import valsalio.amooz.common_domain.extension.substringOrNull
import valsalio.amooz.common_domain.model.StringReplacerModel
import valsalio.amooz.feature_shared.LocalComposition
import valsalio.amooz.feature_shared.LocalMediaControllerInfo
import valsalio.amooz.feature_shared.LocalScaffoldInfo
import valsalio.amooz.feature_shared.LocalVideoControllerInfo
import valsalio.amooz.feature_shared.newStateFrom
import valsalio.amooz.feature_shared.component.sentence.common.areLayoutsSame
import valsalio.amooz.feature_shared.component.sentence.common.createAnnotatedString
import valsalio.amooz.feature_shared.component.sentence.common.drawBehindHints
import valsalio.amooz.feature_shared.component.sentence.common.drawTextArea
import valsalio.amooz.feature_shared.component.sentence.common.getBaseInputs
import valsalio.amooz.feature_shared.component.sentence.common.getSpacings
import valsalio.amooz.feature_shared.component.sentence.common.insertCharAtIndex
import valsalio.amooz.feature_shared.component.sentence.common.localLayout
import valsalio.amooz.feature_shared.component.sentence.common.shiftRangesForLinked
import valsalio.amooz.feature_shared.component.sentence.common.toNewTextBy
import valsalio.amooz.feature_shared.component.sentence.common.toStyleableTextEditableSentence
import valsalio.amooz.feature_shared.component.sentence.model.ClickableOffsets
import valsalio.amooz.feature_shared.component.sentence.model.StyleableTextInputMode

@Composable
fun EditableSentenceHint(
    text: String,
    values: ImmutableList<String>,
    modifier: Modifier = Modifier,
    textStyles: List<StyleableTextInputMode>,
    clickableOffsets: List<ClickableOffsets>? = null,
    onValueChange: (ImmutableList<String>) -> Unit,
    style: TextStyle = TextStyle.Default,
    enabled: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    hintColor: Color = MainTheme.colors.grey3,
    editable: Boolean = true,
    extraSpace: Int = 3,
) {
    // All three locals are passed to LocalComposition, whose newStateFrom becomes the hint-click
    // handler below.
    val scaffoldInfo = LocalScaffoldInfo.current
    val mediaController = LocalMediaControllerInfo.current
    val videoController = LocalVideoControllerInfo.current
    // Explicit clickableOffsets take precedence over the scaffold's link data; when both are null
    // the sentence has no hint items.
    val linkData by remember(clickableOffsets, scaffoldInfo.linkData) {
        // Rebuilt whenever clickableOffsets or the scaffold's link data change.
        mutableStateOf(clickableOffsets ?: scaffoldInfo.linkData)
    }
    val secondRequest = scaffoldInfo.secondRequest
    // This flag is set on every recomposition of the wrapper, before the sentence itself is
    // composed.
    scaffoldInfo.shouldChangeTextStyleHeader = true
    val composition = LocalComposition(scaffoldInfo, mediaController, videoController)

    // enabled is folded into editable, so a disabled sentence ignores clicks on blanks and hints
    // alike, because onClickLocal returns early when not editable.
    EditableSentence(
        text = text,
        modifier = modifier,
        values = values,
        textStyles = textStyles,
        clickableOffsets = linkData,
        style = style,
        overflow = overflow,
        unfocussedColor = hintColor,
        editable = editable && enabled,
        onValueChange = onValueChange,
        request = secondRequest,
        onItemHintClick = composition::newStateFrom,
        extraSpace = extraSpace,
    )
}

/**
 * values only seeds inputValues. Later edits are written into that list and reported through
 * onValueChange, and the displayed sentence is rebuilt from the list on every recomposition.
 */
@Composable
fun EditableSentence(
    text: String,
    modifier: Modifier,
    values: ImmutableList<String>,
    textStyles: List<StyleableTextInputMode>,
    clickableOffsets: List<ClickableOffsets>? = null,
    style: TextStyle = TextStyle.Default,
    overflow: TextOverflow = TextOverflow.Clip,
    unfocussedColor: Color = MainTheme.colors.grey3,
    focusedColor: Color = MainTheme.colors.systemColorBlue,
    singleLine: Boolean = true,
    editable: Boolean = true,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onValueChange: (ImmutableList<String>) -> Unit,
    request: SecondClickRequest? = null,
    onItemHintClick: (buttonPosition: Rect, offset: Offset, item: ClickableOffsets, hint: String?) -> Unit,
    extraSpace: Int = 3,
) {
    // One editable value per input part, ordered by position in the text
    val inputValues = remember(values) {
        // The list holds one entry per input-mode style after sorting by from. For example, blanks
        // at 11..51 and 56..60 with values ["a"] give ["a", ""]. This is a plain list, so writing
        // to it does not trigger recomposition by itself.
        mutableListOf<String>().apply {
            addAll(
                textStyles.sortedBy { it.from }
                    .filter { it.isInputMode }
                    .mapIndexed { index, _ -> values.getOrNull(index) ?: "" }
            )
        }
    }
    // There is one requester per blank, indexed like inputValues. Lookups below use getOrNull and
    // fall back to a fresh requester if the index is out of range.
    val focusRequesters = remember(textStyles) {
        inputValues.map { FocusRequester() }
    }
    // One flag is kept per style, which is at least as many as there are blanks. hasFocus is
    // derived from whichever flags are true.
    val focusStates = remember(textStyles) {
        mutableStateListOf<Boolean>().apply { addAll(textStyles.map { false }) }
    }
    // newText is the displayed sentence. newTextStyles holds three ranges per blank (leading
    // padding, typed text, trailing padding) and one shifted range per other style.
    val (newTextStyles, newText) = textStyles.toStyleableText(text, inputValues, extraSpace)
    // cursorPart is the caret offset inside the focused blank, and every hidden field shares it.
    // focusedPart is the blank's index among input-mode styles.
    var cursorPart by remember { mutableIntStateOf(0) }
    var focusedPart by remember { mutableIntStateOf(0) }
    val keyboardController = LocalSoftwareKeyboardController.current
    var clickableRects by remember {
        mutableStateOf<Map<StyleableTextInputMode, ImmutableList<Rect>>>(emptyMap())
    }
    // The same spacings feed the drawn lineHeight, drawBehindHints and localLayout.
    val spacings = style.getSpacings(1.5f)
    var layoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
    textStyles.sortedBy { it.from }
    // shiftedText.second is passed to shiftRangesForLinked, which moves the hint ranges into the
    // coordinates of the sentence after typed values are inserted.
    val baseInputs = getBaseInputs(textStyles.sortedBy { it.from })
    val shiftedText = text.toNewTextBy(baseInputs, inputValues, extraSpace)
    val shiftedClickableOffsets = clickableOffsets?.let {
        it.shiftRangesForLinked(baseInputs, shiftedText.second)
    }
    // drawBehindHints fills this map during drawing and findClickedItem reads it on click, so hint
    // hit testing uses the rects from the most recent draw.
    val listRect = remember {
        mutableStateOf<Map<ClickableOffsets, List<Rect>>>(emptyMap())
    }

    // Each blank gets a hidden field. On every edit the whole value list is reported and the
    // shared caret moves to the field's selection start.
    inputValues.forEachIndexed { index, value ->
        EditableTextField(
            value = value,
            onValueChange = { newValue: String, cursor: Int ->
                inputValues[index] = newValue
                onValueChange(inputValues.toImmutableList())
                cursorPart = cursor
            },
            modifier = Modifier.onFocusChanged {
                // The guard skips the write when a field index has no matching flag.
                if (index in focusStates.indices) {
                    focusStates[index] = it.hasFocus
                }
            },
            cursorPosition = cursorPart,
            enabled = editable,
            singleLine = singleLine,
            focusRequester = focusRequesters.getOrNull(index) ?: FocusRequester(),
        )
    }

    // hasFocus starts and stops the cursor blink in drwCursor and is also passed to drawTextArea
    // together with focusedColor.
    val hasFocus = focusStates.any { it }
    val textModifier = modifier
        .testTag("EDIDITABLE_SENTENCE_CLICKABLETEXT")
        .drwCursor(layoutResult, hasFocus, newTextStyles, focusedPart, cursorPart)
        .drawTextArea(clickableRects, unfocussedColor, focusedPart, hasFocus, focusedColor)
        .drawBehind {
            // Each draw replaces the stored hint rects with those computed from the current layout
            // and the current newText.
            listRect.value = drawBehindHints(
                shiftedClickableOffsets ?: emptyList(),
                layoutResult,
                spacings,
                unfocussedColor,
                newText
            )
        }

    // Focuses the clicked input part, otherwise reports the clicked hint item
    fun onClickLocal(parentOffset: Offset, exactOffset: Offset, position: Int) {
        // When the sentence is not editable, clicks on blanks and hints are both ignored.
        if (!editable) return
        // The lookup runs on newTextStyles, so a click within extraSpace characters of a blank,
        // which means on its padding, also selects that blank.
        val (foundPart, foundCursor) = newTextStyles.findPartAndCursor(position, extraSpace)
        // When nothing is hit, the previous part and caret are kept.
        focusedPart = foundPart ?: focusedPart
        cursorPart = foundCursor ?: cursorPart
        if (foundPart != null) {
            // Focusing the blank's hidden field sends keyboard input to it, and the keyboard is
            // then shown explicitly.
            focusRequesters.getOrNull(foundPart)?.requestFocus()
            keyboardController?.show()
        } else {
            // Hint items are only searched when the click hit no blank.
            shiftedClickableOffsets.findClickedItem(
                clickedPosition = position,
                listRect = listRect,
                exactOffset = exactOffset,
                parentOffset = parentOffset,
                newText = newText,
                onItemHintClick = onItemHintClick
            )
        }
    }

    // The displayed text is newText, with the blanks styled through
    // toStyleableTextEditableSentence and the system blue colour.
    AvidaClickableText(
        text = createAnnotatedString(
            newText,
            newTextStyles.toStyleableTextEditableSentence(),
            MainTheme.colors.systemColorBlue
        ),
        modifier = textModifier,
        style = style.copy(lineHeight = spacings.lineHeight),
        onTextLayout = {
            if (!areLayoutsSame(it, layoutResult)) {
                // Only a changed layout is stored and forwarded. clickableRects is recomputed from
                // it for the blank areas that drawTextArea paints.
                layoutResult = it
                onTextLayout(it)
                clickableRects = it.localLayout(newTextStyles, extraSpace, newText, spacings)
            }
        },
        secondClickRequest = request,
        onClick = { parentOffset: Offset, exactOffset: Offset, position: Int ->
            onClickLocal(parentOffset, exactOffset, position)
        },
    )
}

/**
 * The callback fires for each hint item whose range contains the click. The return value is null
 * when the receiver is null and Unit otherwise.
 */
fun List<ClickableOffsets>?.findClickedItem(
    clickedPosition: Int,
    listRect: MutableState<Map<ClickableOffsets, List<Rect>>>,
    exactOffset: Offset,
    parentOffset: Offset,
    newText: String,
    onItemHintClick: (buttonPosition: Rect, offset: Offset, item: ClickableOffsets, hint: String?) -> Unit,
): Unit? {
    // Ranges are inclusive at both ends, so overlapping items each fire the callback for the same
    // click.
    return this?.forEach { clickableOffset ->
        if (clickableOffset.start <= clickedPosition && clickedPosition <= clickableOffset.end) {
            // The click is made local by subtracting parentOffset. The rect under the click is
            // chosen first, otherwise the item's first rect; with no rects at all, a zero-size
            // rect at parentOffset is reported.
            val currentRect = listRect.value[clickableOffset]?.firstOrNull {
                it.contains(exactOffset - Offset(parentOffset.x, parentOffset.y))
            } ?: listRect.value[clickableOffset]?.firstOrNull()
            // The rect is moved back into parent coordinates. For example, a local rect
            // (0,0,50,30) with parentOffset (10,20) is reported as (10,20,60,50).
            val rect = Rect(
                left = (currentRect?.left ?: 0f) + parentOffset.x,
                top = (currentRect?.top ?: 0f) + parentOffset.y,
                right = (currentRect?.right ?: 0f) + parentOffset.x,
                bottom = (currentRect?.bottom ?: 0f) + parentOffset.y,
            )
            // The item's slice of newText is passed to the callback unchanged as the hint
            // argument.
            val selectedPart = newText.substringOrNull(clickableOffset.start, clickableOffset.end)
            onItemHintClick(rect, exactOffset, clickableOffset, selectedPart)
        }
    }
}

/**
 * The returned index counts only input-mode styles, which is the same order used by focusedPart
 * and focusRequesters. The function returns null to null when no blank lies within extraSpace of
 * the click.
 */
fun List<StyleableTextInputMode>.findPartAndCursor(
    clickedPosition: Int,
    extraSpace: Int,
): Pair<Int?, Int?> {
    filter { it.isInputMode }.forEachIndexed { index, value ->
        if (clickedPosition <= value.to + extraSpace && clickedPosition >= value.from - extraSpace) {
            // For a blank 14..20 with extraSpace 3: clicking 12 gives cursor 0, clicking 22 gives
            // 6, clicking 17 gives 3. An empty blank always gives 0.
            val cursor = if (value.to - value.from == 0 || clickedPosition < value.from) {
                0
            } else if (clickedPosition > value.to) {
                value.to - value.from
            } else {
                clickedPosition - value.from
            }
            // The first blank whose widened range contains the click wins, even if a later blank's
            // padding also covers it.
            return index to cursor
        }
    }
    return null to null
}

/**
 * The caret is drawn onto the sentence because the hidden fields show nothing. Its position is the
 * focused blank's start plus cursorPart.
 */
@Composable
fun Modifier.drwCursor(
    result: TextLayoutResult?,
    hasFocus: Boolean,
    newTextStyles: List<StyleableTextInputMode>,
    focusedPart: Int,
    cursorPart: Int,
    cursorColor: Color = MainTheme.colors.grey1
): Modifier {
    val cursorVisible = remember { mutableStateOf(false) }

    // Keyed on hasFocus: a change cancels the running loop and starts a new coroutine. Without
    // focus the loop is skipped and the cursor is hidden.
    LaunchedEffect(hasFocus) {
        // Toggle cursor visibility every 500ms for blinking effect
        while (hasFocus) {
            delay(500)
            cursorVisible.value = !cursorVisible.value
        }
        if (!hasFocus) {
            cursorVisible.value = false // Hide cursor when focus is lost
        }
    }

    return drawBehind {
        if (!cursorVisible.value) return@drawBehind
        val inputParts = newTextStyles.filter { it.isInputMode }
        // An out-of-range focusedPart falls back to the first blank. With no blanks at all the
        // caret offset is cursorPart itself.
        val partFrom = (inputParts.getOrNull(focusedPart) ?: inputParts.firstOrNull())?.from ?: 0
        val totalOffset = partFrom + cursorPart
        // Offsets past the laid-out text are skipped. A null layout passes this check and is
        // stopped by the null test below.
        if ((result?.layoutInput?.text?.length ?: Int.MAX_VALUE) < totalOffset) {
            return@drawBehind
        }
        if (result != null) {
            // The caret takes the height of the cursor rect at offset 0 and is anchored to the
            // bottom of the target position, so it stays one glyph tall even under the larger line
            // height.
            val hintRect = result.getCursorRect(totalOffset)
            val padding = result.getCursorRect(0)
            drawLine(
                color = cursorColor,
                start = Offset(hintRect.topCenter.x, hintRect.bottom - padding.height),
                end = hintRect.bottomCenter,
                strokeWidth = 2.dp.toPx(),
            )
        }
    }
}

// Surrounds every input part with placeholder spaces and puts the inputted text in its place
private fun List<StyleableTextInputMode>.toStyleableText(
    text: String,
    inputtedText: List<String>,
    extraSpace: Int = 1,
): Pair<List<StyleableTextInputMode>, String> {
    // The padding is underscores. Example with extraSpace 3: text "Hi XYZ ok", input range 3..6
    // and input "q" give "Hi ___q___ ok" with ranges 3..6, 6..7, 7..10; the following range 6..9
    // becomes 10..13.
    val resultStyle = mutableListOf<StyleableTextInputMode>()
    var shift = 0
    var inputIndex = 0
    var temp = text
    for (index in 0 until size) {
        if (this[index].isInputMode) {
            // shift is how far the original offsets have moved because of the padding and length
            // changes of earlier blanks.
            val startPoint = this[index].from + shift
            val shiftWithSpace = shift + extraSpace
            resultStyle.add(
                this[index].copy(
                    from = startPoint,
                    to = startPoint + extraSpace,
                    isInputMode = false,
                    isEditable = true,
                )
            )
            val withSpace = insertCharAtIndex(temp, "_".repeat(extraSpace), startPoint)
            val inputted = inputtedText.getOrNull(inputIndex)
            // After the leading padding is inserted, the blank's original content sits extraSpace
            // further right.
            val replaced = withSpace.substring(
                this[index].from + shiftWithSpace,
                this[index].to + shiftWithSpace
            )
            // Each input-mode style, taken in list order, must have a matching entry in
            // inputtedText.
            val sizeDifference = replaced.length - inputted!!.length
            val replacedText = withSpace.replaceRangesWithStrings(
                listOf(
                    StringReplacerModel(
                        this[index].from + shiftWithSpace,
                        this[index].to + shiftWithSpace,
                        inputted
                    )
                )
            )
            resultStyle.add(
                this[index].copy(
                    from = this[index].from + shiftWithSpace,
                    to = inputted.length + this[index].from + shiftWithSpace,
                )
            )
            val endPoint = this[index].from + shiftWithSpace + inputted.length
            resultStyle.add(
                this[index].copy(
                    from = endPoint,
                    to = endPoint + extraSpace,
                    isInputMode = false,
                    isEditable = true,
                )
            )
            temp = insertCharAtIndex(replacedText, "_".repeat(extraSpace), endPoint)
            // shift grows by both paddings and by the typed length minus the original length. In
            // the example above it becomes 3 + 3 - 2 = 4.
            shift = shiftWithSpace + extraSpace - sizeDifference
            inputIndex++
        } else {
            resultStyle.add(
                this[index].copy(
                    from = this[index].from + shift,
                    to = this[index].to + shift,
                )
            )
        }
    }
    return resultStyle to temp
}

/**
 * Because values is empty, both blanks are shown as padding only.
 */
@Preview(showBackground = true, heightDp = 800)
@Composable
fun EditableSentencePreview() {
    val textStyles = listOf(
        StyleableTextInputMode(
            from = 0,
            to = 11,
            style = SpanStyle(Color.Blue),
            isInputMode = false,
        ),
        StyleableTextInputMode(
            from = 11,
            to = 51,
            style = SpanStyle(Color.Green),
            isInputMode = true,
        ),
        StyleableTextInputMode(
            from = 51,
            to = 56,
            style = SpanStyle(Color.Magenta),
            isInputMode = false,
        ),
        StyleableTextInputMode(
            from = 56,
            to = 60,
            style = SpanStyle(Color.Green),
            isInputMode = true,
        ),
        StyleableTextInputMode(
            from = 60,
            to = 78,
            style = SpanStyle(Color.Blue),
            isInputMode = false,
        ),
    )
    // These offsets are in original-text coordinates; shiftRangesForLinked moves them before they
    // are drawn or hit-tested.
    val clickable = listOf(
        ClickableOffsets(6, 10, 0),
        ClickableOffsets(51, 56, 0),
        ClickableOffsets(61, 66, 0),
        ClickableOffsets(71, 78, 0),
    )
    var newText by remember {
        mutableStateOf("")
    }
    val values = remember { emptyList<String>().toImmutableList() }
    Column(modifier = Modifier.padding(16.dp)) {
        EditableSentence(
            text = "hello i am tavon who made this to you can use input and this is second line in",
            modifier = Modifier,
            values = values,
            textStyles = textStyles,
            clickableOffsets = clickable,
            style = MainTheme.typography.enBody.copy(
                textDirection = TextDirection.Content,
                lineHeight = MainTheme.typography.enBody.lineHeight,
            ),
            onValueChange = {
                newText = it.toString()
            },
            onItemHintClick = { clickFrame: Rect, offset: Offset, item: ClickableOffsets, clickedPart: String? ->
            },
        )
    }
}

@Composable
fun EditableTextField(
    value: String,
    onValueChange: (String, Int) -> Unit,
    modifier: Modifier = Modifier,
    cursorPosition: Int,
    enabled: Boolean = true,
    singleLine: Boolean = false,
    focusRequester: FocusRequester
) {
    // Stored state keeps IME data such as composition across recompositions.
    var textFieldValueState by remember { mutableStateOf(TextFieldValue(text = value)) }
    // Each composition forces the caller's text and a collapsed selection at cursorPosition over
    // the stored state.
    val textFieldValue = textFieldValueState.copy(
        text = value,
        selection = TextRange(cursorPosition),
    )
    // After composition the stored state is synced to what was displayed when the selection or
    // composition differs.
    SideEffect {
        if (textFieldValue.selection != textFieldValueState.selection ||
            textFieldValue.composition != textFieldValueState.composition
        ) {
            textFieldValueState = textFieldValue
        }
    }
    // Keying on value resets the baseline whenever the caller passes new text.
    var lastTextValue by remember(value) { mutableStateOf(value) }
    // The empty decorationBox never calls the inner field, so this field shows nothing and only
    // serves for focus and keyboard input.
    BasicTextField(
        value = textFieldValue,
        onValueChange = { newTextFieldValueState ->
            textFieldValueState = newTextFieldValueState
            val stringChanged = lastTextValue != newTextFieldValueState.text
            lastTextValue = newTextFieldValueState.text
            if (stringChanged) {
                // Only text changes are reported. A selection-only change updates the stored state
                // without calling back.
                onValueChange(newTextFieldValueState.text, textFieldValueState.selection.start)
            }
        },
        modifier = modifier.focusRequester(focusRequester),
        enabled = enabled,
        singleLine = singleLine,
        decorationBox = { },
    )
}
