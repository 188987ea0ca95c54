package valsalio.amooz.feature_aichat.screen.aichat

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import valsalio.amooz.feature_aichat.component.AiChatBubble

@Composable
internal fun LazyItemScope.SpeakTextBubbleItem(
    state: AiChatScreenState
) {
    // Shows state.speakTextInput as a user bubble; the positional null, false and "" depend on
    // AiChatBubble's parameter order.
    AiChatBubble(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        item = state.speakTextInput,
        null,
        isUserChat = true,
        false,
        "",
    )
}
