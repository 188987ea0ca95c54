/*
 * Wraps a ConstraintLayout Measurer and its measurables as a placement function. Invoking it with
 * a PlacementScope makes the measurer place those measurables through performLayout.
 */
package valsalio.amooz.feature_student.screen.feedbackChainGuide

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class StreakAnimationLayoutPlacement(
    private val measurer: Measurer,
    private val measurables: List<Measurable>,
) : (Placeable.PlacementScope) -> Unit {
    override operator fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) { scope.performLayout(measurables) }
    }
}
