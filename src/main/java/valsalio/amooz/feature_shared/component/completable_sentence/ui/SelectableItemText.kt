/*
 * Draws one word as Text in the given style with 8dp padding. The items row also uses it to
 * measure the dragged word for the drop preview.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import valsalio.amooz.feature_shared.component.completable_sentence.model.CompletableSentenceModel

internal class SelectableItemText(
    private val item: CompletableSentenceModel.SelectableText,
    private val textStyle: TextStyle,
) {
    @Composable
    operator fun invoke() {
        // The padding counts toward measured size, so the width includes 16dp of horizontal
        // padding.
        Text(
            text = item.text,
            modifier = Modifier.padding(8.dp),
            style = textStyle
        )
    }
}
