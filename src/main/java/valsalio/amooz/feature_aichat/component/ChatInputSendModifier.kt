/*
 * Makes a Modifier clickable without a ripple so a tap stops recording and picks the input mode
 * from the captured text.
 */
package valsalio.amooz.feature_aichat.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class ChatInputSendModifier(
    private val enabled: Boolean,
    private val state: ChatInputTouchState,
    private val value: String,
) : Function3<Modifier, Composer, Int, Modifier> {
    @Composable
    override fun invoke(
        it: Modifier,
        composer: Composer,
        changed: Int
    ): Modifier {
        // value is fixed when this object is built, so the caller must build a new instance for
        // each text change; for example, "  " is blank and selects input, while "hi" selects
        // typing.
        return it.clickable(
            interactionSource = remember {
                MutableInteractionSource()
            },
            indication = null,
            enabled = enabled,
            onClick = {
                state.isRecording = false
                state.state = if (value.isBlank())
                    ChatInputState.input
                else
                    ChatInputState.typing
            }
        )
    }
}
