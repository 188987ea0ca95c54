/*
 * Copies the playing, downloading and progress fields of a domain player state into a new voice
 * player state.
 */
package valsalio.amooz.feature_shared.mapper

import valsalio.amooz.common_domain.model.PlayerState
import valsalio.amooz.feature_shared.model.VoicePlayerState

fun PlayerState.toVoicePlayerState(): VoicePlayerState {
    return VoicePlayerState(
        isPlaying = this.isPlaying,
        isDownloading = this.isDownloading,
        progress = this.progress
    )
}
