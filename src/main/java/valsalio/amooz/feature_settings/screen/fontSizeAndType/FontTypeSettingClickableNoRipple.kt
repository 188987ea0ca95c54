/*
 * Builds a click modifier for a font type item that passes the item to a callback, draws no ripple
 * and respects a shared enabled flag.
 */
package valsalio.amooz.feature_settings.screen.fontSizeAndType

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import valsalio.amooz.common.model.FontTypeModel

internal class FontTypeSettingClickableNoRipple(
    private val enabled: Boolean,
    private val onUpdateFontType: (FontTypeModel) -> Unit,
) {
    fun clickableNoRipple(
        item: FontTypeModel,
        modifier: Modifier,
    ): Modifier = modifier.composed {
        // Running inside composed, remember keeps one interaction source per call site across
        // recompositions.
        val interactionSource = remember { MutableInteractionSource() }

        // With indication null, no press feedback is drawn; when enabled is false, clicks are
        // ignored.
        clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            onClick = {
                onUpdateFontType(item)
            }
        )
    }
}
