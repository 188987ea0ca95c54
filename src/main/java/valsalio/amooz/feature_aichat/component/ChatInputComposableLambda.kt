/*
 * Bundles every argument of ChatInput into an object that can be invoked later as a composable
 * body, forwarding them unchanged with the composer and change mask.
 */
package valsalio.amooz.feature_aichat.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ChatInputComposableLambda(
    private val modifier: Modifier,
    private val value: String,
    private val status: RecordingStatus,
    private val enabled: Boolean,
    private val voiceRecordingEnabled: Boolean,
    private val isAiFeaturesEnabled: Boolean,
    private val state: ChatInputState,
    private val onValueChange: (String) -> Unit,
    private val onRecordingStatusChanged: (RecordingStatus) -> Unit,
    private val onSend: (String) -> Unit,
    private val onClick: () -> Unit,
    private val invalidCharacter: Int,
    private val charactersLimit: Int,
    private val charactersRemaining: Int,
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Values are passed by position, so reordering the fields or ChatInput's parameters alone
        // would silently swap same-typed values, such as the three Int counts, the three Boolean
        // flags or the two String callbacks.
        return ChatInput(
            modifier,
            value,
            status,
            enabled,
            voiceRecordingEnabled,
            isAiFeaturesEnabled,
            state,
            onValueChange,
            onRecordingStatusChanged,
            onSend,
            onClick,
            invalidCharacter,
            charactersLimit,
            charactersRemaining,
            composer,
            changed
        )
    }
}
