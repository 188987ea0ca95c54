/*
 * Turns a modifier into a clickable one that calls onAddNewFriends, shows no indication and
 * honours enabled. The interaction source is stored in the composer so one instance survives
 * recompositions. It lives in its own replaceable group nested inside the outer group, and both
 * groups must close in reverse order of opening.
 */
package valsalio.amooz.feature_student.screen.relations

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

class FollowingsTabClickableNoRipple(
    private val enabled: Boolean,
    private val onAddNewFriends: Function0<Unit>,
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceGroup(-442183293)
        if (isTraceInProgress()) {
            traceEventStart(
                -442183293,
                changed,
                -1,
                "valsalio.amooz.common.extension.clickableNoRipple.<anonymous> (ComposeExtensions.kt:62)",
            )
        }
        composer.startReplaceGroup(1441550765)
        var remembered = composer.rememberedValue()
        // The source is created only on the first pass, when the slot still holds Composer.Empty,
        // and every later pass reuses the stored one.
        if (remembered == Composer.Empty) {
            remembered = MutableInteractionSource()
            composer.updateRememberedValue(remembered)
        }
        val interactionSource = remembered as MutableInteractionSource
        composer.endReplaceGroup()
        // Passing a null indication means presses show no visual feedback. A fresh
        // FollowingsTabClickAction is built on each call, while the interaction source is shared.
        val clickableModifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            onClick = FollowingsTabClickAction(onAddNewFriends),
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        return clickableModifier
    }
}
