/*
 * Appends fillMaxSize to whatever modifier it is given, so an identical input always yields an
 * identical result. The work sits in its own replace group, and the optional trace event is tagged
 * with the same fixed key.
 */
package valsalio.amooz.common.component

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

internal object BodyFillModifier : Function3<Modifier, Composer, Int, Modifier> {
  public override operator fun invoke(
    modifier: Modifier,
    `$composer`: Composer,
    `$changed`: Int,
  ): Modifier {
    `$composer`.startReplaceGroup(590198548)
    if (isTraceInProgress()) {
      traceEventStart(590198548, `$changed`, -1,
          "valsalio.amooz.common.component.Body.<anonymous> (BaseScaffold.kt:233)")
    }
    val filledModifier = modifier.fillMaxSize()
    if (isTraceInProgress()) {
      traceEventEnd()
    }
    // This call ends the group started above, and it must run before the return so the group stays
    // balanced.
    `$composer`.endReplaceGroup()
    return filledModifier
  }
}
