/*
 * Collects the player state flow of the current play item into a PlayerStateHandler. Nothing is
 * collected when the controller returns no flow.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import kotlinx.coroutines.CoroutineScope

internal class PlayerStateListener(
    private val viewModel: MediacastScreenViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.videoController.playerStateFlow(viewModel.state.value.playItem)?.collect(
            PlayerStateHandler(viewModel)
        )
    }
}
