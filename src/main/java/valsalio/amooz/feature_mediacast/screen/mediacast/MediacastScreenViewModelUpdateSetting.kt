/*
 * Applies a changed mediacast setting. A new content type toggles audio/video, keeps the player
 * position and resets the first-seek flag. A new repeat mode raises an event. The setting is then
 * loaded and saved.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import valsalio.amooz.common.model.media.MediacastSettingModel

suspend fun MediacastScreenViewModel.updateSetting(setting: MediacastSettingModel) {
    val isContentTypeChanged = setting.mediaContentType != state.value.mediaContentType
    val needPlayPlayer = if (isContentTypeChanged) {
        val toggled = toggleAudioVideo()
        playerPositionMillisecond = playState.currentPosition
        isSeekedForFirstTime = false
        toggled
    } else false
    if (setting.repeatMode != state.value.mediacastSetting.repeatMode) {
        eventRepeatMode(setting.repeatMode)
    }
    // The scroll type is always taken from the current state, so an incoming setting never changes
    // it.
    loadSettings(
        setting.copy(scrollType = state.value.scrollType),
        needPlayPlayer
    )
    saveSettings(setting.copy(scrollType = state.value.scrollType))
}
