/*
 * Measures and places the constraint layout's children by delegating to a Measurer with a fixed
 * constraint set and optimization level. Reading the two shared states during measure means that a
 * later write to either of them can schedule a new measure.
 */
package valsalio.amooz.feature_student.screen.findContacts

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

internal class ConstraintLayoutMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        contentTracker.value // Subscribe to changes
        // performMeasure solves the constraint set against the incoming constraints and layout
        // direction, and it returns the size that this layout reports.
        val measureResult =
            measurer.performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                optimizationLevel,
            )
        remeasureRequesterState.value // Subscribe to changes
        return layout(measureResult.width, measureResult.height) {
            // Placement reuses the positions the measurer computed during the measure step, so
            // performLayout has to follow performMeasure.
            with(measurer) { performLayout(measurables) }
        }
    }
}
