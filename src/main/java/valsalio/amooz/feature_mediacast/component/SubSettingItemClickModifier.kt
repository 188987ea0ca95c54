/*
 * Builds a ripple-free clickable modifier for a generic sub-setting item, routing clicks through
 * SubSettingItemClick to onClick.
 */
package valsalio.amooz.feature_mediacast.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import valsalio.amooz.feature_mediacast.model.SubSettingItemModel

class SubSettingItemClickModifier(
    private val enabled: Boolean,
    private val itemModel: SubSettingItemModel,
    private val onClick: (itemEnums: Enum<*>) -> Unit,
    private val item: Enum<*>
) {


    /**
     * enabled blocks the click entirely, and SubSettingItemClick checks itemModel.isEnable again
     * before calling onClick.
     */
    @Composable
    fun Modifier.noRippleClickable() = this.clickable(
        interactionSource = remember {
            // remember holds one interaction source across recompositions.
            MutableInteractionSource()
        },
        indication = null,
        enabled = enabled,
        onClick = SubSettingItemClick(itemModel, onClick, item),
    )
}
