/*
 * Lays out the filled words of a completable sentence, one Row per word, and shows a preview of
 * the dragged word next to the word at the current drop position. Each Row reports its global
 * placement through a CompletableSentenceRectUpdater built from flowState and the row index. Each
 * word is wrapped in a DragTarget whose position goes to statesOfSelectables through
 * SelectableItemPositionRecorder. The drop index and the half flag are read from MutableStates, so
 * changing them outside this class recomposes the row with the preview moved.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import valsalio.amooz.feature_shared.component.completable_sentence.model.CompletableSentenceModel
import valsalio.amooz.feature_shared.component.completable_sentence.ui.dragaddrop.DragTarget

/**
 * filledList and allocatables are read at the same index: the word at index i is dragged carrying
 * allocatables[i]. allocatables must therefore be at least as long as filledList, or the lookup
 * throws.
 */
internal class CompletableSentenceItemsRow(
    val filledList: List<CompletableSentenceModel.SelectableText>,
    val flowState: SnapshotStateMap<Int, Rect>,
    val droppingPosition: MutableState<Int>,
    val allocatables: List<AllocatableCompletableSentence>,
    val isInSecondHalf: MutableState<Boolean>,
    val draggingData: Pair<Float, Any>,
    val textStyle: TextStyle,
    val borderColor: Long,
    val isEnabled: Boolean,
    val statesOfSelectables: Map<CompletableSentenceModel.SelectableText, AnimateState>,
    val onDeSelect: (CompletableSentenceModel.SelectableText) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Show placeholder if list is empty
        if (filledList.isEmpty()) {
            // With no words the row would have no height, so this 1dp by 56dp box keeps it 56dp
            // tall. The loop below then draws nothing, since there is no early return.
            Box(
                modifier = Modifier
                    .size(
                        width = 1.dp,
                        height = 56.dp,
                    )
            )
        }
        // remember is keyed on flowState and index, so one updater is reused per row across
        // recompositions and is rebuilt only when the map or the index changes.
        filledList.forEachIndexed { index, item ->
            Row(
                modifier = Modifier.onGloballyPositioned(
                    remember(flowState, index) {
                        CompletableSentenceRectUpdater(
                            flowState = flowState,
                            index = index,
                        )
                    }
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // First half drop preview
                if (index == droppingPosition.value && !isInSecondHalf.value) {
                    // Preview before the word: with droppingPosition 2 and isInSecondHalf false,
                    // the dragged word is measured ahead of word 2. With isInSecondHalf true it
                    // goes after word 2 instead.
                    MeasureUnconstrainedViewWidth(
                        viewToMeasure = {
                            (draggingData.second as? CompletableSentenceModel.SelectableText)?.let {
                                SelectableItemText(
                                    item = it,
                                    textStyle = textStyle,
                                )()
                            }
                        },
                        content = { _, _ -> },
                    )
                }

                // The payload is the pair of 1 and this index's allocatable. The content also
                // receives this RowScope so that it lays out inside the word's Row.
                DragTarget(
                    dataToDrop = 1 to allocatables[index],
                    modifier = Modifier.onGloballyPositioned(
                        SelectableItemPositionRecorder(
                            states = statesOfSelectables,
                            item = item,
                        )
                    ),
                    content = SelectableItemDragContent(
                        isEnabled = isEnabled,
                        allocatables = allocatables,
                        index = index,
                        textStyle = textStyle,
                        borderColor = borderColor,
                        statesOfSelectables = statesOfSelectables,
                        item = item,
                        rowScope = this,
                        onDeSelect = onDeSelect,
                    ),
                )

                // Second half drop preview
                if (index == droppingPosition.value && isInSecondHalf.value) {
                    // This is the same preview as above, placed after the word when isInSecondHalf
                    // is true.
                    MeasureUnconstrainedViewWidth(
                        viewToMeasure = {
                            (draggingData.second as? CompletableSentenceModel.SelectableText)?.let {
                                SelectableItemText(
                                    item = it,
                                    textStyle = textStyle,
                                )()
                            }
                        },
                        content = { _, _ -> },
                    )
                }
            }
        }
    }
}
