/*
 * Mutable playing and downloading flags plus progress, starting idle at zero.
 */
package valsalio.amooz.feature_shared.model

data class VoicePlayerState(
    var isPlaying: Boolean = false,
    var isDownloading: Boolean = false,
    var progress: Float = 0f,
)
