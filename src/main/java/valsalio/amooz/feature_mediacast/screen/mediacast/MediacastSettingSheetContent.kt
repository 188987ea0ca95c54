/*
 * Adapts the mediacast screen state into the inputs of the setting sheet, passing all three
 * callbacks straight through.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import androidx.compose.runtime.Composable
import valsalio.amooz.common.model.media.MediacastSettingModel
import valsalio.amooz.feature_mediacast.component.MediacastSettingSheet

@Composable
fun MediacastSettingSheetContent(
    state: MediacastScreenState,
    updateSetting: (MediacastSettingModel) -> Unit,
    showSelectMode: () -> Unit,
    closeBottomSheet: () -> Unit
) {
    // A missing title becomes an empty string, and video or audio counts as enabled only when the
    // state holds a non-null value for it.
    MediacastSettingSheet(
        title = state.mediacastTitle ?: "",
        mediacastSetting = state.mediacastSetting,
        updateSetting = updateSetting,
        showSelectMode = showSelectMode,
        isVideoEnabled = state.video != null,
        isAudioEnabled = state.audio != null,
        closeBottomSheet = closeBottomSheet
    )
}
