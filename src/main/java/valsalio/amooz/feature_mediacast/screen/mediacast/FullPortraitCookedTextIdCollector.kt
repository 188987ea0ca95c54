package valsalio.amooz.feature_mediacast.screen.mediacast

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.common_domain.model.PlayerState

// Emits the cooked text id of each received PlayerState downstream.
class FullPortraitCookedTextIdCollector<T>(
    private val collector: FlowCollector<Int?>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Non-PlayerState values throw ClassCastException. Null ids and repeated ids are emitted
        // unchanged.
        collector.emit((value as PlayerState).cookedTextId)
    }
}
