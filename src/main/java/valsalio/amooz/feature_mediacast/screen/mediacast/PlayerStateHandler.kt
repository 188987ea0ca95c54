/*
 * Handles each player state for the current play item. An error goes to showPlaybackError.
 * Otherwise, pending retry bookkeeping is cleared, the state is stored and session progress is
 * recalculated. Play/pause and repeat mode are then synced into the screen state.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.PlayerState

internal class PlayerStateHandler(
    private val viewModel: MediacastScreenViewModel
) : FlowCollector<PlayerState> {
    override suspend fun emit(state: PlayerState) {
        state.let { playerState ->
            playerState.error?.let {
                viewModel.showPlaybackError(it)
            } ?: run {
                // A successful state after a retry resets the retry bookkeeping and cancels the
                // delayed switch to the error box. If Error is already showing, the box goes back
                // to Success.
                if (viewModel.retryForPlay) {
                    viewModel.retryForPlay = false
                    viewModel.retryCountForPlayback = 0
                    viewModel.setLoadingBoxStateErrorWithDelayJob?.cancel()
                    if (viewModel.state.value.loadingState == LoadingBoxState.Error) {
                        viewModel._state.update { it.copy(loadingState = LoadingBoxState.Success) }
                    }
                }
                viewModel.playState = playerState
                viewModel.calculateSessionProgress()
                // States not caused by a system event pause the item when auto-play is off. System
                // events copy isPlaying into the screen state.
                if (!playerState.isSystemEvent) {
                    if (viewModel.state.value.autoPlay.not()) viewModel.videoController.pause(
                        viewModel.state.value.playItem
                    )
                } else {
                    viewModel._state.update { it.copy(isPlaying = viewModel.playState.isPlaying) }
                }
                viewModel.videoController.getSetting(viewModel.state.value.playItem)?.let {
                    it.repeatMode?.apply {
                        // Screen state is updated only when the player's repeat mode differs, so
                        // an equal mode causes no update.
                        if (viewModel.state.value.mediacastSetting.repeatMode != this) {
                            viewModel._state.update {
                                it.copy(
                                    mediacastSetting = it.mediacastSetting.copy(repeatMode = this)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
