/*
 * Draws the item being dragged. When drag data exists, its payload is resolved to a SelectableText
 * and shown as a padded TextItem with a no-op deselect. With no drag data, an empty Box is emitted
 * instead.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import valsalio.amooz.feature_shared.component.completable_sentence.model.CompletableSentenceModel

@Composable
fun DraggingItem(
    draggingData: Pair<Float, Any?>?,
    textStyle: TextStyle,
    borderColor: Color,
    isEnabled: Boolean,
) {
    if (draggingData != null){
        val data = draggingData.second
        // The payload is either an AllocatableCompletableSentence with a non-null allocated value,
        // or it must be a SelectableText; anything else makes the cast throw.
        val selectableText = if (data is AllocatableCompletableSentence){
            data.allocated.value!!
        }else{
            data as CompletableSentenceModel.SelectableText
        }

        TextItem(
            modifier = Modifier.padding(horizontal = 4.dp),
            text = selectableText,
            style = textStyle,
            borderColor = borderColor,
            isEnabled = isEnabled,
            onDeSelect = NoOpAction
        )
    }else{
        Box {}
    }
}
