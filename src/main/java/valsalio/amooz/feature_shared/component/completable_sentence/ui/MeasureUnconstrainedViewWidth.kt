package valsalio.amooz.feature_shared.component.completable_sentence.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

/**
 * Measures viewToMeasure without constraints (it is not drawn), then lays out content with that
 * width and height, so content can keep the space the measured view would take.
 */
@Composable
fun MeasureUnconstrainedViewWidth(
    viewToMeasure: @Composable () -> Unit,
    content: @Composable (width: Dp, height: Dp) -> Unit,
) {
    SubcomposeLayout { constraints ->
        val measured = subcompose("viewToMeasure", viewToMeasure)
            .map { it.measure(Constraints()) }
        val width = measured.maxOfOrNull { it.width } ?: 0
        val height = measured.maxOfOrNull { it.height } ?: 0
        val placeables = subcompose("content") { content(width.toDp(), height.toDp()) }
            .map { it.measure(constraints) }
        layout(placeables.maxOfOrNull { it.width } ?: 0, placeables.maxOfOrNull { it.height } ?: 0) {
            placeables.forEach { it.placeRelative(0, 0) }
        }
    }
}
