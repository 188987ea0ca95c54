/*
 * Plays the state's current playItem through videoController, reading the state when called.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

suspend fun MediacastScreenViewModel.toggleAudioVideoSetMediaContent() {
    videoController.play(
        state.value.playItem
    )
}
