/*
 * Turns a modifier into a clickable one that calls the stored retry callback. The indication is
 * passed as null, so no ripple is drawn. A MutableInteractionSource is created once and kept in
 * the composer's remembered slot, so later compositions reuse the same instance.
 */
package valsalio.amooz.common.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

class LoadingBoxClickableNoRipple(
  private val enabled: Boolean,
  private val onRetryClick: () -> Unit,
) : Function3<Modifier, Composer, Int, Modifier> {
  public override operator fun invoke(
    modifier: Modifier,
    `$composer`: Composer,
    `$changed`: Int,
  ): Modifier {
    `$composer`.startReplaceGroup(-442183293)
    if (isTraceInProgress()) {
      traceEventStart(-442183293, `$changed`, -1,
          "valsalio.amooz.common.extension.clickableNoRipple.<anonymous> (ComposeExtensions.kt:62)")
    }
    // Keeps one interaction source across recompositions.
    `$composer`.startReplaceGroup(1441550765)
    var remembered = `$composer`.rememberedValue()
    // Composer.Empty means nothing has been stored in this slot yet. Only then is a new source
    // created and saved, and later passes read the saved one back.
    if (remembered == Composer.Empty) {
      remembered = MutableInteractionSource()
      `$composer`.updateRememberedValue(remembered)
    }
    val interactionSource = remembered as MutableInteractionSource
    `$composer`.endReplaceGroup()
    // When enabled is false, clickable ignores taps, so onRetryClick is not called.
    val clickableModifier = modifier.clickable(interactionSource, null, enabled) {
      onRetryClick()
    }
    if (isTraceInProgress()) {
      traceEventEnd()
    }
    `$composer`.endReplaceGroup()
    return clickableModifier
  }
}
