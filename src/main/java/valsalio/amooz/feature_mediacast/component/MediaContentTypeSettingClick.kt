/*
 * Click handler that, for an enabled item, swaps the chosen media content type into the current
 * mediacast setting and hands the result to updateSetting; disabled items do nothing.
 */
package valsalio.amooz.feature_mediacast.component

import valsalio.amooz.common.model.media.MediaContentType
import valsalio.amooz.common.model.media.MediacastSettingModel
import valsalio.amooz.feature_mediacast.model.SubSettingItemModel

class MediaContentTypeSettingClick(
    private val itemModel: SubSettingItemModel,
    private val item: Enum<*>,
    private val updateSetting: (MediacastSettingModel) -> Unit,
    private val mediacastSetting: MediacastSettingModel
) : () -> Unit {
    override fun invoke() {
        if (itemModel.isEnable) {
            // item must be a MediaContentType; any other enum throws ClassCastException.
            val subType = item as MediaContentType
            updateSetting(
                mediacastSetting.copy(
                    mediaContentType = subType
                )
            )
        }
    }
}
