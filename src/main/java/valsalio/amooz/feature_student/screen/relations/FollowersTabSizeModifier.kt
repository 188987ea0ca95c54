/*
 * Sizes whatever modifier it receives to 104 by 103 dp. The work sits inside a replaceable
 * composer group that opens first and closes just before returning, and trace events are emitted
 * only while tracing is active.
 */
package valsalio.amooz.feature_student.screen.relations

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object FollowersTabSizeModifier : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceGroup(-336016990)
        if (isTraceInProgress()) {
            traceEventStart(
                -336016990,
                changed,
                -1,
                "valsalio.amooz.feature_student.screen.relations.FollowersTab.<anonymous>.<anonymous>.<anonymous> (RelationsScreen.kt:426)",
            )
        }
        // The size is chained after any elements already on modifier, and the result is a new
        // modifier value that the function returns.
        val sizedModifier = modifier.size(
            width = 104.dp,
            height = 103.dp,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        return sizedModifier
    }
}
