/*
 * Holds a voice player's playing and downloading flags and its progress value, all as mutable
 * fields.
 */
package valsalio.amooz.feature_shared.component.voice_and_text.ui.state

data class VoicePlayerState(
    var isPlaying: Boolean = false,
    var isDownloading: Boolean = false,
    var progress: Float = 0f,
)
