/*
 * Placement lambda that hands placement to the Measurer, which puts each measurable where its
 * earlier measure pass computed, so that pass must run first.
 */
package valsalio.amooz.feature_competition.screen.dailyQuestProgress

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class DailyQuestLayoutPlacement(private val measurer: Measurer,
 private val measurables: List<Measurable>) : ((Placeable.PlacementScope) -> Unit) {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) { scope.performLayout(measurables) }
    }
}
