/*
 * Captures the screen's ExploreState, a SharedFlow, fourteen callbacks and two Ints, and replays
 * them into exploreScreenContent8 each time it is invoked as a (Composer, Int) -> Unit function.
 * The flow is handed over as is, and this class neither collects from it nor emits into it. All
 * fields are fixed at construction.
 */
package valsalio.amooz.feature_explore.screen.main

import androidx.compose.runtime.Composer
import kotlinx.coroutines.flow.SharedFlow

/**
 * The flow is held as SharedFlow<*>, so its element type is not checked here.
 */
internal class ExploreScreenLambda8(
    val state: ExploreState,
    val flow: SharedFlow<*>,
    val action2: (Any?) -> Unit,
    val action3: (Any?) -> Unit,
    val action4: () -> Unit,
    val action5: () -> Unit,
    val action6: () -> Unit,
    val action7: () -> Unit,
    val action8: (Any?, Any?, Any?) -> Unit,
    val action9: (Any?, Any?) -> Unit,
    val action10: (Any?, Any?) -> Unit,
    val action11: (Any?, Any?) -> Unit,
    val action12: (Any?) -> Unit,
    val action13: () -> Unit,
    val action14: () -> Unit,
    val action15: (Any?) -> Unit,
    val value16: Int,
    val value17: Int,
) : (Composer, Int) -> Unit {
    /**
     * Forwards the eighteen captured fields in declared order, then the call-time Composer and
     * Int. Order alone binds them to exploreScreenContent8's parameters.
     */
    override fun invoke(composer: Composer, value: Int) {
        exploreScreenContent8(
            state,
            flow,
            action2,
            action3,
            action4,
            action5,
            action6,
            action7,
            action8,
            action9,
            action10,
            action11,
            action12,
            action13,
            action14,
            action15,
            value16,
            value17,
            composer,
            value,
        )
    }
}
