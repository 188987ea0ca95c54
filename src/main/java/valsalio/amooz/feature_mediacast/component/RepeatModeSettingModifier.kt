/*
 * Builds a ripple-free clickable modifier for a repeat mode option, routing clicks to
 * RepeatModeSettingClick.
 */
package valsalio.amooz.feature_mediacast.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import valsalio.amooz.common.model.media.MediacastSettingModel
import valsalio.amooz.feature_mediacast.model.SubSettingItemModel

class RepeatModeSettingModifier(
    private val enabled: Boolean,
    private val itemModel: SubSettingItemModel,
    private val item: Enum<*>,
    private val updateSetting: (MediacastSettingModel) -> Unit,
    private val mediacastSetting: MediacastSettingModel
) {
    /**
     * The click handler copies from the mediacastSetting held by this instance, so the update is
     * built from that value rather than any later one.
     */
    @Composable
fun Modifier.noRippleClickable() = this.clickable(
    interactionSource = remember {
        // Kept across recompositions by remember; indication = null below removes the ripple.
        MutableInteractionSource()
    },
    indication = null,
    enabled = enabled,
    onClick = RepeatModeSettingClick(itemModel, item, updateSetting, mediacastSetting),
)
}
