/*
 * Turns a flow of player states into a flow of the current cooked-text progress fraction, passing
 * each value through TranscriptCookedProgressCollector.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.common_domain.model.PlayerState

class CookedProgressFlow(
    private val source: Flow<PlayerState>
) : Flow<Float?> {
    override suspend fun collect(collector: FlowCollector<Float?>) {
        source.collect(TranscriptCookedProgressCollector(collector))
    }

}
