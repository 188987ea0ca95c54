/*
 * Click handler that, for an enabled item, copies the current mediacast setting with the chosen
 * repeat mode and sends it to updateSetting.
 */
package valsalio.amooz.feature_mediacast.component

import valsalio.amooz.common.model.media.MediacastSettingModel
import valsalio.amooz.common_domain.model.RepeatMode
import valsalio.amooz.feature_mediacast.model.SubSettingItemModel

class RepeatModeSettingClick(
    private val itemModel: SubSettingItemModel,
    private val item: Enum<*>,
    private val updateSetting: (MediacastSettingModel) -> Unit,
    private val mediacastSetting: MediacastSettingModel
) : () -> Unit {
    override fun invoke() {
        if (itemModel.isEnable) {
            // item must be a RepeatMode; any other enum throws ClassCastException here.
            val repeatMode = item as RepeatMode
            updateSetting(
                mediacastSetting.copy(
                    repeatMode = repeatMode
                )
            )
        }
    }
}
