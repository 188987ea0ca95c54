/*
 * Draws a rounded, 8dp-tall linear progress bar whose fill follows the animated progress state.
 * Reading the state during composition makes the bar redraw as the animation advances.
 */
package valsalio.amooz.feature_home.component

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import valsalio.amooz.common.component.RoundedLinearProgressIndicator
import valsalio.amooz.common.theme.MainTheme

internal class CourseDetailProgressBar(
    private val progressAnimDelegate: State<Float>
) {
    @Composable
    operator fun invoke() {
        // Clipping to 4dp corners on an 8dp-tall bar rounds each end into a half circle. A state
        // value of 45 becomes a fill of 0.45.
        RoundedLinearProgressIndicator(
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .height(8.dp),
            // the animated progress is a percentage
            progress = progressAnimDelegate.value / 100f,
            color = MainTheme.colors.secondaryVariant,
            backgroundColor = MainTheme.colors.border
        )
    }
}
