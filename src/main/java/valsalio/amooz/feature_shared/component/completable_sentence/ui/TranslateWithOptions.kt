/*
 * Builds a fill-in-the-sentence exercise in Compose. A pool of option chips sits below a lined
 * sentence area, and chips are placed in the sentence by tapping or dragging, reordered by
 * dragging, and removed by tapping. TranslateWithOptions keeps the answer as a list held in state.
 * Each tap or drop callback replaces that list with a new copy, mirrors it into the allocatable
 * slots through updateBy, and passes the chip texts to onItemPositioned, clearing the answer when
 * that returns true. TransientWithOptionsContainer stacks the sentence area over the pool,
 * CompletableSentence turns the pointer position into an insertion index and picks the drop
 * callback, and TextItem draws every chip.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_data.log
import valsalio.amooz.feature_shared.component.completable_sentence.model.CompletableSentenceModel
import valsalio.amooz.feature_shared.component.completable_sentence.ui.dragaddrop.DragTarget
import valsalio.amooz.feature_shared.component.completable_sentence.ui.dragaddrop.DropTarget
import valsalio.amooz.feature_shared.component.flow_layout.FlowCrossAxisAlignment
import valsalio.amooz.feature_shared.component.flow_layout.FlowRow
import valsalio.amooz.feature_shared.component.flow_layout.MainAxisAlignment

/**
 * Every callback below follows the same three steps. It replaces filledList with a new copy so the
 * state write is observed, launches updateBy to mirror the list into displayedSentence, then
 * passes the texts in answer order to onItemPositioned and empties the answer when that returns
 * true.
 */
@Deprecated(" use CompleteSentenceWithOptions")
@Composable
fun TranslateWithOptions(
    modifier: Modifier = Modifier,
    sentenceModifier: Modifier = Modifier,
    selectableAreaModifier: Modifier = Modifier,
    requestToReset: Boolean = false,
    isEnabled: Boolean = true,
    textStyle: TextStyle = MainTheme.typography.faBody,
    options: List<CompletableSentenceModel.SelectableText>,
    selectableMainAxisAlignment: MainAxisAlignment = MainAxisAlignment.Center,
    selectableCrossAxisAlignment: FlowCrossAxisAlignment = FlowCrossAxisAlignment.Center,
    borderColor: Color = MainTheme.colors.border,
    shuffledOptions: Boolean = false,
    layoutDirection: LayoutDirection = LayoutDirection.Ltr,
    onItemTintClick: (CompletableSentenceModel) -> Unit,
    onItemPositioned: (List<String>) -> Boolean,
) {
    // The pool order, and any shuffle, are fixed on first composition by a keyless remember. Later
    // changes to options or shuffledOptions do not reach an instance already on screen.
    val selectableTextForDraggable = remember {
        buildList {
            if (shuffledOptions)
                options.shuffled().forEach { add(it) }
            else
                options.forEach { add(it) }
        }
    }
    // One slot is made per option, each starting as an empty MainText. This lets updateBy find an
    // index for every answer position as long as the answer holds only distinct options.
    val displayedSentence = remember {
        ArrayList<AllocatableCompletableSentence>().apply {
            selectableTextForDraggable.forEachIndexed { _, _ ->
                this.add(
                    AllocatableCompletableSentence(
                        CompletableSentenceModel.MainText("", false)
                    )
                )
            }
        }
    }
    // Keeps the pool next to the answer so the container can tell which pool chips are already
    // used.
    val filledListState = remember {
        mutableStateOf(
            TransientWithOptionsState(
                filledList = mutableListOf(),
                selectableTextForDraggable = selectableTextForDraggable
            )
        )
    }
    // While the flag stays true, every recomposition empties the answer again.
    if (requestToReset) filledListState.value = filledListState.value.copy(filledList = mutableListOf())
    val scope = rememberCoroutineScope()

    TransientWithOptionsContainer(
        modifier = modifier,
        sentenceModifier = sentenceModifier,
        selectableAreaModifier = selectableAreaModifier,
        layoutDirection = layoutDirection,
        textStyle = textStyle,
        state = filledListState.value,
        allocatables = displayedSentence,
        selectableMainAxisAlignment = selectableMainAxisAlignment,
        selectableCrossAxisAlignment = selectableCrossAxisAlignment,
        borderColor = borderColor,
        isEnabled = isEnabled,
        onDeSelect = { item ->
            item.log(item.text, tag = "onDeSelect")
            filledListState.value = filledListState.value.copy(
                filledList = filledListState.value.filledList.minus(item).toMutableList()
            )
            scope.launch {
                // Runs in the remembered scope, and the lambda reads filledListState when the
                // coroutine runs, not a value captured at launch.
                displayedSentence.updateBy(filledListState.value.filledList)
            }
            if (onItemPositioned(findPositionedItems(filledListState.value.filledList))) {
                // A true result empties the answer, which also re-enables every pool chip because
                // none of them is in filledList any more.
                filledListState.value = filledListState.value.copy(
                    filledList = mutableListOf()
                )
            }
        },
        onItemDropped = { index, item ->
            item.text.log(item.text, tag = "onItemDropped")
            if (filledListState.value.filledList.contains(item)) return@TransientWithOptionsContainer
            if (index == -1) return@TransientWithOptionsContainer
            filledListState.value = filledListState.value.copy(
                filledList = filledListState.value.filledList.toMutableList().also { list ->
                    list.add(index, item)
                }
            )
            scope.launch {
                // At this point a pool chip has been inserted at the index computed by
                // CompletableSentence, with duplicates and an index of -1 rejected above. For
                // example, dropping D at index 1 into [A, B] gives [A, D, B].
                displayedSentence.updateBy(filledListState.value.filledList)
            }
            if (onItemPositioned(findPositionedItems(filledListState.value.filledList))) {
                filledListState.value = filledListState.value.copy(
                    filledList = mutableListOf()
                )
            }
        },
        onItemDroppedS = { target, item ->
            target.log("$target ${item.text}", tag = "onItemDroppedS")
            val originIndex = filledListState.value.filledList.indexOf(item)
            if (target == originIndex) return@TransientWithOptionsContainer
            filledListState.value = filledListState.value.copy(
                filledList = filledListState.value.filledList.minus(item).toMutableList().also { list ->
                    val index = if (target > originIndex) target - 1 else target
                    // Removing the item first shifts later positions left by one, so a target
                    // after the origin is decreased. Moving A from index 0 of [A, B, C] to target
                    // 2 (before C) leaves [B, C] and inserts at 1, giving [B, A, C]. Target 3
                    // gives [B, C, A].
                    list.add(index, item)
                }
            )
            scope.launch {
                displayedSentence.updateBy(filledListState.value.filledList)
            }
            if (onItemPositioned(findPositionedItems(filledListState.value.filledList))) {
                filledListState.value = filledListState.value.copy(
                    filledList = mutableListOf()
                )
            }
        },
        onItemClick = { item ->
            item.log(item.text, tag = "onItemClick")
            filledListState.value = filledListState.value.copy(
                filledList = filledListState.value.filledList.plus(item).toMutableList()
            )
            scope.launch {
                // A tap appends to the end. No duplicate check is made here because a pool chip
                // already in the answer is drawn disabled and ignores taps.
                displayedSentence.updateBy(filledListState.value.filledList)
            }

            if (onItemPositioned(findPositionedItems(filledListState.value.filledList))) {
                filledListState.value = filledListState.value.copy(
                    filledList = mutableListOf()
                )
            }
        },
    )
}


/**
 * Lays out the whole pool in a wrapping row, 8dp apart horizontally and 16dp between lines. Used
 * chips stay in place and are only disabled. Each chip is also a drag source with payload index 0,
 * which CompletableSentence never reads because it tells an insert from a move by membership in
 * filledList.
 */
@Composable
private fun SelectableDraggableRow(
    modifier: Modifier = Modifier,
    textStyle: TextStyle,
    borderColor: Color,
    mainAxisAlignment: MainAxisAlignment,
    crossAxisAlignment: FlowCrossAxisAlignment,
    filledList: List<CompletableSentenceModel.SelectableText>,
    selectableTextForDraggable: List<CompletableSentenceModel.SelectableText>,
    isEnabled: Boolean,
    states: Map<CompletableSentenceModel.SelectableText, AnimateState>,
    onDeSelect: (CompletableSentenceModel.SelectableText)-> Unit,
    onItemClick: (CompletableSentenceModel.SelectableText) -> Unit,
    ){
    FlowRow(
        modifier = modifier.testTag("COMPLETABLE_SENTENCE_SELECTABLE_SENTENCE"),
        mainAxisAlignment = mainAxisAlignment,
        mainAxisSpacing = 8.dp,
        crossAxisAlignment = crossAxisAlignment,
        crossAxisSpacing = 16.dp,
    ) {
        selectableTextForDraggable.forEach { item ->
            val have = filledList.contains(item)
            DragTarget(
                modifier = Modifier,
                dragData = Pair(0, item),
            ) { _, _ ->
                TextItem(
                    modifier = Modifier,
                    text = item,
                    style = textStyle,
                    borderColor = borderColor,
                    isEnabled = isEnabled && !have,
                    onDeSelect = {
                        onItemClick(item)
                    }
                )
            }
        }
    }
}

/**
 * Draws one chip inside a fixed 56dp-tall box, matching the 56dp row height of the lined sentence
 * area. The chip sits 4dp above the bottom, so in the sentence it rests just above a divider line.
 */
@Composable
internal fun TextItem(
    modifier: Modifier,
    text: CompletableSentenceModel.SelectableText,
    style: TextStyle,
    borderColor: Color,
    isEnabled: Boolean,
    onDeSelect: () -> Unit
){
    Box(
        modifier = modifier.height(56.dp)
    ) {
        Box(
            modifier = Modifier
                .padding(bottom = 4.dp)
                .align(Alignment.BottomCenter)
        ) {
            // Clip comes before clickable so the press feedback takes the rounded shape. Padding
            // comes last so the 8dp lies inside the border.
            Text(
                modifier = Modifier
                    .align(Alignment.Center)
                    .testTag("COMPLETABLE_SENTENCE_DESELECTABLE_ITEM")
                    .clip(MainTheme.shapes.round8)
                    .clickable {
                        // isEnabled is checked at tap time rather than disabling clickable, so a
                        // disabled chip simply skips the callback.
                        if (isEnabled) onDeSelect()
                    }
                    .background(Color.White)
                    .border(
                        width = 1.dp,
                        color = borderColor,
                        shape = MainTheme.shapes.round8
                    )
                    .padding(8.dp),
                text = text.text,
                style = style.copy(textAlign = TextAlign.Center)
            )
        }
    }
}

/**
 * Holds no answer state of its own. Every change leaves through the four callbacks and comes back
 * as a new state from the caller.
 */
@Composable
fun TransientWithOptionsContainer(
    modifier: Modifier = Modifier,
    sentenceModifier: Modifier = Modifier,
    selectableAreaModifier: Modifier = Modifier,
    layoutDirection: LayoutDirection = LayoutDirection.Ltr,
    textStyle: TextStyle = TextStyle(
        color = MainTheme.colors.blackFix,
        fontSize = 16.sp,
    ),
    state: TransientWithOptionsState,
    allocatables: List<AllocatableCompletableSentence>,
    selectableMainAxisAlignment: MainAxisAlignment = MainAxisAlignment.Center,
    selectableCrossAxisAlignment: FlowCrossAxisAlignment = FlowCrossAxisAlignment.Center,
    borderColor: Color = MainTheme.colors.border,
    isEnabled: Boolean = true,
    onDeSelect: (CompletableSentenceModel.SelectableText) -> Unit,
    onItemDropped: (Int, CompletableSentenceModel.SelectableText) -> Unit,
    onItemDroppedS: (Int, CompletableSentenceModel.SelectableText) -> Unit,
    onItemClick: (CompletableSentenceModel.SelectableText) -> Unit,
) {
    // One AnimateState per pool chip, built once from the first state's pool and handed to both
    // the sentence and the pool.
    val selectableItemsStates = remember {
        buildMap {
            state.selectableTextForDraggable.forEach {
                put(it, AnimateState(mutableStateOf(false), Offset.Zero))
            }
        }
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Worked sizes: 112dp / 56dp gives borderCount 2. The box is then 112 + 56 + 4 = 172dp
        // tall, and the divider column draws three 56dp rows, each closed by a 1dp line, for 171dp
        // in all.
        val sentenceHeight = 112.dp
        val rowWith = 56
        val borderCount = (sentenceHeight / rowWith.dp).toInt()
        Box(
            modifier = sentenceModifier
                .height(sentenceHeight + rowWith.dp + (borderCount * 2).dp)
                .fillMaxWidth()
        ) {
            Column {
                // one divider line under each row of the sentence area
                repeat(borderCount + 1){
                    Spacer(
                        Modifier.height(rowWith.dp)
                    )
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(borderColor)
                    )
                }
            }
            // Drawn after the divider column and from the same top-left origin, so the sentence
            // chips lie on top of the lines.
            CompletableSentence(
                direction = layoutDirection,
                textStyle = textStyle,
                borderColor = borderColor,
                filledList = state.filledList,
                allocatables = allocatables,
                statesOfSelectables = selectableItemsStates,
                isEnabled = isEnabled,
                onDeSelect = onDeSelect,
                onItemDropped = onItemDropped,
                onItemDroppedS = onItemDroppedS,
            )
        }
        SelectableDraggableRow(
            modifier = selectableAreaModifier,
            textStyle = textStyle,
            borderColor = borderColor,
            mainAxisAlignment = selectableMainAxisAlignment,
            crossAxisAlignment = selectableCrossAxisAlignment,
            filledList = state.filledList,
            selectableTextForDraggable = state.selectableTextForDraggable,
            isEnabled = isEnabled,
            states = selectableItemsStates,
            onDeSelect = onDeSelect,
            onItemClick = onItemClick
        )
    }
}

/**
 * Turns a drag over the sentence into an insertion index. When the drop arrives, it calls
 * onItemDroppedS for a chip already in filledList (a move) or onItemDropped for a pool chip (an
 * insert).
 */
@Composable
fun CompletableSentence(
    modifier: Modifier = Modifier,
    direction: LayoutDirection = LayoutDirection.Ltr,
    textStyle: TextStyle,
    borderColor: Color,
    filledList: List<CompletableSentenceModel.SelectableText>,
    allocatables: List<AllocatableCompletableSentence>,
    statesOfSelectables: Map<CompletableSentenceModel.SelectableText, AnimateState>,
    isEnabled: Boolean,
    onDeSelect: (CompletableSentenceModel.SelectableText) -> Unit,
    onItemDropped: (Int, CompletableSentenceModel.SelectableText) -> Unit,
    onItemDroppedS: (Int, CompletableSentenceModel.SelectableText) -> Unit,
){
    DropTarget(
        modifier = Modifier.fillMaxSize(),
    ) { isInBound, dropData, dragPosition, dragData ->
        val targetMainAxisBounds = remember { mutableStateMapOf<Int, Rect>() }
        var isNearerToStart by remember { mutableStateOf(false) }
        val targetMainAxisIndex = remember { mutableStateOf(-1) }

        // While no drop is pending, the index is recomputed from the pointer on each composition,
        // starting from filledList.size, which means append. Once dropData is set this block is
        // skipped, so the effect below uses the last index seen during the drag.
        if (dropData == null) {
            targetMainAxisIndex.value = filledList.size
            isNearerToStart = direction == LayoutDirection.Rtl
            // Bounds are in window coordinates and keyed by chip position. Keys at or past
            // filledList.size are left over from a longer earlier list and are ignored.
            targetMainAxisBounds.forEach { (key, bounds) ->
                if (key < filledList.size && bounds.contains(dragPosition)) {
                    // True when the pointer is right of the hovered item's horizontal middle. With
                    // no item under the pointer, it is set so that nothing is added to the index.
                    isNearerToStart = dragPosition.x > (bounds.right + bounds.left) / 2
                    targetMainAxisIndex.value = key
                }
            }
        }

        // insert after the hovered item when the pointer is past its middle in reading order
        val index =
            targetMainAxisIndex.value + if (if (direction == LayoutDirection.Rtl) isNearerToStart else !isNearerToStart) 0 else 1
        // Keyed on whether a drop is pending, so it fires when dropData becomes non-null and
        // again, doing nothing, when it is cleared. Example in Ltr: the left half of chip 1 gives
        // 1 + 0 = 1, the right half gives 2; in Rtl the halves swap.
        LaunchedEffect(dropData != null){
            if (dropData != null && isInBound){
                // Expects the drag payload to carry a SelectableText as its second value, as both
                // drag sources in this file do.
                val item = dropData.second as CompletableSentenceModel.SelectableText
                if (filledList.contains(item)) onItemDroppedS(index, item)
                else onItemDropped(index, item)
            }
        }
        FlowRow(
            modifier = modifier
                .fillMaxWidth()
                .testTag("COMPLETABLE_SENTENCE_MAIN_SENTENCE")
                .border(width = 1.dp, color = Color.Transparent, shape = MainTheme.shapes.round8),
            mainAxisAlignment =
                if (direction == LayoutDirection.Rtl) MainAxisAlignment.End else MainAxisAlignment.Start,
            mainAxisSpacing = 0.dp,
            crossAxisAlignment = FlowCrossAxisAlignment.Start,
            crossAxisSpacing = 0.dp,
            layoutDirection = direction
        ) {
            filledList.forEachIndexed { itemIndex, item ->
                DragTarget(
                    modifier = Modifier.onGloballyPositioned {
                        // Records each chip's window bounds under its current index, feeding the
                        // hit test above on a later composition.
                        targetMainAxisBounds[itemIndex] = it.boundsInWindow()
                    },
                    dragData = Pair(itemIndex, item),
                ) { _, _ ->
                    TextItem(
                        modifier = Modifier,
                        text = item,
                        style = textStyle,
                        borderColor = borderColor,
                        isEnabled = isEnabled,
                        onDeSelect = {
                            onDeSelect(item)
                        }
                    )
                }
            }
        }
    }
}

/**
 * Writes the answer into the slots in order, under the shared lock. The receiver needs at least as
 * many slots as filledList has items, and slots past the answer's length keep whatever they held
 * before.
 */
internal suspend fun ArrayList<AllocatableCompletableSentence>.updateBy(
    filledList: List<CompletableSentenceModel.SelectableText>
) {
    mutex.withLock {
        filledList.forEachIndexed { index, item ->
            this[index].allocated.value = item
        }
    }
}
/**
 * A single lock for the whole file, so updates from every instance are serialized, not only those
 * on the same list.
 */
private val mutex = Mutex()

/**
 * Reduces the answer to its texts in answer order, the form onItemPositioned receives.
 */
fun findPositionedItems(filledList: List<CompletableSentenceModel.SelectableText>): List<String> {
    return filledList.map {
        it.text
    }
}
