/*
 * Makes a modifier that opens the player's full view: given a modifier and the Composer, it
 * remembers one interaction source and adds a ripple-free click setting the shared isFullView
 * state to true.
 */
package valsalio.amooz.feature_mediacast.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

internal class MediacastPlayerAudioClickable(
    private val enabled: Boolean,
    private val isFullView: MutableState<Boolean>,
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ): Modifier {
        // This outer group closes just before returning, after the inner one, keeping the
        // composer's group stack balanced.
        composer.startReplaceGroup(-442183293)
        // The interaction source is kept across recompositions; no indication means no ripple.
        composer.startReplaceGroup(1441550765)
        var interactionSource = composer.rememberedValue()
        // Only the first composition finds the empty marker and stores a new source.
        if (interactionSource === Composer.Empty) {
            interactionSource = MutableInteractionSource()
            composer.updateRememberedValue(interactionSource)
        }
        composer.endReplaceGroup()
        val result = modifier.clickable(
            interactionSource = interactionSource as MutableInteractionSource,
            indication = null,
            enabled = enabled,
        ) {
            isFullView.value = true
        }
        composer.endReplaceGroup()
        return result
    }
}
