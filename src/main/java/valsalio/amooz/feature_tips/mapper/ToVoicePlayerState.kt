/*
 * Copies playing, downloading and progress one-for-one from PlayerState into a VoicePlayerState.
 */
package valsalio.amooz.feature_tips.mapper

import valsalio.amooz.common_domain.model.PlayerState
import valsalio.amooz.feature_shared.model.VoicePlayerState

fun PlayerState.toVoicePlayerState() = VoicePlayerState(
    isPlaying = isPlaying,
    isDownloading = isDownloading,
    progress = progress
)
