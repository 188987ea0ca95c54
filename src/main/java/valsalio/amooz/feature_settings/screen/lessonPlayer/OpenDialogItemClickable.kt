/*
 * Builds a click modifier for one option in a selection dialog: a click passes that option's enum
 * value to the selection callback and then closes the dialog.
 */
package valsalio.amooz.feature_settings.screen.lessonPlayer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class OpenDialogItemClickable(
    private val enabled: Boolean,
    private val onSelectedItem: (Enum<*>) -> Unit,
    private val enumValue: Enum<*>,
    private val dismissDialog: () -> Unit,
) {
    // Click handling without a ripple indication
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Remembered so the same interaction source is kept across recompositions of this item.
        val mutableInteractionSource = remember { MutableInteractionSource() }
        // When enabled is false, clicks are ignored and neither callback runs.
        return modifier.clickable(
            interactionSource = mutableInteractionSource,
            indication = null,
            enabled = enabled,
            onClick = {
                onSelectedItem(enumValue)
                dismissDialog()
            },
        )
    }
}
