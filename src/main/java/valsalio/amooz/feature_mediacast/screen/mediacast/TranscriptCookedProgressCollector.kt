/*
 * Re-emits each upstream value, cast to PlayerState, as its cookedTextProgress; CookedProgressFlow
 * uses it to feed the progress fill.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.common_domain.model.PlayerState

class TranscriptCookedProgressCollector<T>(
    private val collector: FlowCollector<Float?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as PlayerState).cookedTextProgress)
    }

}
