/*
 * Renders the allocated text of one allocatable entry as a TextItem whose deselect does nothing.
 * While the delayed dragging flag is set, the item collapses to zero width; otherwise it gets 4dp
 * of horizontal padding.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref

@Composable
fun AllocatableItem(
    isDraggingWithDelay: Ref.ObjectRef<MutableState<Boolean>>,
    allocatables: List<AllocatableCompletableSentence>,
    it: Int,
    textStyle: TextStyle,
    borderColor: Color,
    isEnabled: Boolean,
) {
    TextItem(
        modifier = if (isDraggingWithDelay.element.value) {
            Modifier.width(0.dp)
        } else {
            Modifier.padding(horizontal = 4.dp)
        },
        text = allocatables[it].allocated.value!!,
        style = textStyle,
        borderColor = borderColor,
        isEnabled = isEnabled,
        onDeSelect = EmptyItemClick,
    )
}
