/*
 * Returns the incoming modifier with fillMaxSize appended. The work runs inside a replace group
 * whose key is reused for the trace event, and tracing calls happen only while a trace is active.
 */
package valsalio.amooz.common.component

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

internal object BaseScaffoldFillModifier : Function3<Modifier, Composer, Int, Modifier> {
  public override operator fun invoke(
    modifier: Modifier,
    `$composer`: Composer,
    `$changed`: Int,
  ): Modifier {
    `$composer`.startReplaceGroup(-325074522)
    if (isTraceInProgress()) {
      traceEventStart(-325074522, `$changed`, -1,
          "valsalio.amooz.common.component.BaseScaffold.<anonymous> (BaseScaffold.kt:148)")
    }
    val filledModifier = modifier.fillMaxSize()
    if (isTraceInProgress()) {
      traceEventEnd()
    }
    // This call closes the group opened by startReplaceGroup, so no early return may come between
    // the two.
    `$composer`.endReplaceGroup()
    return filledModifier
  }
}
