/*
 * Makes a modifier clickable without a ripple or other indication, shaped as a function of
 * modifier, Composer and change mask. It opens a replaceable group, emits trace events only while
 * tracing runs, keeps one MutableInteractionSource in a nested group, and passes it with a null
 * indication to clickable; every start call has a matching end.
 */
package valsalio.amooz.feature_student.screen.editProfile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

/**
 * enabled and onClick are fixed per instance and passed unchanged to clickable.
 */
class ClickableNoRippleModifier(
    private val enabled: Boolean,
    private val onClick: () -> Unit
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ): Modifier {
        composer.startReplaceGroup(-442183293)
        if (isTraceInProgress()) {
            traceEventStart(
                -442183293,
                changed,
                -1,
                "valsalio.amooz.common.extension.clickableNoRipple.<anonymous> (ComposeExtensions.kt:62)"
            )
        }

        // Keep the same interaction source across recompositions
        composer.startReplaceGroup(1441550765)
        var remembered = composer.rememberedValue()
        // Composer.Empty means the slot was never filled, so the source is built on first
        // composition only.
        if (remembered == Composer.Empty) {
            remembered = MutableInteractionSource()
            composer.updateRememberedValue(remembered)
        }
        val interactionSource = remembered as MutableInteractionSource
        composer.endReplaceGroup()

        val returnedModifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            onClick = onClick,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        return returnedModifier
    }

}
