/*
 * Expands the inner content of the loading box to full size by returning the given modifier plus
 * fillMaxSize. A replace group brackets the work, and trace start and end events are emitted only
 * while a trace is in progress.
 */
package valsalio.amooz.common.component

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

internal object LoadingBoxInnerFillModifier : Function3<Modifier, Composer, Int, Modifier> {
  public override operator fun invoke(
    modifier: Modifier,
    `$composer`: Composer,
    `$changed`: Int,
  ): Modifier {
    `$composer`.startReplaceGroup(1089195189)
    if (isTraceInProgress()) {
      traceEventStart(1089195189, `$changed`, -1,
          "valsalio.amooz.common.component.LoadingBoxContent.<anonymous>.<anonymous> (BaseScaffold.kt:291)")
    }
    val filledModifier = modifier.fillMaxSize()
    if (isTraceInProgress()) {
      traceEventEnd()
    }
    // This call ends the replace group after the optional trace end, which mirrors the order in
    // which the group and trace were started.
    `$composer`.endReplaceGroup()
    return filledModifier
  }
}
