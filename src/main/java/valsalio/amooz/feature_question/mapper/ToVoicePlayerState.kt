/*
 * Passes the playing, downloading and progress values by position, so their order must match the
 * VoicePlayerState constructor.
 */
package valsalio.amooz.feature_question.mapper

import valsalio.amooz.common_domain.model.PlayerState
import valsalio.amooz.feature_shared.component.voice_and_text.ui.state.VoicePlayerState

fun PlayerState.toVoicePlayerState(): VoicePlayerState {
    return VoicePlayerState(
        isPlaying,
        isDownloading,
        progress,
    )
}
