/*
 * Recalculates session time whenever the playing flag of the current item changes. Repeated flags
 * are dropped, so the sequence true, true, false triggers two calculations.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

internal class PlayingStateListener(
    private val viewModel: MediacastScreenViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.videoController.playerStateFlow(viewModel.state.value.playItem)
            ?.let { PlayingFlow(it) }?.distinctUntilChanged()?.collect(
                SessionTimeCollector(viewModel)
            )
    }
}
