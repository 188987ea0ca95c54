/*
 * Ignores the emitted flag's value and calls calculateSessionTime on every emission it receives.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import kotlinx.coroutines.flow.FlowCollector

internal class SessionTimeCollector(
    private val viewModel: MediacastScreenViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.calculateSessionTime()
    }
}
