/*
 * Renders a sentence with inline fill-in blanks as one clickable text, in which each input part is
 * wrapped in underscore padding. Each input part also gets a BasicTextField that draws nothing and
 * receives keyboard edits. EditableSentence rebuilds the padded text and its shifted styles from
 * the base text, the styles and the current input strings on each composition. It then lays the
 * text out and records the rects of each part and each link, which the draw modifiers and the
 * click handler read back. A click is first mapped to an input part and cursor offset, which
 * focuses that part's field; otherwise it goes to the link ranges. An edit updates the part's
 * string, reports the whole map through onValueChange and moves the drawn caret.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui

import valsalio.amooz.feature_shared.component.completable_sentence.util.getBaseInputs
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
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
import androidx.compose.ui.unit.sp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.delay
import valsalio.amooz.common.extension.spToPx
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.extension.replaceRangesWithStrings
import valsalio.amooz.common_domain.extension.substringOrNull
import valsalio.amooz.common_domain.model.StringReplacerModel
import valsalio.amooz.feature_shared.LocalComposition
import valsalio.amooz.feature_shared.LocalMediaControllerInfo
import valsalio.amooz.feature_shared.LocalScaffoldInfo
import valsalio.amooz.feature_shared.LocalVideoControllerInfo
import valsalio.amooz.feature_shared.newStateFrom
import valsalio.amooz.feature_shared.component.completable_sentence.model.StyleableTextInputMode
import valsalio.amooz.feature_shared.component.completable_sentence.util.shiftRangesForLinked
import valsalio.amooz.feature_shared.component.completable_sentence.util.toStyleableTextEditableSentence
import valsalio.amooz.feature_shared.component.sentence.model.ClickableOffsets
import valsalio.amooz.feature_shared.component.sentence.ui.AvidaClickableText
import valsalio.amooz.feature_shared.component.sentence.ui.SecondClickRequest
import valsalio.amooz.feature_shared.component.voice_and_text.ui.areLayoutsSame
import valsalio.amooz.feature_shared.component.voice_and_text.ui.createAnnotatedString
import valsalio.amooz.feature_shared.component.voice_and_text.ui.drawBehind
import valsalio.amooz.feature_shared.component.voice_and_text.ui.getPathsNode

/**
 * Wires EditableSentence to the scaffold. The second-click request comes from the scaffold, and
 * item hint clicks go to newStateFrom on a composition built from the scaffold, media and video
 * controller locals. dashLineColor is forwarded as textColor, which colors the unfocused part
 * underlines and the link lines.
 */
@Composable
fun EditableSentenceWithTypeHint(
    text: String,
    values: ImmutableMap<StyleableTextInputMode, String>,
    modifier: Modifier = Modifier,
    textStyles: List<StyleableTextInputMode>,
    clickableOffsets: List<ClickableOffsets>? = null,
    onValueChange: (ImmutableMap<StyleableTextInputMode, String>) -> Unit,
    style: TextStyle = TextStyle.Default,
    isEnabled: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    dashLineColor: Color = MainTheme.colors.grey3,
    singleLine: Boolean = true,
    extraSpace: Int = 3,
) {
    val scaffoldInfo = LocalScaffoldInfo.current
    val mediaController = LocalMediaControllerInfo.current
    val videoController = LocalVideoControllerInfo.current
    // This is rebuilt whenever clickableOffsets or linkData change.
    val clickableList = remember(clickableOffsets, scaffoldInfo.linkData) {
        // Explicit clickableOffsets win; the scaffold's linkData is used only when
        // clickableOffsets is null.
        mutableStateOf(clickableOffsets ?: scaffoldInfo.linkData)
    }
    val secondRequest = scaffoldInfo.secondRequest
    // Assigned on every composition of this function, so the scaffold's flag is set to true each
    // time the sentence composes.
    scaffoldInfo.shouldChangeTextStyleHeader = true
    val composition = LocalComposition(scaffoldInfo, mediaController, videoController)
    // Remembering the bound reference keeps one callback instance while the composition is
    // unchanged. EditableSentence keys its remembered click lambda on onItemHintClick, so a new
    // instance on each composition would rebuild that lambda.
    val onClickItemHint = remember(composition) {
        composition::newStateFrom
    }

    EditableSentence(
        modifier = modifier,
        text = text,
        values = values,
        textStyles = textStyles,
        clickableOffsets = clickableList.value,
        style = style,
        overflow = overflow,
        textColor = dashLineColor,
        singleLine = singleLine,
        onValueChange = onValueChange,
        linkSelectionOffset = secondRequest,
        onItemHintClick = onClickItemHint,
        extraSpace = extraSpace
    )
}

/**
 * Every use of textStyles below sorts by from, so a part index always means the n-th input-mode
 * style from the left. A value missing from values makes its part start as an empty string.
 */
@Composable
fun EditableSentence(
    text: String,
    modifier: Modifier,
    values: ImmutableMap<StyleableTextInputMode, String>,
    textStyles: List<StyleableTextInputMode>,
    clickableOffsets: List<ClickableOffsets>? = null,
    style: TextStyle = TextStyle.Default,
    overflow: TextOverflow = TextOverflow.Clip,
    textColor: Color = MainTheme.colors.grey3,
    focusedLineColor: Color = MainTheme.colors.systemColorBlue,
    singleLine: Boolean = true,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onValueChange: (ImmutableMap<StyleableTextInputMode, String>) -> Unit,
    linkSelectionOffset: SecondClickRequest? = null,
    onItemHintClick: (Rect, Offset, ClickableOffsets, String?) -> Unit,
    extraSpace: Int = 3,
) {
    // Underline rects of each input part in fullText coordinates, recomputed in onTextLayout and
    // read by drawTextArea. The map's order follows part order, and drawTextArea relies on that
    // order for its index.
    val listRect = remember { mutableStateOf(mapOf<StyleableTextInputMode, ImmutableList<Rect>>()) }

    // One string per input part in left-to-right order, rebuilt from values whenever the map
    // changes. Edits write into this list directly, so between value updates it is what fullText
    // is built from.
    val inputtedText = remember(values) {
        mutableListOf<String>().apply {
            addAll(textStyles.sortedBy { it.from }.filter { it.isInputMode }.map { values.getOrDefault(it, "") })
        }
    }

    // One FocusRequester per input part, indexed like inputtedText; localSingleLineClick focuses
    // the entry whose index findPartAndCursor returns.
    val focusRequesters = remember(textStyles) {
        inputtedText.map { FocusRequester() }
    }
    // Sized by all textStyles, not only the input parts, while onFocusChanged writes by input
    // index; the bounds check at the write keeps every index inside the list.
    val focusStates = remember(textStyles) {
        mutableStateListOf<Boolean>().apply {
            addAll(textStyles.map { false })
        }
    }


    // styles holds the shifted styles plus padding entries around each input, and fullText is the
    // text they index. For example, base text 'ab XYZ cd' with an input at 3..6, input 'hello' and
    // extraSpace 3 gives 'ab ___hello___ cd'.
    val (styles, fullText) = textStyles.sortedBy { it.from }.toStyleableText(text, inputtedText, extraSpace)
    val selectedInputTextPartIndex = remember { mutableIntStateOf(0) }
    val selectedInputTextCursorOffset = remember { mutableIntStateOf(0) }
    val controller = LocalSoftwareKeyboardController.current
    // Text is laid out at one and a half times the given line height. The space beyond the font
    // size is split into trimming above and below the part rects.
    val baseSpacing = style.lineHeight * 1.5
    // With lineHeight 20sp and fontSize 15sp, 30sp minus 20sp gives 10sp, converted to pixels.
    // 78.75% of that is trimmed from the top and 21.25% from the bottom of rects that are not on
    // the first or last line.
    val scaledSpacing = (baseSpacing.value - style.fontSize.value * 4 / 3).sp.spToPx()
    val topExtraSpace = 0.7875f * scaledSpacing
    val bottomExtraSpace = scaledSpacing * 0.2125f
    val layout = remember { mutableStateOf<TextLayoutResult?>(null) }

    val sortedTextStyles = textStyles.sortedBy { it.from }
    // Only the new ranges returned by toNewTextBy are kept. The padded text it builds is discarded
    // because fullText comes from toStyleableText.
    val baseInputs = sortedTextStyles.getBaseInputs()
    val (_, rangesNew) = text.toNewTextBy(
        baseInputs, inputtedText, extraSpace
    )

    // shiftRangesForLinked receives the base input ranges and their positions after padding. Its
    // result is what the link drawing and click handling match against fullText.
    val updatedClickables = clickableOffsets?.shiftRangesForLinked(baseInputs, rangesNew)

    // Rects of each link range, written from the draw pass below and read by findClickedItem, so
    // clicks hit-test against the last drawn positions.
    val singleLineClick = remember { mutableStateOf(mapOf<ClickableOffsets, List<Rect>>()) }

    // Keyed on everything the handler reads by value. The part index and cursor states are passed
    // as state objects, so the lambda stays valid when only they change.
    val onClick = remember(
        styles, singleLine, extraSpace, focusRequesters, controller, updatedClickables, fullText, onItemHintClick
    ) {
        { parentOffset: Offset, offset: Offset, clickedPos: Int ->
            localSingleLineClick(
                singleLine = singleLine,
                styles = styles,
                focusRequesters = focusRequesters,
                controller = controller,
                updatedClickables = updatedClickables,
                singleLineClick = singleLineClick,
                text = fullText,
                onItemHintClick = onItemHintClick,
                selectedInputTextPartIndex = selectedInputTextPartIndex,
                selectedInputTextCursorOffset = selectedInputTextCursorOffset,
                extraSpace = extraSpace,
                clickedPos = clickedPos,
                offset = offset,
                parentOffset = parentOffset
            )
        }
    }


    // Each input part gets a BasicTextField that only holds focus and receives keyboard edits; the
    // visible text comes from AvidaClickableText.
    inputtedText.forEachIndexed { index, inputText ->
        val changeText = { newItemText: String, cursorOffset: Int ->
            inputtedText[index] = newItemText
            onValueChange(sortedTextStyles.filter { it.isInputMode }.mapIndexed { index, styleableTextInputMode ->
                styleableTextInputMode to inputtedText[index]
            }.toMap().toImmutableMap())
            selectedInputTextCursorOffset.intValue = cursorOffset
        }
        // On an edit, the part's string is replaced in place, and the full map is rebuilt by
        // pairing input-mode styles with inputtedText by index and reported. Then the caret moves.
        // Compose does not observe the write into inputtedText; the cursor state write, read
        // during composition, is what can trigger the recomposition that rebuilds fullText. Fields
        // are enabled only when singleLine is true.
        EditableTextField(
            value = inputText,
            onValueChange = changeText,
            modifier = Modifier
                .onFocusChanged {
                    // A focus event for an index beyond focusStates is dropped here instead of
                    // throwing.
                    if(index in focusStates.indices){
                        focusStates[index] = it.hasFocus
                    }
                },
            cursorIndex = selectedInputTextCursorOffset.intValue,
            enabled = singleLine,
            focusRequester = focusRequesters.getOrNull(index) ?: FocusRequester()
        )

    }
    // True while any part's field holds focus; drives the caret blinking and the thick underline
    // of the selected part.
    val hasFocus = focusStates.any { it }

    // Drawing follows the chain order: the caret, then the part underlines, then the link lines
    // from the drawBehind added below, all behind the text.
    val inputTextModifier = modifier
        .testTag("EDIDITABLE_SENTENCE_CLICKABLETEXT")
        .drwCursor(
            textLayoutResult = layout.value,
            hasFocus = hasFocus,
            newTextStyles = styles,
            partIndex = selectedInputTextPartIndex.intValue,
            cursorOffset = selectedInputTextCursorOffset.intValue,
        )
        .drawTextArea(
            paths = listRect.value,
            currentPart = selectedInputTextPartIndex.intValue,
            hasFocus = hasFocus,
            focusedLineColor = focusedLineColor,
            dashLineColor = textColor
        )

    // The shifted styles, including the underscore padding entries, become the spans of the shown
    // text; links take the theme's blue.
    val finalFullText = createAnnotatedString(
        text = fullText,
        data = styles.toStyleableTextEditableSentence(),
        linkTextColor = MainTheme.colors.systemColorBlue
    )
    val avidaClickableTextModifier = inputTextModifier
        .drawBehind {
            // Draws the link underlines for the shifted ranges and returns the rects of each
            // range. Storing them means the next click uses the same geometry that was just drawn.
            val rectsMap = this.drawBehind(
                linkData = updatedClickables ?: listOf(),
                layout = layout.value,
                topSpacing = topExtraSpace,
                bottomSpacing = bottomExtraSpace,
                dashLineColor = textColor,
                text = fullText
            )
            singleLineClick.value = rectsMap
        }
    AvidaClickableText(
        modifier = avidaClickableTextModifier,
        text = finalFullText,
        style = style.copy(
            lineHeight = baseSpacing
        ),
        onTextLayout = { response ->
            if (!areLayoutsSame(response, layout.value)) {
                // A layout is stored and forwarded only when it differs from the stored one, and
                // only then are the part rects recomputed, so repeated identical layouts cause no
                // state writes.
                layout.value = response
                onTextLayout(response)
                listRect.value = response.localLayout(
                    newTextStyles = styles,
                    extraSpace = extraSpace,
                    newText = fullText,
                    topSpacing = topExtraSpace,
                    bottomSpacing = bottomExtraSpace
                )
            }
        },
        onClick = onClick,
        secondClickRequest = linkSelectionOffset
    )
}

/**
 * Text field for a single input part; reports the new text together with the cursor position.
 */
@Composable
fun EditableTextField(
    value: String,
    onValueChange: (String, Int) -> Unit,
    modifier: Modifier = Modifier,
    cursorIndex: Int,
    enabled: Boolean = true,
    focusRequester: FocusRequester,
) {
    // Keeps selection and composition between compositions; the shown text is never taken from it.
    var textFieldValueState by remember { mutableStateOf(TextFieldValue(text = value)) }
    // The shown value always uses the caller's text and a collapsed selection at cursorIndex, so
    // the parent owns both the text and the caret position.
    val textFieldValue = textFieldValueState.copy(text = value, selection = TextRange(cursorIndex))

    // After each successful composition, the stored state is synced to the shown selection and
    // composition, so the next copy starts from them.
    SideEffect {
        if (textFieldValue.selection != textFieldValueState.selection ||
            textFieldValue.composition != textFieldValueState.composition
        ) {
            textFieldValueState = textFieldValue
        }
    }

    // Reset whenever the caller passes a new value; it tells text edits apart from selection-only
    // changes.
    var lastTextValue by remember(value) { mutableStateOf(value) }

    // decorationBox is empty, so the field lays out and draws no content of its own.
    BasicTextField(
        value = textFieldValue,
        onValueChange = { newTextFieldValueState ->
            textFieldValueState = newTextFieldValueState
            val stringChangedSinceLastInvocation = lastTextValue != newTextFieldValueState.text
            lastTextValue = newTextFieldValueState.text
            if (stringChangedSinceLastInvocation) {
                // Only text changes are reported, with the new selection start as the cursor
                // offset; a selection-only change reports nothing.
                onValueChange(newTextFieldValueState.text, textFieldValueState.selection.start)
            }
        },
        modifier = modifier.focusRequester(focusRequester),
        enabled = enabled,
        decorationBox = { }
    )
}

/**
 * Handles a click on the shown text only when singleLine is true; otherwise the click has no
 * effect here.
 */
private fun localSingleLineClick(
    singleLine: Boolean,
    styles: List<StyleableTextInputMode>,
    extraSpace: Int,
    focusRequesters: List<FocusRequester>,
    controller: SoftwareKeyboardController?,
    updatedClickables: List<ClickableOffsets>?,
    singleLineClick: MutableState<Map<ClickableOffsets, List<Rect>>>,
    text: String,
    onItemHintClick: (Rect, Offset, ClickableOffsets, String?) -> Unit,
    selectedInputTextPartIndex: MutableIntState,
    selectedInputTextCursorOffset: MutableIntState,
    clickedPos: Int,
    offset: Offset,
    parentOffset: Offset
) {
    if (singleLine) {
        // clickedPos is an index in fullText. It is matched against the shifted styles, so a click
        // on the padding around a part also selects that part.
        val (part, cursorOffset) = styles.findPartAndCursor(
            clickedPosition = clickedPos, extraSpace = extraSpace
        )
        // When no part is hit, both states keep their previous values.
        selectedInputTextPartIndex.value = part ?: selectedInputTextPartIndex.value
        selectedInputTextCursorOffset.value =
            cursorOffset ?: selectedInputTextCursorOffset.value
        if (part != null) {
            // Focusing the part's field routes keyboard input to it, and the software keyboard is
            // shown explicitly as well.
            focusRequesters.getOrNull(part)?.requestFocus()
            controller?.show()
        } else {
            // A click outside every part is tested against the link ranges instead, using the
            // rects recorded during drawing.
            updatedClickables.findClickedItem(
                clickedPosition = clickedPos,
                listRect = singleLineClick,
                exactOffset = offset,
                parentOffset = parentOffset,
                newText = text,
                onItemHintClick = onItemHintClick
            )
        }
    }
}

/**
 * Calculates the per-line rects of every input part, widened by the extra space
 * and shrunk by the top and bottom spacing between lines.
 */
fun TextLayoutResult.localLayout(
    newTextStyles: List<StyleableTextInputMode>,
    extraSpace: Int,
    newText: String,
    topSpacing: Float,
    bottomSpacing: Float
): Map<StyleableTextInputMode, ImmutableList<Rect>> {
    // A LinkedHashMap, so iteration follows inputModeStyles; drawTextArea maps this order to part
    // indices.
    val pathMap = mutableMapOf<StyleableTextInputMode, ImmutableList<Rect>>()
    // The padding entries from toStyleableText are not input mode, so each part is measured once.
    val inputModeStyles = newTextStyles.filter { it.isInputMode }
    // The range is widened by extraSpace - 1 on each side, so the underline covers all but the
    // outermost underscore of each pad. A part at 14..17 with extraSpace 3 is measured over
    // 11..20.
    inputModeStyles.forEach { it ->
        val nodes = getPathsNode(
            newText,
            ClickableOffsets(it.from - (extraSpace - 1), it.to + (extraSpace - 1), 0)
        ).toMutableList()
        // Line of the first rect. The counter advances once per rect below, treating the rects as
        // consecutive lines.
        var currentLinePos = getLineForOffset(it.from - (extraSpace - 1))

        // The first line keeps its top and the last line keeps its bottom; other rects lose the
        // top and bottom spacing, so the added line height is not underlined.
        pathMap[it] = nodes.map { path ->
            val new = path.copy(
                top = path.top + if (currentLinePos == 0) 0f else topSpacing,
                bottom = path.bottom - if (currentLinePos == lineCount - 1) 0f else bottomSpacing
            )
            currentLinePos++
            new
        }.toImmutableList()
    }
    return pathMap
}

/**
 * Calls [onItemHintClick] for every item whose range contains [clickedPosition],
 * passing the clicked rect of that item in parent coordinates.
 */
fun List<ClickableOffsets>?.findClickedItem(
    clickedPosition: Int,
    listRect: MutableState<Map<ClickableOffsets, List<Rect>>>,
    exactOffset: Offset,
    parentOffset: Offset,
    newText: String,
    onItemHintClick: (Rect, Offset, ClickableOffsets, String?) -> Unit,
): Unit? = this?.forEach {
    // Both bounds are inclusive here, so a click at end matches, and every matching item fires its
    // own callback.
    if (clickedPosition in it.start..it.end) {
        // Subtracting parentOffset gives local coordinates for the rect test. When no rect
        // contains the point, the item's first rect is used.
        val clickedRect =
            listRect.value[it]?.firstOrNull { it.contains(exactOffset - Offset(parentOffset.x, parentOffset.y)) }
                ?: listRect.value[it]?.firstOrNull()
        // The rect is converted back to parent coordinates; with no recorded rect, its edges equal
        // the parent offset.
        val position = Rect(
            left = (clickedRect?.left ?: 0f) + parentOffset.x,
            top = (clickedRect?.top ?: 0f) + parentOffset.y,
            right = (clickedRect?.right ?: 0f) + parentOffset.x,
            bottom = (clickedRect?.bottom ?: 0f) + parentOffset.y,
        )
        // The text passed on is the range's substring of fullText, or whatever substringOrNull
        // yields when the bounds do not fit.
        onItemHintClick(
            position, exactOffset, it, newText.substringOrNull(it.start, it.end)
        )
    }
}

/**
 * Maps a fullText position to an index among the input-mode styles and a cursor offset within that
 * part, or to two nulls. A part matches from extraSpace before its start through extraSpace after
 * its end, so clicks on the padding select it, and the first match in list order wins.
 */
fun List<StyleableTextInputMode>.findPartAndCursor(
    clickedPosition: Int,
    extraSpace: Int
): Pair<Int?, Int?> {
    val inputModeStyles = filter { it.isInputMode }
    inputModeStyles.forEachIndexed { index, it ->
        if (clickedPosition <= it.to + extraSpace && clickedPosition >= it.from - extraSpace) {

            // The offset is clamped to the part. With from 14, to 17 and extraSpace 3, a click at
            // 12 gives 0, a click at 15 gives 1 and a click at 19 gives 3. An empty part always
            // gives 0.
            return Pair(
                index, if (it.to - it.from == 0) {
                    0
                } else {

                    if (clickedPosition < it.from) {
                        0
                    } else {
                        if (clickedPosition > it.to) {
                            it.to - it.from
                        } else {
                            clickedPosition - it.from
                        }
                    }
                }
            )
        }
    }

    // Two nulls make localSingleLineClick keep the current part and fall back to the link clicks.
    return Pair(null, null)
}

/**
 * Draws a line under every rect in [paths],
 * drawing the focused part thicker and in [focusedLineColor].
 */
fun Modifier.drawTextArea(
    paths: Map<StyleableTextInputMode, ImmutableList<Rect>>,
    currentPart: Int,
    hasFocus: Boolean,
    focusedLineColor: Color,
    dashLineColor: Color
): Modifier = drawBehind {
    // The map's iteration index is taken as the part index; it lines up with currentPart because
    // localLayout inserts the parts in left-to-right order.
    paths.toList().forEachIndexed { index, (mode, path) ->
        path.forEach {
            val color = if (currentPart == index && hasFocus) {
                focusedLineColor
            } else {
                dashLineColor
            }
            drawLine(
                color = color,
                start = it.topLeft.copy(y = it.bottom + 2.dp.toPx()),
                end = it.topRight.copy(y = it.bottom + 2.dp.toPx()),
                strokeWidth = if (currentPart == index && hasFocus) {
                    3.dp.toPx()
                } else {
                    1.dp.toPx()
                },
                cap = StrokeCap.Round
            )
        }
    }
}

/**
 * A Compose Modifier extension that draws a vertical blinking cursor line
 * inside an input text part exactly where the cursor sits in the final text.
 *
 * @param textLayoutResult The layout metrics representing the final character positions.
 * @param hasFocus Overall focus state of the input field segment.
 * @param newTextStyles The updated positional mapping representing text inputs.
 * @param partIndex The currently edited inline text input segment index.
 * @param cursorOffset The caret relative offset index inside that text input.
 * @param color The color of the blinking cursor line.
 */
@Composable
fun Modifier.drwCursor(
    textLayoutResult: TextLayoutResult?,
    hasFocus: Boolean,
    newTextStyles: List<StyleableTextInputMode>,
    partIndex: Int,
    cursorOffset: Int,
    color: Color = MainTheme.colors.grey1
): Modifier {
    // Blink phase, kept across recompositions; drawBehind reads it, so each toggle causes a
    // redraw.
    var isCursorVisible by remember { mutableStateOf(false) }

    // Restarted whenever hasFocus changes. When it is false, the loop is skipped and the caret is
    // hidden; when it is true, the loop toggles until the next change cancels the effect.
    LaunchedEffect(hasFocus) {
        // Loop continuously while the caret stays focused
        while (hasFocus) {
            delay(500) // Toggle every 500 ms
            isCursorVisible = !isCursorVisible
        }
        isCursorVisible = false
    }
    return drawBehind {
        if (!isCursorVisible) {
            return@drawBehind
        }
        val inputs = newTextStyles.filter { it.isInputMode }
        // Falls back to the first input part when partIndex is out of range; with no input parts
        // at all, baseFrom is 0.
        val inputForThisField = inputs.getOrNull(partIndex) ?: inputs.firstOrNull()

        // Calculate where the cursor is in the final concatenated string
        val baseFrom = inputForThisField?.from ?: 0
        // The from of an input-mode entry in the shifted styles is where the typed text starts
        // after its leading pad. For example, from 14 with cursorOffset 2 puts the caret at index
        // 16.
        val finalActualCursorOffset = baseFrom + cursorOffset

        // Bounds guard - prevent index out of bounds crashes
        val totalLength = textLayoutResult?.layoutInput?.text?.length ?: Int.MAX_VALUE
        // An offset equal to the text length still passes, since getCursorRect accepts the end
        // position. A missing layout makes totalLength Int.MAX_VALUE and is then caught by the
        // null check.
        if (totalLength < finalActualCursorOffset) {
            return@drawBehind
        }

        if (textLayoutResult != null) {
            val cursorRect = textLayoutResult.getCursorRect(finalActualCursorOffset)
            // The caret height comes from the rect at offset 0, and the line is drawn up from the
            // bottom of the cursor's rect, so the caret keeps one height on every line.
            val cleanRect = textLayoutResult.getCursorRect(0)

            // Draw the thin vertical line with the height of the first cursor rect
            drawLine(
                color = color,
                start = Offset(cursorRect.topCenter.x, cursorRect.bottom - cleanRect.height),
                end = cursorRect.bottomCenter,
                strokeWidth = 2.dp.toPx()
            )
        }
    }
}

/**
 * Inserts charToInsert before index: ('abc', '__', 1) gives 'a__bc', and an index equal to the
 * length appends. An index outside 0..length returns an empty string instead of throwing.
 */
fun insertCharAtIndex(
    originalString: String,
    charToInsert: String,
    index: Int
): String {
    if (index < 0 || index > originalString.length) {

        return ""
    }
    val part1 = originalString.substring(0, index)
    val part2 = originalString.substring(index)
    val sb = StringBuilder()
    return sb.apply {
        append(part1)
        append(charToInsert)
        append(part2)
    }.toString()
}

/**
 * Surrounds every input part with [extraSpace] underscores on both sides and fills it with
 * the inputted text, returning the resulting styles and text.
 */
private fun List<StyleableTextInputMode>.toStyleableText(
    text: String,
    inputtedText: List<String>,
    extraSpace: Int = 1,
):
        Pair<List<StyleableTextInputMode>,String> {
    val styles = mutableListOf<StyleableTextInputMode>()
    // Net length change from earlier parts, added to the positions of every later style.
    var addedText = 0
    // Counts the input parts seen so far, to pick each part's string from inputtedText.
    var inputIndex = 0
    var finalText = text
    for (index in 0 until size) {
        if (this[index].isInputMode) {
            // The leading pad entry is extraSpace long, starts where the part began after earlier
            // shifts, and is not input mode.
            styles.add(
                this[index].copy(
                    from = (this[index].from + addedText),
                    to = this[index].from + addedText + extraSpace,
                    style = this[index].style,
                    isInputMode = false,
                    true
                )
            )

            finalText = insertCharAtIndex(
                finalText,
                "_".repeat(extraSpace),
                this[index].from + addedText
            )
            // inputtedText must hold a string for every input part, in order; a missing one makes
            // the !! below throw.
            val inputtedPart = inputtedText.getOrNull(inputIndex)

            // Equals to - from, read from the text after the leading pad was inserted, hence the
            // extraSpace offset.
            val oldTextLength = finalText.substring(
                this[index].from + addedText + extraSpace,
                this[index].to + addedText + extraSpace
            ).length
            // diff is positive when the typed text is shorter than the part's base text and
            // negative when it is longer.
            val diff = oldTextLength - inputtedPart!!.length
            finalText = finalText.replaceRangesWithStrings(
                listOf(
                    StringReplacerModel(
                        this[index].from + addedText + extraSpace,
                        this[index].to + addedText + extraSpace,
                        inputtedPart
                    )
                )
            )

            // The input entry stays input mode and spans exactly the typed text, so an empty input
            // yields from == to.
            styles.add(
                this[index].copy(
                    from = this[index].from + addedText + extraSpace,
                    to = this[index].from + addedText + extraSpace + inputtedPart.length
                )
            )

            // The trailing pad entry starts right after the typed text and is extraSpace long.
            styles.add(
                this[index].copy(
                    from = (this[index].from + addedText + extraSpace + inputtedPart.length),
                    to = this[index].from + addedText + extraSpace + inputtedPart.length + extraSpace,
                    style = this[index].style,
                    isInputMode = false,
                    true
                )
            )

            finalText = insertCharAtIndex(
                finalText,
                "_".repeat(extraSpace),
                this[index].from + addedText + extraSpace + inputtedPart.length
            )

            // Base 'XYZ' at 3..6 with input 'hello' and extraSpace 3 gives diff -2, so addedText
            // grows by 3 + 2 + 3 = 8, and a style that began at 6 now begins at 14.
            addedText += (extraSpace - diff+extraSpace)
            inputIndex++
        } else {
            // Other styles keep their length and only move by addedText.
            styles.add(
                this[index].copy(
                    from = (this[index].from + addedText),
                    to = this[index].to + addedText
                )
            )
        }
    }
    return Pair(styles,finalText)
}

/**
 * Replaces the given [ranges] of this string with [newStrs], each padded with [extraSpace]
 * underscores on both sides.
 *
 * @param ranges The bounds of the parts to replace in this string.
 * @param newStrs The substitution values, in the order of the parts from left to right.
 * @param extraSpace The number of underscores added on each side of a value. Defaults to 1.
 * @return The updated string along with the positions of the inserted parts.
 */
fun String.toNewTextBy(
    ranges: List<RangeWithIndex>,
    newStrs: List<String>,
    extraSpace: Int = 1
): Pair<String, List<Pair<Int, Int>>> {
    return replaceRanges(this, ranges, newStrs, extraSpace)
}

/**
 * Replaces multiple non-overlapping index ranges in a given string.
 *
 * The substitutions are executed from the highest index to the lowest, so replacing
 * strings of varying lengths does not shift the start indices of the ranges positioned
 * earlier in the string.
 *
 * @param input The string to modify.
 * @param ranges The bounds to replace. Ranges must not overlap.
 * @param newStrs The replacement strings, in the order of the ranges from left to right.
 * @param extraSpace The number of underscores added on each side of a replacement.
 * @return The replaced string and the recalculated start and end bounds of all replacements.
 * @throws IllegalArgumentException If any specified range boundaries are outside the
 * limits of the length of the target string.
 */
fun replaceRanges(
    input: String,
    ranges: List<RangeWithIndex>,
    newStrs: List<String>,
    extraSpace: Int = 1
): Pair<String, List<Pair<Int, Int>>> {

    // Sorting by descending from and reversing newStrs pairs the n-th range from the right with
    // the n-th string from the right. So newStrs must follow the ranges' left-to-right order, with
    // at least one string per range.
    val sortedPairs = ranges.sortedByDescending { it.from }
    val reversedStrings = newStrs.reversed()

    var result = input
    val changes = mutableListOf<Pair<Int, Int>>()

    // Apply replacements from right to left
    sortedPairs.forEachIndexed { index, (from, to) ->
        if (from < 0 || from >= result.length || to < from || to > result.length) {
            // Bounds are checked against the string as already changed to the right, which leaves
            // positions left of the current range unchanged. A from equal to the length is
            // rejected, so an empty range at the very end throws.
            throw IllegalArgumentException("Invalid range")
        }

        val prefix = result.substring(0, from)
        val suffix = result.substring(to)
        // The replacement is the new string with extraSpace underscores on each side.
        val newText = "_".repeat(extraSpace) + reversedStrings[index] + "_".repeat(extraSpace)
        result = prefix + newText + suffix

        // Calculate the change in length
        val lengthDiff = newText.length -
                (to - from)

        // Recorded bounds refer to the string after this replacement.
        changes.add(Pair(from, from + newText.length))

        // Update all previous changes.
        changes.forEachIndexed { index, change ->
            if (change.first > from) {
                // Earlier-recorded ranges lie to the right and move by this replacement's length
                // change; the one just added starts at from and is not moved. Example: 'ab XYZ cd
                // W', ranges 3..6 and 10..11, strings 'hi' and 'Q', extraSpace 1. First 10..11
                // becomes 10..13; then 3..6 becomes 3..7 and grows the text by one, moving the
                // first to 11..14.
                changes[index] = Pair(
                    change.first + lengthDiff,
                    change.second + lengthDiff
                )
            }
        }
    }

    // Reversed so the bounds come back in left-to-right order.
    return Pair(result, changes.reversed())
}

/**
 * With no values, both input parts render as empty parts between their pads. The first input's 40
 * base characters collapse to six underscores, shifting later styles left by 34.
 */
@Preview
@Composable
fun EditableSentencePreview() {
    val textStyles = listOf(
        StyleableTextInputMode(
            from = 0,
            to = 11,
            style = SpanStyle(color = Color.Blue),
            isInputMode = false,
        ),
        StyleableTextInputMode(
            from = 11,
            to = 51,
            style = SpanStyle(color = Color.Green),
            isInputMode = true
        ),
        StyleableTextInputMode(
            from = 51,
            to = 56,
            style = SpanStyle(color = Color.Magenta),
            isInputMode = false,
        ), StyleableTextInputMode(
            from = 56,
            to = 60,
            style = SpanStyle(color = Color.Green),
            isInputMode = true
        ), StyleableTextInputMode(
            from = 60,
            to = 78,
            style = SpanStyle(color = Color.Blue),
            isInputMode = false,
        )
    )
    // Link ranges handed to EditableSentence, which shifts them before drawing and click tests.
    val clickable = listOf(
        ClickableOffsets(6, 10, 0),
        ClickableOffsets(51, 56, 0),
        ClickableOffsets(61, 66, 0),
        ClickableOffsets(71, 78, 0),
    )
    val value = remember {
        mutableStateOf("")
    }
    Column(
        modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // values stays the same remembered empty map, so edits made in the preview persist only in
        // inputtedText.
        EditableSentence(

            text = "hello i am avida who made this to you can use input and this is second line in",
            modifier = Modifier,
            values = remember { mapOf<StyleableTextInputMode, String>().toImmutableMap() },
            textStyles = textStyles,
            clickableOffsets = clickable,
            style = MainTheme.typography.enBody.copy(
                textDirection = TextDirection.Content, lineHeight = MainTheme.typography.enBody.lineHeight
            ),
            onValueChange = { values -> value.value = values.toString() },
            onItemHintClick = {_,_,_,_ -> }
        )
    }
}
