/*
 * Click handler that, for an enabled item, copies the current mediacast setting with the chosen
 * subtitle type and sends it to updateSetting.
 */
package valsalio.amooz.feature_mediacast.component

import valsalio.amooz.common.model.media.MediacastSettingModel
import valsalio.amooz.common.model.media.SubtitleType
import valsalio.amooz.feature_mediacast.model.SubSettingItemModel

class SubtitleTypeSettingClick(
    private val itemModel: SubSettingItemModel,
    private val item: Enum<*>,
    private val updateSetting: (MediacastSettingModel) -> Unit,
    private val mediacastSetting: MediacastSettingModel
) : () -> Unit {
    override fun invoke() {
        if (itemModel.isEnable) {
            // item must be a SubtitleType; any other enum throws ClassCastException here.
            val subType = item as SubtitleType
            updateSetting(
                mediacastSetting.copy(
                    subtitleType = subType
                )
            )
        }
    }
}
