/*
 * Placement step for a Measurer-driven ConstraintLayout that places the measured children at the
 * positions the measurer solved.
 */
package valsalio.amooz.feature_aichat.screen.aiAssistant

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class RenderEmptyChatStateConstraintLayoutMeasure(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // performLayout is declared as an extension inside Measurer, so it is reachable only in
        // this scope.
        with(measurer) {
            scope.performLayout(measurables)
        }
    }
}
