/*
 * Modifier factory for use with composed. It remembers one MutableInteractionSource per call site
 * and returns the incoming modifier made clickable with no indication, so taps run onExit through
 * NoRippleClickAction without a ripple.
 */
package valsalio.amooz.feature_student.screen.findContacts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

class NoRippleClickable(private val enabled: Boolean, private val onExit: () -> Unit) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceGroup(-442183293)
        if (isTraceInProgress()) {
            traceEventStart(-442183293, changed, -1, "valsalio.amooz.common.extension.clickableNoRipple.<anonymous> (ComposeExtensions.kt:62)")
        }
        composer.startReplaceGroup(1441550765)
        var remembered = composer.rememberedValue()
        // The interaction source is created on first composition and reused afterward, so its
        // interaction state survives recomposition.
        if (remembered == Composer.Empty) {
            remembered = MutableInteractionSource()
            composer.updateRememberedValue(remembered)
        }
        val interactionSource = remembered as MutableInteractionSource
        composer.endReplaceGroup()
        // A null indication removes the ripple, and enabled decides whether taps reach onExit.
        val clickableModifier = modifier.clickable(interactionSource, null, enabled, null, null, NoRippleClickAction(onExit))
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        return clickableModifier
    }
}
