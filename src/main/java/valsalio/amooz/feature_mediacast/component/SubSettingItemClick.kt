/*
 * Click handler that forwards its enum item to onClick only when the item model is enabled.
 */
package valsalio.amooz.feature_mediacast.component

import valsalio.amooz.feature_mediacast.model.SubSettingItemModel

class SubSettingItemClick(
    private val itemModel: SubSettingItemModel,
    private val onClick: (itemEnums: Enum<*>) -> Unit,
    private val item: Enum<*>
) : () -> Unit {
    override fun invoke() {
        if (itemModel.isEnable)
            onClick(item)
    }
}
