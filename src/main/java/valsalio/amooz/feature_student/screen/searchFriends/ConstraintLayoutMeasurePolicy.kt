/*
 * Measures and places ConstraintLayout children through a shared Measurer. Each measure pass reads
 * two states so Compose reruns it when content changes or a remeasure is requested. The Measurer
 * computes the overall size for the given constraint set, and the same Measurer then places the
 * children inside the resulting layout.
 */
package valsalio.amooz.feature_student.screen.searchFriends

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

internal class ConstraintLayoutMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet : ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Reading the state subscribes this measure pass to content changes.
        contentTracker.value
        // performMeasure measures the children against the incoming constraints and layout
        // direction and keeps those results, so it must run before performLayout.
        val size: IntSize = with(measurer) {
            performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables as List<Measurable>,
                optimizationLevel,
            )
        }
        // Reading the state lets a remeasure request trigger a new measure pass.
        remeasureRequesterState.value
        // The layout takes the size the Measurer returned, and placement reuses the measurements
        // from the call above.
        return layout(size.width, size.height) {
            with(measurer) { performLayout(measurables) }
        }
    }
}
