/*
 * Adapts a content lambda that takes both a BoxScope and PaddingValues to the Box content shape,
 * which only takes a BoxScope. The padding captured at construction is supplied on every call, and
 * the composer's change flags decide whether the call can be skipped.
 */
package valsalio.amooz.common.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class BaseScaffoldBodyContent(
  private val `$content`: Function4<BoxScope, PaddingValues, Composer, Int, Unit>,
  private val `$paddingValues`: PaddingValues,
) : Function3<BoxScope, Composer, Int, Unit> {
  override fun invoke(
    `$this$Box`: BoxScope,
    `$composer`: Composer,
    `$changed`: Int,
  ) {
    // The parameter is copied into a local so the receiver's change bits can be ORed in.
    var `$changed` = `$changed`
    // Marks whether the receiver changed, so the group can be skipped when nothing did.
    if (`$changed` and 0b0110 == 0) `$changed` = `$changed` or if (`$composer`.changed(`$this$Box`)) 0b0100 else 0b0010
    // The body is skipped only when the masked flags equal 0b10010 and the composer allows
    // skipping. For example, 0b10010 matches, but 0b0010 masks to 0b0010 and runs the content.
    if (`$changed` and 0b10011 == 0b10010 && `$composer`.skipping) {
      `$composer`.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(-1836402299, `$changed`, -1,
          "valsalio.amooz.common.component.BaseScaffold.<anonymous>.<anonymous> (BaseScaffold.kt:174)")
      }
      // The 0b1110 mask keeps bits 1 to 3 and drops bit 0 before the flags reach the content.
      `$content`
        .invoke(`$this$Box`, `$paddingValues`, `$composer`, `$changed` and 0b1110)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
