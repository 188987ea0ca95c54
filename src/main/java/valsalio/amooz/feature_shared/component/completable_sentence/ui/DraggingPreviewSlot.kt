/*
 * Shows the text being dragged, or an empty Box when draggingData is null. The second value of the
 * pair can be an AllocatableCompletableSentence, whose allocated value must be non-null, or a
 * SelectableText. Any other type fails the cast. The Float value is never read here.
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
internal fun DraggingPreviewSlot(
    draggingData: Pair<Float, Any>?,
    textStyle: TextStyle,
    borderColor: Color,
    isEnabled: Boolean,
) {
    if (draggingData != null) {
        // An AllocatableCompletableSentence is unwrapped to its allocated text, and anything else
        // is cast directly to SelectableText.
        val selectableText = if (draggingData.second is AllocatableCompletableSentence) {
            (draggingData.second as AllocatableCompletableSentence).allocated.value!!
        } else {
            draggingData.second as CompletableSentenceModel.SelectableText
        }
        // An empty trailing lambda is passed, so the preview does nothing when TextItem invokes
        // it.
        TextItem(
            modifier = Modifier.padding(horizontal = 4.dp),
            text = selectableText,
            style = textStyle,
            borderColor = borderColor,
            isEnabled = isEnabled
        ) {}
    } else {
        Box(content = {})
    }
}
