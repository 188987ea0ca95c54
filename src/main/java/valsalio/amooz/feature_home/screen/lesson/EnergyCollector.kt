package valsalio.amooz.feature_home.screen.lesson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.feature_shop_domain.model.EnergyEntity

/**
 * Collects energy entity flow and updates UI state.
 *
 * @param viewModel The ViewModel to update state on
 * @param coroutineScope Scope passed on to the state update
 * @param energyEachUnit Energy exchange value
 */
internal class EnergyCollector(
    private val viewModel: LessonViewModel,
    private val coroutineScope: CoroutineScope,
    private val energyEachUnit: Int,
) : FlowCollector<EnergyEntity?> {

    override suspend fun emit(value: EnergyEntity?) {
        // Every non-null emission is forwarded together with the fixed exchange value.
        with(viewModel) { value?.let { coroutineScope.updateEnergyState(it, energyEachUnit) } }
    }
}
