/*
 * Renders a sentence whose input parts are blanks filled by option chips, which move between an
 * options row and the blanks through the states in selectionState, including a Dragging state.
 * toStyleableText turns the sentence styles and the per-part selections into a new text. In that
 * text each blank is framed by underscore padding and holds the chosen text in a transparent
 * color. Its layout feeds localLayout, whose rects draw the underlines, place the chips and are
 * read by the pointer detector. The shuffled options, the chip states and the selections are all
 * remembered per textStyles, so a new sentence starts them afresh.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui

import valsalio.amooz.feature_shared.component.sentence.common.cropText
import valsalio.amooz.feature_shared.component.completable_sentence.util.getBaseInputs
import valsalio.amooz.feature_shared.component.sentence.common.insertCharAtIndex
import valsalio.amooz.feature_shared.component.sentence.ui.findClickedItem
import androidx.compose.animation.core.animateRect
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.pointer.RequestDisallowInterceptTouchEvent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

import valsalio.amooz.common.extension.spToPx
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.extension.replaceRangesWithStrings
import valsalio.amooz.common_domain.model.StringReplacerModel
import valsalio.amooz.feature_shared.LocalComposition
import valsalio.amooz.feature_shared.LocalMediaControllerInfo
import valsalio.amooz.feature_shared.LocalScaffoldInfo
import valsalio.amooz.feature_shared.LocalVideoControllerInfo
import valsalio.amooz.feature_shared.newStateFrom
import valsalio.amooz.feature_shared.component.completable_sentence.model.SelectableOption
import valsalio.amooz.feature_shared.component.completable_sentence.model.StyleableTextInputMode
import valsalio.amooz.feature_shared.component.completable_sentence.model.StyleableTextInputModeAndSelectableOption
import valsalio.amooz.feature_shared.component.completable_sentence.ui.dragaddrop.DragAndDropDetectorWithTop2
import valsalio.amooz.feature_shared.component.sentence.dragaddrop.SelectionState
import valsalio.amooz.feature_shared.component.completable_sentence.ui.dragaddrop.TapDraggingState
import valsalio.amooz.feature_shared.component.completable_sentence.ui.dragaddrop.isSelected
import valsalio.amooz.feature_shared.component.completable_sentence.ui.dragaddrop.minus
import valsalio.amooz.feature_shared.component.completable_sentence.ui.dragaddrop.pointerInteropFilter
import valsalio.amooz.feature_shared.component.flow_layout.FlowCrossAxisAlignment
import valsalio.amooz.feature_shared.component.flow_layout.MainAxisAlignment
import valsalio.amooz.feature_shared.component.completable_sentence.util.shiftRangesForLinked
import valsalio.amooz.feature_shared.component.completable_sentence.util.toStyleableTextEditableSentence
import valsalio.amooz.feature_shared.component.sentence.model.ClickableOffsets
import valsalio.amooz.feature_shared.component.voice_and_text.ui.AvidaClickableText
import valsalio.amooz.feature_shared.component.voice_and_text.ui.areLayoutsSame
import valsalio.amooz.feature_shared.component.voice_and_text.ui.createAnnotatedString
import valsalio.amooz.feature_shared.component.voice_and_text.ui.drawBehind
import valsalio.amooz.feature_shared.component.voice_and_text.ui.getPathsNode

/**
 * Passes its arguments through to CompleteSentenceTap2. It takes the second-click offset from the
 * scaffold tooltip state and builds the hint-click callback from the scaffold, media and video
 * controller locals.
 */
@Composable
fun CompleteSentenceTypeHint2(
    text: String,
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    optionsModifier: Modifier = Modifier,
    requestToReset: Boolean = false,
    enabled: Boolean = true,
    textStyles: List<StyleableTextInputMode>,
    linkData: List<ClickableOffsets>,
    onValueChange: (List<SelectableOption>) -> Unit,
    style: TextStyle = MainTheme.typography.enBody,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    options: List<SelectableOption>,
    mainAxisAlignment: MainAxisAlignment = MainAxisAlignment.Center,
    crossAxisAlignment: FlowCrossAxisAlignment = FlowCrossAxisAlignment.Center,
    borderColor: Color = MainTheme.colors.border,
    greyColor: Color = MainTheme.colors.grey3,
    shuffleOptions: Boolean = false,
    onItemPress: (SelectableOption) -> Unit,
    extraSpace: Int = 3,
) {
    val toolTipInfo = LocalScaffoldInfo.current
    val mediaController = LocalMediaControllerInfo.current
    val videoController = LocalVideoControllerInfo.current

    // Remembered per linkData, so a new sentence's links replace the old ones.
    val links by remember(linkData) { mutableStateOf(linkData) }
    // Read during composition, so a new second-request offset in the tooltip state recomposes this
    // function and reaches the clickable text.
    val secondRequest = toolTipInfo.toolTipState.secondRequest
    // Set on the shared scaffold info at every composition, not only the first.
    toolTipInfo.shouldChangeTextStyleHeader = true
    val composition = LocalComposition(toolTipInfo, mediaController, videoController)
    // Keeps one function reference per composition value, so the hint callback passed down keeps
    // its identity across recompositions.
    val newStateFrom = remember(composition) { composition::newStateFrom }

    CompleteSentenceTap2(
        text = text,
        modifier = modifier,
        textModifier = textModifier,
        optionsModifier = optionsModifier,
        requestToReset = requestToReset,
        enabled = enabled,
        textStyles = textStyles,
        linkData = links,
        onValueChange = onValueChange,
        style = style,
        softWrap = softWrap,
        overflow = overflow,
        maxLines = maxLines,
        options = options,
        mainAxisAlignment = mainAxisAlignment,
        crossAxisAlignment = crossAxisAlignment,
        borderColor = borderColor,
        greyColor = greyColor,
        shuffleOptions = shuffleOptions,
        secondClickRequest = secondRequest,
        onItemPress = onItemPress,
        onItemHintClick = newStateFrom,
        extraSpace = extraSpace,
    )
}

/**
 * Lays out the sentence, the options row and the floating chips in one Box, and moves the chip
 * states onto their blanks after each new text layout. Taps and drags go through the pointer
 * filter on the Box. Taps on link ranges are hit-tested by onClickLocal and reported through
 * onItemHintClick.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CompleteSentenceTap2(
    text: String,
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    optionsModifier: Modifier = Modifier,
    requestToReset: Boolean = false,
    enabled: Boolean = true,
    textStyles: List<StyleableTextInputMode>,
    linkData: List<ClickableOffsets>,
    onValueChange: (List<SelectableOption>) -> Unit,
    style: TextStyle = MainTheme.typography.enBody,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    options: List<SelectableOption>,
    mainAxisAlignment: MainAxisAlignment = MainAxisAlignment.Center,
    crossAxisAlignment: FlowCrossAxisAlignment = FlowCrossAxisAlignment.Center,
    borderColor: Color = MainTheme.colors.border,
    greyColor: Color = MainTheme.colors.grey3,
    shuffleOptions: Boolean = false,
    secondClickRequest: Offset = Offset.Zero,
    onItemPress: (SelectableOption) -> Unit,
    onItemHintClick: (Rect, Offset, ClickableOffsets, String?) -> Unit,
    extraSpace: Int = 3,
) {
    // Shuffled once per textStyles; later changes to options or shuffleOptions under the same
    // textStyles are not applied.
    val shuffledOptions by rememberSaveable(textStyles) {
        mutableStateOf(if (shuffleOptions) options.shuffled() else options)
    }
    // One chip state per option, in the shuffled order, so the options row and the overlay both
    // list the chips in that order.
    val selectionState = rememberSaveable(textStyles) {
        val states = ArrayList<TapDraggingState>()
        for (option in shuffledOptions) {
            states.add(TapDraggingState().apply { selectableOption = option })
        }
        states.toList()
    }

    // Selected option of every input part, keyed by the part's hash code
    val selectedOptions = rememberSaveable(
        textStyles,
        saver = Saver(
            save = { map: SnapshotStateMap<Int, SelectableOption> ->
                map.entries.map { StyleableTextInputModeAndSelectableOption(it.key, it.value) }
            },
            restore = { list: List<StyleableTextInputModeAndSelectableOption> ->
                mutableStateMapOf<Int, SelectableOption>().apply {
                    // Entries are put back in the order of their saved key.
                    putAll(list.sortedBy { it.style }.map { it.style to it.selectable })
                }
            },
        ),
    ) {
        // Each input part starts with an empty option of id -1, so it lays out as an empty blank
        // until a real selection is written under the part's hash code.
        val emptySelections = textStyles.sortedBy { it.from }
            .filter { it.isInputMode }
            .map { it.hashCode to SelectableOption(-1, "") }
        mutableStateMapOf<Int, SelectableOption>().apply { putAll(emptySelections) }
    }

    // Rebuilt at every recomposition. The chosen texts are passed in key order, and
    // toStyleableText hands them out one by one to the input parts in from order.
    val (newTextStyles, newText) = textStyles.sortedBy { it.from }
        .toStyleableText(text, selectedOptions.entries.sortedBy { it.key }.map { it.value.text }, extraSpace)
    // Empty until the first text layout. After that it holds, for every filled part, its rect on
    // each line paired with the number of the part's characters on that line.
    var paths by remember { mutableStateOf(emptyMap<StyleableTextInputModeOldNew, ImmutableList<RectAndLength>>()) }

    // Example: lineHeight 20sp with fontSize 15sp gives a line height of 42sp and a spacing of 42
    // − 15·4/3 = 22sp, which is then converted to pixels.
    val lineHeight = style.lineHeight * 2.1
    // Extra line height split between the space above and below each line
    val spacing = (lineHeight.value - style.fontSize.value * 4 / 3).sp.spToPx()
    // The two factors add up to one, so topSpacing plus bottomSpacing equals the whole spacing.
    // Here that is 17.325sp and 4.675sp; localLayout trims each blank's rect by these amounts.
    val topSpacing = 0.7875f * spacing
    val bottomSpacing = spacing * 0.2125f

    // Kept so that onTextLayout can skip work when the layout has not changed; the link drawing
    // also reads it.
    var layoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
    textStyles.sortedBy { it.from }
    val baseInputs = textStyles.sortedBy { it.from }.getBaseInputs()
    // Link ranges are shifted against the base inputs and against the text that toNewTextBy builds
    // from the same chosen texts and extraSpace. The result is used both to draw link rects and to
    // hit-test taps.
    val linkedOffsets = linkData.shiftRangesForLinked(
        baseInputs,
        text.toNewTextBy(baseInputs, selectedOptions.entries.sortedBy { it.key }.map { it.value.text }, extraSpace).second,
    )
    // Written from the draw pass and read by findClickedItem, so hit-testing uses the rects from
    // the last draw.
    val clickableRects = remember { mutableStateOf(emptyMap<ClickableOffsets, List<Rect>>()) }

    // Keyed on the flag, so only a change to true sends every chip back to its home rect in the
    // UnSelected state.
    LaunchedEffect(requestToReset) {
        if (requestToReset) {
            for (state in selectionState) {
                state.state = SelectionState.UnSelected
                state.position = state.home
            }
        }
    }

    // A local copy that the detector can overwrite; a new value from the caller replaces it again
    // through the effect below.
    var secondClickRequestFromDrag by remember { mutableStateOf(secondClickRequest) }
    LaunchedEffect(secondClickRequest) { secondClickRequestFromDrag = secondClickRequest }
    // Root coordinates of the Box. The detector reads them through a lambda, and Selectables
    // subtracts them from home rects to place unselected chips inside the Box.
    var textAreaPosition by remember { mutableStateOf(Offset.Zero) }
    val density = LocalDensity.current
    val coroutineScope = rememberCoroutineScope()

    // Rebuilt when a new sentence brings new selection state; state it must read fresh is passed as
    // lambdas, and the other arguments stay as they were when it was built.
    val detector = remember(selectionState, selectedOptions) {
        // The value-change lambda reads selectedOptions at call time and reports every part's
        // option in key order, with empty parts as id -1.
        DragAndDropDetectorWithTop2(
            RequestDisallowInterceptTouchEvent(),
            { textAreaPosition },
            { secondClickRequestFromDrag = it },
            selectionState,
            { paths },
            onItemPress,
            density,
            { onValueChange(selectedOptions.entries.sortedBy { it.key }.map { it.value }) },
            selectedOptions,
            coroutineScope,
        )
    }

    // Does nothing while disabled. Otherwise it matches the tap against the link ranges and their
    // last drawn rects in the new text, and hands onItemHintClick to findClickedItem.
    fun onClickLocal(offset: Offset, position: Offset, index: Int) {
        if (!enabled) return
        linkedOffsets.findClickedItem(index, clickableRects, position, offset, newText, onItemHintClick)
    }

    // The pointer filter gets the enabled flag along with the detector.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .onGloballyPositioned { textAreaPosition = it.localToRoot(Offset.Zero) }
            .pointerInteropFilter(enabled, detector),
    ) {
        Column {
            // The annotated text uses the new styles, so the chosen text in each blank is
            // transparent and the chip drawn over it is what shows. drawTextArea is given part 0
            // with no focus, so every underline is 1dp in greyColor.
            AvidaClickableText(
                createAnnotatedString(
                    newText,
                    newTextStyles.map { it.new }.toStyleableTextEditableSentence(),
                    MainTheme.colors.systemColorBlue,
                ),
                textModifier.testTag("EDIDITABLE_SENTENCE_CLICKABLETEXT")
                    .drawTextArea(paths, 0, false, greyColor, greyColor) // underline
                    .drawBehind {
                        // Runs at every draw with the last stored layout, and keeps the returned
                        // link rects for the next tap.
                        clickableRects.value = drawBehind(
                            linkedOffsets ?: emptyList(),
                            layoutResult,
                            topSpacing,
                            bottomSpacing,
                            greyColor,
                            newText,
                        )
                    },
                style.copy(lineHeight = lineHeight),
                onTextLayout = { result ->
                    if (!areLayoutsSame(result, layoutResult)) {
                        // Reached only when the layout differs from the stored one, so paths and
                        // chip positions are rebuilt once per layout change rather than on every
                        // pass.
                        layoutResult = result
                        // Rebuilt first, because the loop below places the chips from it.
                        paths = result.localLayout(newTextStyles, extraSpace, newText, topSpacing, bottomSpacing)
                        // A chip whose option is the current selection of some part moves onto
                        // that part. Its first rect becomes its position, all of its rects become
                        // its positions, and it is marked Selected. Chips not selected anywhere
                        // keep their state.
                        for (state in selectionState) {
                            val entry = selectedOptions.entries
                                .firstOrNull { it.value.id == state.selectableOption.id }
                            if (entry != null) {
                                // Padding entries have no old part, so only the filled part's
                                // entry can match. With no match the chip is placed at Rect.Zero
                                // with no positions.
                                val rects = paths.entries
                                    .firstOrNull { it.key.old?.hashCode == entry.key }
                                    ?.value
                                state.position = rects?.firstOrNull()?.rect ?: Rect.Zero
                                state.positions = rects?.toList() ?: emptyList()
                                state.state = SelectionState.Selected
                            }
                        }
                    }
                },
                secondClickRequest = secondClickRequestFromDrag,
                onClick = { offset, position, index -> onClickLocal(offset, position, index) },
            )
            // The options row gets the same chip states as the overlay.
            SelectableDraggableRow(
                optionsModifier,
                style,
                borderColor,
                mainAxisAlignment,
                crossAxisAlignment,
                selectionState,
            )
        }
        // The overlay waits until the first chip has a non-zero home, because unselected chips are
        // placed at their home minus the Box position.
        if (selectionState.isNotEmpty() && selectionState.first().home != Rect.Zero) {
            Selectables(style, textAreaPosition, borderColor, selectionState)
        }
    }
}

/**
 * For each chip state, animates two rects between the chip's home and its blank and draws the
 * chip. A selected option that spans more than one rect is split into one piece per line.
 */
@Composable
private fun Selectables(
    style: TextStyle,
    textAreaPosition: Offset,
    borderColor: Color,
    selectionState: List<TapDraggingState>,
) {
    for (state in selectionState) {
        // Both rects follow the chip's selection state, so a state change moves them together.
        val transition = updateTransition(state.state, label = "")
        // Uses tween(0) while the state is settled and a 400 ms tween when it changes. Targets are
        // the first line rect for a selected chip spread over several lines, the chip's position
        // when it is selected on one line or dragging, and otherwise the home rect shifted into
        // Box coordinates.
        val rect1 by transition.animateRect(
            transitionSpec = {
                if (transition.currentState == transition.targetState) tween(0) else tween(400)
            },
            label = "",
        ) { target ->
            when (target) {
                SelectionState.Selected ->
                    if (state.positions.size > 1) state.positions.first().rect else state.position
                SelectionState.Dragging -> state.position
                else -> state.home - textAreaPosition
            }
        }
        // Same as rect1, except that its selected target is the second line rect, used for the
        // second piece of a split chip.
        val rect2 by transition.animateRect(
            transitionSpec = {
                if (transition.currentState == transition.targetState) tween(0) else tween(400)
            },
            label = "",
        ) { target ->
            when (target) {
                SelectionState.Selected ->
                    if (state.positions.size > 1) state.positions[1].rect else state.position
                SelectionState.Dragging -> state.position
                else -> state.home - textAreaPosition
            }
        }

        // A selected chip that has rects is cut into one piece per line rect; otherwise the whole
        // text is drawn as one piece at rect1.
        if (state.state == SelectionState.Selected && state.positions.isNotEmpty()) {
            // remainder carries characters a line did not take on to the next call, and
            // consumedTotal is the offset in the option text where the next piece starts.
            var remainder = 0
            var consumedTotal = 0
            state.positions.forEachIndexed { index, part ->
                // 0: single part, 1: first part, -1: last part, 2: middle part
                val segmentType = if (state.positions.size == 1) {
                    0
                } else if (index == 0) {
                    1
                } else if (index == state.positions.lastIndex) {
                    -1
                } else {
                    2
                }
                // Example: with rect lengths 5 and 4, the first call asks for 5 characters from
                // offset 0. If cropText consumes 3, remainder becomes 2 and the second call asks
                // for 6 characters from offset 3. remainder is written only when a line falls
                // short, so a later full line does not reset it.
                val (cropped, consumed) = cropText(
                    state.selectableOption.text,
                    consumedTotal,
                    part.length + remainder,
                    state.positions.getOrNull(index + 1)?.length ?: 0,
                )
                if (consumed < part.length) {
                    remainder = part.length - consumed
                }
                Selectable(
                    cropped.trim(),
                    state,
                    when (index) {
                        // Only the first two pieces move with the animation; any further piece is
                        // placed directly at its line rect.
                        0 -> rect1
                        1 -> rect2
                        else -> part.rect
                    },
                    style,
                    borderColor,
                    segmentType,
                )
                // Advanced by what cropText reports, not by the rect length, so the pieces cover
                // the option text without gaps or overlap.
                consumedTotal += consumed
            }
        } else {
            // One piece with segmentType 0, so all four corners are rounded.
            Selectable(state.selectableOption.text, state, rect1, style, borderColor, 0)
        }
    }
}

/**
 * Draws one chip piece at the given rect. segmentType chooses which corners are rounded, and the
 * selection state chooses between a shadow and a border.
 */
@Composable
private fun Selectable(
    text: String,
    state: TapDraggingState,
    rect: Rect,
    style: TextStyle,
    borderColor: Color,
    segmentType: Int,
) {
    // An empty piece, for example one cropped to nothing, draws nothing.
    if (text.isEmpty()) return
    val density = LocalDensity.current
    // The box starts 16sp above the rect and is 16sp taller, and the text is aligned to its
    // bottom, so the chip sits on the rect with free space above it.
    Box(
        modifier = with(density) {
            Modifier
                .offset(rect.left.toDp(), rect.top.toDp() - 16.sp.toDp())
                .size(rect.width.toDp(), rect.height.toDp() + 16.sp.toDp())
        },
    ) {
        // RoundedCornerShape takes topStart, topEnd, bottomEnd and bottomStart. Single (0) and
        // first (1) pieces round the start side, single and last (-1) pieces round the end side,
        // and middle (2) pieces stay square.
        val startRadius = if (segmentType >= 0 && segmentType != 2) 8.dp else 0.dp
        val endRadius = (if (segmentType <= 0) 8 else 0).dp
        val shape = RoundedCornerShape(startRadius, endRadius, endRadius, startRadius)
        // Selected chips use baseSize with a 1dp border and no shadow; unselected chips use size
        // with a 1dp shadow and no border.
        Text(
            text = text,
            modifier = Modifier
                .testTag("COMPLETABLE_SENTENCE_SELECTABLE_ITEM")
                .size(if (state.isSelected) state.baseSize else state.size)
                .shadow(if (!state.isSelected) 1.dp else 0.dp, shape)
                .clip(shape)
                .background(MainTheme.colors.whiteFlexible)
                .border(if (state.isSelected) 1.dp else 0.dp, if (state.isSelected) borderColor else Color.Transparent, shape)
                .align(Alignment.BottomCenter)
                .wrapContentHeight(Alignment.CenterVertically),
            onTextLayout = {
                if (rect.width == state.home.width && state.position == state.home) {
                    // The line count is recorded only while the chip rests at home at its home
                    // width, so the layouts of pieces sized to a blank do not overwrite it.
                    state.lines = it.lineCount
                }
            },
            style = style.copy(textAlign = TextAlign.Center),
        )
    }
}

private fun Modifier.drawTextArea(
    paths: Map<StyleableTextInputModeOldNew, ImmutableList<RectAndLength>>,
    currentPart: Int,
    hasFocus: Boolean,
    focusedLineColor: Color,
    dashLineColor: Color,
): Modifier = drawBehind {
    paths.toList().forEachIndexed { index, (_, rects) ->
        for (part in rects) {
            drawLine(
                color = if (index == currentPart && hasFocus) focusedLineColor else dashLineColor,
                start = part.rect.topLeft.copy(y = part.rect.bottom + 2.dp.toPx()),
                end = part.rect.topRight.copy(y = part.rect.bottom + 2.dp.toPx()),
                strokeWidth = (if (index == currentPart && hasFocus) 3 else 1).dp.toPx(),
                cap = StrokeCap.Round,
            )
        }
    }
}

/**
 * For every input-mode entry in the new styles, finds the rects the entry takes on each line. Each
 * rect is widened by extraSpace − 1 characters on each side into the padding, trimmed by the line
 * spacing, and paired with the number of the part's own characters on that line.
 */
private fun TextLayoutResult.localLayout(
    newTextStyles: List<StyleableTextInputModeOldNew>,
    extraSpace: Int,
    newText: String,
    topSpacing: Float,
    bottomSpacing: Float,
): Map<StyleableTextInputModeOldNew, ImmutableList<RectAndLength>> {
    val result = mutableMapOf<StyleableTextInputModeOldNew, ImmutableList<RectAndLength>>()
    for (textStyle in newTextStyles.filter { it.new.isInputMode }) {
        val padding = extraSpace - 1
        // Number of characters of the part on each line
        val charsPerLine = mutableMapOf<Int, Int>()
        // Counts the part's characters per line.
        for (offset in textStyle.new.from until textStyle.new.to) {
            val line = getLineForOffset(offset)
            charsPerLine[line] = (charsPerLine[line] ?: 0) + 1
        }
        // An empty part, as before any option is chosen, still counts one character on its line,
        // so its rect gets a non-zero length.
        if (textStyle.new.from == textStyle.new.to) {
            charsPerLine[getLineForOffset(textStyle.new.from)] = 1
        }
        // Starts at the line of from − padding and goes up by one per rect, so each rect is
        // treated as the next line.
        var line = getLineForOffset(textStyle.new.from - padding)
        // Example: with extraSpace 3 the padding is 2, so an empty blank at 9..9 is measured over
        // 7..11, taking two underscores of the padding on each side.
        val rects = getPathsNode(
            newText,
            ClickableOffsets(textStyle.new.from - padding, textStyle.new.to + padding, 0),
        ).mapIndexed { _, rect ->
            val top = rect.top + if (line == 0) 0f else topSpacing
            // The first line of the text keeps its top and the last line keeps its bottom. Every
            // other rect loses topSpacing at the top and bottomSpacing at the bottom.
            val bottom = rect.bottom - if (line != lineCount - 1) bottomSpacing else 0f
            val adjusted = rect.copy(top = top, bottom = bottom)
            line++
            adjusted
        }
        val parts = mutableListOf<RectAndLength>()
        // Each rect takes the count of its own line, rects run from the line of from - padding.
        val firstLine = getLineForOffset(textStyle.new.from - padding)
        // A line that holds only padding gets a length of 0.
        rects.forEachIndexed { index, rect ->
            parts.add(RectAndLength(rect, charsPerLine[firstLine + index] ?: 0))
        }
        result[textStyle] = parts.toImmutableList()
    }
    return result
}

/**
 * Builds the displayed sentence. Each input part is replaced by its inputted text and framed by
 * extraSpace underscores on both sides, and every later range moves by the characters added or
 * removed. Returns each entry's old and new range, three entries per input part, together with the
 * new text. It expects at least as many inputted texts as input parts, taken in order.
 */
private fun List<StyleableTextInputMode>.toStyleableText(
    text: String,
    inputtedText: List<String>,
    extraSpace: Int = 1,
): Pair<List<StyleableTextInputModeOldNew>, String> {
    val result = mutableListOf<StyleableTextInputModeOldNew>()
    // How far the original offsets have moved in the text built so far.
    var shift = 0
    var inputIndex = 0
    var newText = text
    for (i in 0 until size) {
        if (this[i].isInputMode) {
            // Leading padding of extraSpace characters, placed where the part used to start.
            val start = this[i].from + shift
            val shiftWithSpace = shift + extraSpace
            result.add(
                StyleableTextInputModeOldNew(
                    null,
                    this[i].copy(start, start + extraSpace, this[i].style, false, true),
                ),
            )
            val spaced = insertCharAtIndex(newText, "_".repeat(extraSpace), start)
            val input = inputtedText.getOrNull(inputIndex)
            // The part's original characters, which now sit behind the leading padding.
            val placeholder = spaced.substring(this[i].from + shiftWithSpace, this[i].to + shiftWithSpace)
            // Positive when the chosen text is shorter than the part.
            val lengthDifference = placeholder.length - input!!.length
            val replaced = spaced.replaceRangesWithStrings(
                listOf(StringReplacerModel(this[i].from + shiftWithSpace, this[i].to + shiftWithSpace, input)),
            )
            // The filled part keeps the original as old. Its new range covers exactly the inputted
            // text and is colored transparent, so only the chip over it shows.
            result.add(
                StyleableTextInputModeOldNew(
                    this[i],
                    this[i].copy(
                        from = this[i].from + shiftWithSpace,
                        to = this[i].from + shiftWithSpace + input.length,
                        style = this[i].style.copy(color = Color.Transparent),
                    ),
                ),
            )
            // Trailing padding that follows the inputted text.
            val end = this[i].from + shiftWithSpace + input.length
            result.add(
                StyleableTextInputModeOldNew(
                    null,
                    this[i].copy(end, end + extraSpace, this[i].style, false, true),
                ),
            )
            newText = insertCharAtIndex(replaced, "_".repeat(extraSpace), end)
            // Example with extraSpace 3: part 6..7 of "hello i am avida" with an empty input gives
            // "hello ______ am avida". The entries are padding 6..9, filled part 9..9 and padding
            // 9..12, and shift becomes 3 + 3 − 1 = 5, so the next part 11..16 moves to 16..21.
            shift = shiftWithSpace + extraSpace - lengthDifference
            inputIndex++
        } else {
            val start = this[i].from + shift
            val end = this[i].to + shift
            // Non-input entries only move by the current shift.
            result.add(StyleableTextInputModeOldNew(this[i], this[i].copy(from = start, to = end)))
        }
    }
    return result to newText
}

/**
 * Shows the composable with a sample sentence, four input parts, four link ranges and six options,
 * so two of the options have no blank.
 */
@Composable
fun CompleteSentenceTapPreview() {
    val textStyles = listOf(
        StyleableTextInputMode(6, 7, SpanStyle(color = Color.Red), true),
        StyleableTextInputMode(11, 16, SpanStyle(color = Color.Green), true),
        StyleableTextInputMode(38, 60, SpanStyle(color = Color.Green), true),
        StyleableTextInputMode(64, 75, SpanStyle(color = Color.Green), true),
    )
    val linkEdited = listOf(
        ClickableOffsets(0, 5, 0),
        ClickableOffsets(8, 10, 0),
        ClickableOffsets(28, 31, 0),
        ClickableOffsets(77, 79, 0),
    )
    val keys = arrayListOf(
        SelectableOption(0, "avida"),
        SelectableOption(1, "VelreNia"),
        SelectableOption(2, "input"),
        SelectableOption(3, "can use input and this 1"),
        SelectableOption(4, "can-use-input and this more data for saw x movie part one"),
        SelectableOption(5, "second"),
    )
    Column(
        modifier = Modifier.background(Color.White).padding(24.dp),
    ) {
        CompleteSentenceTap2(
            text = "hello i am avida who made this to you can use input and this is second line in",
            textStyles = textStyles,
            linkData = linkEdited,
            onValueChange = {},
            options = keys,
            onItemPress = {},
            onItemHintClick = { _, _, _, _ -> },
        )
    }
}
