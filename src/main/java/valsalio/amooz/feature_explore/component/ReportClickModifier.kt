/*
 * Builds a clickable modifier for the report action with no press indication, honoring the enabled
 * flag and wrapping the callback in ReportClickAction.
 */
package valsalio.amooz.feature_explore.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class ReportClickModifier(
    private val enabled: Boolean,
    private val onReportStudent: ()-> Unit
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Remembered so the same interaction source survives recomposition instead of being
        // recreated each time.
        val source = remember { MutableInteractionSource() }
        return modifier.clickable(
            indication = null,
            interactionSource = source,
            enabled = enabled,
            onClick = ReportClickAction(onReportStudent)
        )
    }
}
