/*
 * Draws one slot of a completable sentence inside a row. It first measures the selectable content
 * without constraints, then uses that width and height in one of two ways. While the item's
 * animation state reports animating, it shows an empty box of that size. Otherwise it shows the
 * allocated text, which forwards the item to onDeSelect when TextItem calls its deselect callback.
 * The function returns isEnabled unchanged.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import valsalio.amooz.common_data.log
import valsalio.amooz.feature_shared.component.completable_sentence.model.CompletableSentenceModel

@Composable
internal fun RowScope.CompletableSentenceSlot(
    isDragging: Boolean,
    isInBound: Boolean,
    isEnabled: Boolean,
    allocatables: List<AllocatableCompletableSentence>,
    index: Int,
    textStyle: TextStyle,
    borderColor: Color,
    statesOfSelectables: Map<CompletableSentenceModel.SelectableText, AnimateState>,
    item: CompletableSentenceModel.SelectableText,
    onDeSelect: (CompletableSentenceModel.SelectableText) -> Unit
): Boolean {
    // isDraggingWithDelay is updated in an effect instead of read from isDragging, so a change in
    // dragging takes effect only after the composition that caused it.
    val isDraggingWithDelay = remember { mutableStateOf(isDragging) }
    LaunchedEffect(isDragging) {
        isDraggingWithDelay.value = isDragging
    }
    MeasureUnconstrainedViewWidth(
        viewToMeasure = {
            // Measure item
            SelectableContent(allocatables, index, textStyle, borderColor, isEnabled, isDraggingWithDelay.value)
        }
    ) { wrappedItemWidth, wrappedItemHeight ->
        val state = statesOfSelectables[item]!!
        // statesOfSelectables must have an entry for item, because the non-null assertion on the
        // lookup throws if it does not.
        if (state.isAnimating.value) { // keeps the measured space while the item is animating
            Box(modifier = Modifier.size(wrappedItemWidth, wrappedItemHeight))
        } else {
            // allocatables must have an element at index, and that element's allocated value must
            // be non-null, or this branch throws.
            val indexedAllocated = allocatables[index]
            val selectableText = indexedAllocated.allocated.value!!
            // While dragging, the text is collapsed to zero width; otherwise it gets 4dp of
            // horizontal padding.
            TextItem(
                modifier = if (isDraggingWithDelay.value) Modifier.width(0.dp) else Modifier.padding(horizontal = 4.dp),
                text = selectableText,
                style = textStyle,
                borderColor = borderColor,
                isEnabled = isEnabled,
                onDeSelect = remember(this@CompletableSentenceSlot, onDeSelect, item) {
                    {
                        // The call is logged before the item is passed to onDeSelect.
                        this@CompletableSentenceSlot.log("CompletableSentence: ", tag = "CompletableSentence")
                        onDeSelect(item)
                    }
                })
        }
    }
    return isEnabled
}
