/*
 * Makes a Modifier clickable without a ripple; when enabled, a tap clears the recording and locked
 * flags on the shared touch state and then reports a cancel status.
 */
package valsalio.amooz.feature_aichat.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class ChatInputCancelModifier(
    private val enabled: Boolean,
    private val state: ChatInputTouchState,
    private val onRecordingStatusChanged: (RecordingStatus) -> Unit,
): Function3<Modifier, Composer, Int, Modifier> {
    @Composable
    override fun invoke(
        it: Modifier,
        composer: Composer,
        changed: Int
    ): Modifier {
        return it.clickable(
            interactionSource = remember {
                MutableInteractionSource()
            },
            indication = null,
            enabled = enabled,
            onClick = {
                state.isRecording = false
                state.isLocked = false
                onRecordingStatusChanged(RecordingStatus.cancel)
            }
        )
    }
}
