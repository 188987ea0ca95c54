/*
 * Builds a sentence from word options: the user moves words from a pool into ruled lines above it,
 * and the chosen texts are reported in the order they were picked. SentenceBuilder keeps one
 * DraggingState per option, plus the builder's root offset and the ruled area's bounds. It passes
 * these to DragAndDropsWithOption, which receives touch events through pointerInteropFilter.
 * CompletableSentence lays out invisible placeholders for the chosen words in a FlowRow and writes
 * each placeholder's bounds back into its state. Selectables then draws the visible word chips,
 * animating them between each state's home and position. The FlowRow's row count feeds back into
 * rowCount, which grows or shrinks the ruled area.
 */
package valsalio.amooz.feature_shared.component.sentence.ui

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateRect
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.RequestDisallowInterceptTouchEvent
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import unnamed.SelectableDraggableRow

import valsalio.amooz.common.extension.dpToPx
import valsalio.amooz.common.extension.pxToDp
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_shared.component.flow_layout.FlowCrossAxisAlignment
import valsalio.amooz.feature_shared.component.flow_layout.FlowRow
import valsalio.amooz.feature_shared.component.flow_layout.MainAxisAlignment
import valsalio.amooz.feature_shared.component.sentence.dragaddrop.DragAndDropsWithOption
import valsalio.amooz.feature_shared.component.sentence.dragaddrop.DraggingState
import valsalio.amooz.feature_shared.component.sentence.dragaddrop.SelectionState
import valsalio.amooz.feature_shared.component.sentence.dragaddrop.isDragging
import valsalio.amooz.feature_shared.component.sentence.dragaddrop.isSelected
import valsalio.amooz.feature_shared.component.sentence.dragaddrop.minus
import valsalio.amooz.feature_shared.component.sentence.dragaddrop.pointerInteropFilter
import valsalio.amooz.feature_shared.component.sentence.model.SelectableOption

/**
 * Puts a SentenceBuilder below three 300dp boxes in a scrolling column, so the builder's root
 * offset moves as the column scrolls. The green box's touch filter returns false and so does not
 * consume events. The counter it shows is never changed inside this function.
 */
@Composable
fun TestsPreview() {
    val list = arrayListOf(
        SelectableOption(
            id = 0,
            text = "avida",
        ),
        SelectableOption(
            id = 1,
            text = "VelreNia",
        ),
        SelectableOption(
            id = 2,
            text = "inpunkjb boib",
        ),
        SelectableOption(
            id = 3,
            text = "to",
        ),
        SelectableOption(
            id = 4,
            text = "i",
        ),
        SelectableOption(
            id = 5,
            text = "jigsaw",
        ),
        SelectableOption(
            id = 6,
            text = "sample",
        ),
        SelectableOption(
            id = 7,
            text = "word",
        ),
        SelectableOption(
            id = 7,
            text = "word3",
        ),
        SelectableOption(
            id = 7,
            text = "word5",
        ),
        SelectableOption(
            id = 7,
            text = "word8",
        ),
    )
    // Scrolling moves the builder's root offset, which drives the screen-height check in
    // Selectables that hides chips once the builder's top is below the screen.
    val scrollState = rememberScrollState()
    val replyButtonVisible = remember { mutableStateOf(0) }
    val nodropBoxCount = remember { mutableStateOf(0) }
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
    ) {

        Box(Modifier
            .width(300.dp)
            .height(300.dp)
            .background(Color.Blue)
            )
        Box(Modifier
            .width(300.dp)
            .height(300.dp)
            .background(Color.Red)
            )
        Box(Modifier
            .width(300.dp)
            .height(300.dp)
            .background(Color.Red)
            )
        // Box overlaps its children, so the 250dp grey square sits under the builder rather than
        // above it.
        Box(modifier = Modifier.background(Color.Magenta)) {
            Box(modifier = Modifier
                .width(250.dp)
                .aspectRatio(1f)
                .background(Color.LightGray)) {
            }
            SentenceBuilder(
                options = list,
                onItemPress = {},
                onValueChange = {})
        }
        Box(
            Modifier
                .width(300.dp)
                .height(300.dp)
                .background(Color.Green).pointerInteropFilter(onTouchEvent = {
                    false
            })
        ){
            Text(nodropBoxCount.value.toString())
        }
    }
}

/**
 * Shows the builder with its default parameters in a padded white column, using the same option
 * texts as TestsPreview.
 */
@Composable
fun SentenceBuilderPreview(
) {
    val options = arrayListOf(
        SelectableOption(
            id = 0,
            text = "avida",
        ),
        SelectableOption(
            id = 1,
            text = "VelreNia",
        ),
        SelectableOption(
            id = 2,
            text = "inpunkjb boib",
        ),
        SelectableOption(
            id = 3,
            text = "to",
        ),
        SelectableOption(
            id = 4,
            text = "i",
        ),
        SelectableOption(
            id = 5,
            text = "jigsaw",
        ),
        SelectableOption(
            id = 6,
            text = "sample",
        ),
        SelectableOption(
            id = 7,
            text = "word",
        ),
        SelectableOption(
            id = 7,
            text = "word3",
        ),
        SelectableOption(
            id = 7,
            text = "word5",
        ),
        SelectableOption(
            id = 7,
            text = "word8",
        ),
    )

    Column(
        Modifier
            .background(Color.White)
            .fillMaxSize()
            .padding(16.dp)) {

        SentenceBuilder(
            options = options,
            onItemPress = {},
            onValueChange = {})
    }
}

/**
 * Arranges the ruled sentence area, the option row and the chip overlay in one root Box. Every
 * position is stored relative to that Box. requestToReset sends every word back to the pool.
 * draggable is handed to the touch filter. relocateOnDrop chooses how FlowRow row counts resize
 * the ruled area. onValueChange receives the selected texts ordered by selectedTime.
 */
@Composable
fun SentenceBuilder(
    modifier: Modifier = Modifier,
    containerModifier: Modifier = Modifier,
    optionsModifier: Modifier = Modifier,
    requestToReset: Boolean = false,
    draggable:Boolean = true,
    style: TextStyle = MainTheme.typography.enBody,
    options: List<SelectableOption>,
    mainAxisAlignment: MainAxisAlignment = MainAxisAlignment.Center,
    crossAxisAlignment: FlowCrossAxisAlignment = FlowCrossAxisAlignment.Center,
    borderColor: Color = MainTheme.colors.border,
    shuffleOptions: Boolean = false,
    layoutDirection: LayoutDirection = LayoutDirection.Ltr,
    relocateOnDrop: Boolean = true,
    onItemPress: (SelectableOption) -> Unit,
    onValueChange: (List<String>) -> Unit
) {
    var rowCount by remember {
        mutableStateOf(2)
    }
    // Each row adds 70dp plus 2dp, so 2 rows give 144dp and 3 rows give 216dp.
    val rowHeight = (70 * rowCount).dp + Dp(rowCount * 2f)

    // Keyed on options, so a new list is shuffled again and replaces the old one. The same list
    // keeps its first shuffled order across recompositions.
    var optionsState by rememberSaveable(options) {
        mutableStateOf(if (shuffleOptions) options.shuffled() else options)
    }
    // One DraggingState per option, built from the shuffled order. Because it is keyed on options,
    // the list instance stays the same until options change, which keeps the dragAndDrop remember
    // below stable.
    val selectionState = rememberSaveable(options) {
        optionsState.map { option ->
            DraggingState().apply { selectableOption = option }
        }.toList()
    }
    // Passed as the State object itself, so the handler reads bounds that later layout passes
    // write. rootOffset holds the builder's top-left in root coordinates.
    var boundsState = remember { mutableStateOf(Rect.Zero) }
    var rootOffset by remember { mutableStateOf(Offset.Zero) }


    // Runs when requestToReset changes, and resets only when the new value is true. A caller must
    // set it back to false before another true will trigger a second reset.
    LaunchedEffect(requestToReset) {
        if (requestToReset) {
            selectionState.forEach {
                it.state = SelectionState.UnSelected
                it.position = it.home
            }
            // Reports the selection after every state was set to UnSelected and sent back to its
            // home rect.
            onValueChange(getSelectedList(selectionState))
        }
    }
    // Rebuilt when the selectionState list or the callbacks change, so the handler works on the
    // shown items and calls the current callbacks. rootOffset is passed as a lambda so the handler
    // always reads the latest value.
    val dragAndDrop = remember(selectionState, onItemPress, onValueChange) {
        DragAndDropsWithOption(
            RequestDisallowInterceptTouchEvent(),
            { rootOffset },
            selectionState,
            boundsState,
            onItemPress,
            { onValueChange(getSelectedList(selectionState)) },
        )
    }
    // The root offset is refreshed on every layout pass, and the lambda given to the handler reads
    // it from there.
    val rootModifier =
        Modifier
            .fillMaxWidth()
            .onGloballyPositioned { rootOffset = it.localToRoot(Offset.Zero) }
            .pointerInteropFilter (
                draggable,
                dragAndDrop
            )
    Box(modifier = rootModifier){
        // The height tweens to rowHeight over 400ms.
        val offset = animateDpAsState(targetValue = rowHeight, tween(400))
        // While the area grows, the sentence is pushed down by half the remaining gap. For
        // example, growing from 144dp with the animation at 180dp toward 216dp gives an 18dp
        // offset. While shrinking, the offset is 0.
        val sentenceOffset = if (rowHeight > offset.value) (rowHeight - offset.value) / 2 else (Dp(0f))
        Column() {
            Box(
                modifier = containerModifier
                    .height(offset.value)
                    .fillMaxWidth()
                    .onGloballyPositioned {
                        // Stores the ruled area's bounds relative to the builder root, using the
                        // imported Rect minus Offset operator. This is the drop zone the handler
                        // receives.
                        boundsState.value = it.boundsInRoot() - rootOffset
                    },
                contentAlignment = Alignment.TopCenter,
            ) {
                Column() {
                    // Draws rowCount + 1 ruled lines, each 56dp below the previous one, matching
                    // the 56dp placeholder height in CompletableSentence.
                    repeat(rowCount + 1) {
                        Spacer(Modifier.height(56.dp))
                        Box(modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(borderColor))
                    }

                }
                CompletableSentence(
                    modifier.offset(0.dp, sentenceOffset),
                    rootOffset,
                    direction = layoutDirection,
                    states = selectionState,
                    onFlowChange = { rows, itemCounts ->
                        if (relocateOnDrop) {
                            // The row count follows FlowRow with a floor of 2. For example, 3 rows
                            // set rowCount to 3, and 1 row sets it back to 2.
                            if (rows > 2 && rowCount != rows) {
                                rowCount = rows
                            } else if (rows <= 2 && rowCount != rows) {
                                rowCount = 2
                            }

                            // Unselected chips are sent home only when nothing is being dragged,
                            // so the chip under the finger is not moved.
                            if (selectionState.none { it.isDragging }) {
                                reLocateUnselectedItemsToHome(selectionState)
                            }
                        } else {
                            // In this branch the area grows to 3 rows when FlowRow reports 2 rows
                            // and a second value above 1, and returns to 2 rows on a single row.
                            // Reports of 3 or more rows leave rowCount unchanged.
                            if (rows == 2 && itemCounts > 1) {
                                if (selectionState.none { it.isDragging }) {
                                    rowCount = 3
                                    reLocateUnselectedItemsToHome(selectionState)
                                }
                            }
                            if(rows == 1){
                                if (selectionState.none { it.isDragging }) {
                                    rowCount = 2
                                    reLocateUnselectedItemsToHome(selectionState)
                                }
                            }

                        }
                    }
                )

            }

            SelectableDraggableRow(
                optionsModifier,
                style,
                borderColor,
                mainAxisAlignment,
                crossAxisAlignment,
                states = selectionState
            )
        }
        // Chips are drawn only after the first state has a non-zero home rect, because before that
        // their animation targets would start at the origin.
        if (selectionState.isNotEmpty() && selectionState.first().home != Rect.Zero) {
            Selectables(style, rootOffset, borderColor, selectionState)
        }

    }
}

/**
 * Lays out one transparent placeholder for each selected or dragging state, wrapping across rows.
 * The row starts at the End edge for Rtl and the Start edge otherwise. The reported row count goes
 * back to SentenceBuilder through onFlowChange.
 */
@Composable
fun CompletableSentence(
    modifier: Modifier = Modifier,
    parentOffset: Offset,
    direction: LayoutDirection = LayoutDirection.Ltr,
    states: List<DraggingState>,
    onFlowChange: (Int, Int) -> Unit = { _, _ -> }
) {
    FlowRow(
        modifier = modifier
            .fillMaxWidth()
            .testTag(CompletableSentenceTestTags.MAIN_SENTENCE)
            .border(
                1.dp,
                Color.Transparent,
                MainTheme.shapes.round8
            ),
        mainAxisAlignment = if (direction == LayoutDirection.Rtl) MainAxisAlignment.End else MainAxisAlignment.Start,
        mainAxisSpacing = 0.dp,
        crossAxisAlignment = FlowCrossAxisAlignment.Start,
        crossAxisSpacing = 0.dp,
        layoutDirection = direction,
        onFlowChanged = onFlowChange
    ) {
        // Sorting by selectedTime keeps the on-screen word order the same as the order
        // getSelectedList reports.
        states.sortedBy { it.selectedTime }.forEach { selectableOptionStyle ->
            if (selectableOptionStyle.isSelected || selectableOptionStyle.isDragging) {
                Box(
                    modifier = Modifier
                        .height(56.dp)
                        .padding(horizontal = 4.dp)
                        .padding(bottom = 3.dp)
                        .size(selectableOptionStyle.size)
                        .background(Color.Transparent)
                        .onGloballyPositioned {
                            // Skips the zero rect given before layout, so a state never takes the
                            // root origin as its position.
                            if (it.boundsInRoot() != Rect.Zero) {
                                // Only selected placeholders write their position. A dragging one
                                // reserves space in the flow while its position stays under the
                                // handler's control.
                                if (selectableOptionStyle.isSelected
                                ) {
                                    selectableOptionStyle.position = it.boundsInRoot() - parentOffset
                                }
                            }
                        }
                )
            }
        }
    }
}

/**
 * Draws a text chip over the builder for every state, each with its own transition on the state's
 * SelectionState. Selected chips get a border and no shadow, while other chips get a 1dp shadow.
 */
@Composable
private fun Selectables(
    style: TextStyle,
    parentOffset: Offset,
    borderColor: Color,
    states: List<DraggingState>,
) {
    fun haveDraggingItem(list: List<DraggingState>): Boolean {
        return list.any { it.isDragging }
    }

    states.forEach {
        val transition = updateTransition(targetState = it.state, "")
        val bounds by transition.animateRect(
            transitionSpec = {
                if (transition.currentState != transition.targetState || haveDraggingItem(states))
                    tween(400)
                else
                    tween(0)
            },
            ""
        ) { _ ->
            // Targets follow the item's own current state rather than the transition state
            when (it.state) {
                SelectionState.Selected -> {
                    it.position
                }
                SelectionState.Dragging -> {
                    it.position
                }
                else -> {
                    // home is kept in root coordinates, so the builder's offset is subtracted
                    // here. Selected and dragging positions are already relative to the builder.
                    val home = it.home - parentOffset
                    home
                }
            }
        }
        // The screen height in pixels, compared with the builder's top edge in root coordinates.
        val screenHeightPx = LocalConfiguration.current.screenHeightDp.dp.dpToPx()
        // A chip is drawn only when its state has a position and the builder's top is within the
        // screen height.
        if (it.position != Rect.Zero && parentOffset.y <= screenHeightPx) {
            val itemStyle =
                style.copy(textAlign = TextAlign.Center, textDirection = TextDirection.Content)
            Box(
                modifier = Modifier.offset(bounds.left.pxToDp(), bounds.top.pxToDp())
                    .sizeIn(
                        minWidth = (bounds.width.pxToDp()),
                        minHeight = (bounds.height.pxToDp())
                    )
                    .zIndex(
                        if (it.isDragging) 1f else 0f
                    )
            ) {
                // The minimum size comes from the state's size, so the chip matches the
                // placeholder CompletableSentence reserves for it.
                Text(
                    it.selectableOption.text,
                    modifier = Modifier
                        .sizeIn(
                            minWidth = (it.size.width),
                            minHeight = (it.size.height)
                        )
                        .testTag(CompletableSentenceTestTags.SELECTABLE_ITEM)
                        .shadow(
                            if (it.isSelected) 0.dp else 1.dp,
                            shape = MainTheme.shapes.round8
                        )
                        .clip(MainTheme.shapes.round5)
                        .background(MainTheme.colors.whiteFlexible)
                        .border(
                            width = if (it.isSelected) 1.dp else 0.dp,
                            if (it.isSelected) borderColor else Color.Transparent,
                            shape = MainTheme.shapes.round5
                        )
                        .align(Alignment.BottomCenter)
                        .wrapContentHeight(Alignment.CenterVertically),
                    style = itemStyle,
                )
            }
        } else {
            // Returns from Selectables itself, not from this loop iteration, so none of the later
            // states are drawn in this composition.
            return
        }
    }
}

/**
 * Returns the texts of selected states ordered by selectedTime. For example, if "to" was picked at
 * time 5 and "i" at time 2, the result is ["i", "to"]. An empty input gives an empty list.
 */
private fun getSelectedList(draggingStates: List<DraggingState>): List<String> {
    val sorted = draggingStates.sortedBy { it.selectedTime }
    return sorted.filter { it.isSelected }.map { it.selectableOption.text }
}

/**
 * Sets position back to home for every state that is not selected and not already there, leaving
 * selected words in the sentence.
 */
fun reLocateUnselectedItemsToHome(selectionState: List<DraggingState>) {
    selectionState.forEach {
        if (!it.isSelected && it.position != it.home) {
            it.position = it.home
        }
    }
}
/**
 * Tags applied through testTag to the sentence FlowRow and to each chip's Text.
 */
object CompletableSentenceTestTags {
    const val MAIN_SENTENCE = "COMPLETABLE_SENTENCE_MAIN_SENTENCE"
    const val SELECTABLE_ITEM = "COMPLETABLE_SENTENCE_SELECTABLE_ITEM"
}
