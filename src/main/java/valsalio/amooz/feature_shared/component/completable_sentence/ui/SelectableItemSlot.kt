/*
 * Sizes a SelectableItemBox to its text. The Text passed for measuring uses the same 8.dp padding
 * and textStyle as the chip, and the width and height handed to content become the slot's size.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import valsalio.amooz.feature_shared.component.completable_sentence.model.CompletableSentenceModel

@Composable
@Suppress("MagicNumber")
internal fun SelectableItemSlot(
    isDragging: Boolean,
    isFloating: Boolean,
    isEnabled: Boolean,
    isSelected: Boolean,
    item: CompletableSentenceModel.SelectableText,
    textStyle: TextStyle,
    borderColor: Color,
    states: Map<CompletableSentenceModel.SelectableText, AnimateState>,
    onItemClick: (CompletableSentenceModel.SelectableText) -> Unit
): Boolean {
    MeasureUnconstrainedViewWidth(
        viewToMeasure = {
            Text(
                item.text,
                modifier = Modifier.padding(8.dp),
                style = textStyle
            )
        },
        content = { width, height ->
            SelectableItemBox(
                width = width,
                height = height,
                borderColor = borderColor,
                isSelected = isSelected,
                isEnabled = isEnabled,
                states = states,
                item = item,
                onItemClick = onItemClick,
                isDragging = isDragging,
                textStyle = textStyle,
                isFloating = isFloating
            )
        }
    )
    // The result depends only on isEnabled and isSelected, not on the measurement. It is true for
    // an enabled, unselected item, and false once the item is selected or while it is disabled.
    return isEnabled && isSelected.not()
}
