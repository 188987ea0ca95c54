/*
 * A flow collector that calls the supplied onExit callback whenever PeopleUiAction.OnExit is
 * emitted into it.
 */
package valsalio.amooz.feature_explore.screen.people

import kotlinx.coroutines.flow.FlowCollector

internal class OnExitCollector(private val onExit: () -> Unit) :
    FlowCollector<PeopleUiAction> {
    override suspend fun emit(value: PeopleUiAction) {
        when (value) {
            PeopleUiAction.OnExit -> onExit()
        }
    }
}
