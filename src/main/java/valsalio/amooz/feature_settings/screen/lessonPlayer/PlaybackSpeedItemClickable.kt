/*
 * Builds a click modifier for one playback speed option: a click writes the option's numeric speed
 * into a shared float state, reports the same value to the callback, then closes the dialog.
 */
package valsalio.amooz.feature_settings.screen.lessonPlayer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import valsalio.amooz.common.model.media.MediaPlaybackSpeed
import valsalio.amooz.common.model.media.getSpeed

/**
 * rememberedSpeed belongs to the caller; this class only writes to it, and only on a click.
 */
class PlaybackSpeedItemClickable(
    private val enabled: Boolean,
    private val speed: MediaPlaybackSpeed,
    private val onSpeedSelected: (Float) -> Unit,
    private val dismissDialog: () -> Unit,
    private val rememberedSpeed: MutableFloatState,
) {
    // Click handling without a ripple indication
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Remembered so the interaction source is kept across recompositions of this item.
        val mutableInteractionSource = remember { MutableInteractionSource() }
        // With enabled false, no step of onClick runs, so rememberedSpeed keeps its previous
        // value.
        return modifier.clickable(
            interactionSource = mutableInteractionSource,
            indication = null,
            enabled = enabled,
            onClick = {
                rememberedSpeed.floatValue = speed.getSpeed()
                onSpeedSelected(speed.getSpeed())
                dismissDialog()
            },
        )
    }
}
