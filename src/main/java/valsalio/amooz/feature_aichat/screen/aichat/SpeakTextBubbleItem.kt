/*
 * Shows the text currently held in state.speakTextInput as a chat bubble, reusing AiChatBubble by
 * wrapping that text in a temporary incoming message model.
 */
package valsalio.amooz.feature_aichat.screen.aichat

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import valsalio.amooz.feature_aichat.component.AiChatBubble

import valsalio.amooz.feature_aichat.model.AiChatMessageContentModel
import valsalio.amooz.feature_aichat.model.AiIncomingMessageModel
import valsalio.amooz.feature_aichat.model.AiIncomingMessageTypeModel

@Composable
internal fun LazyItemScope.SpeakTextBubbleItem(
    state: AiChatScreenState
) {
    // The model has an empty id, no character, no suggested answers, an empty language and no
    // audio, and its type is user. The character is null and retry does nothing, so the bubble
    // only displays the text.
    AiChatBubble(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        item = AiIncomingMessageModel(
            id = "",
            character_id = null,
            content = listOf(AiChatMessageContentModel(text = state.speakTextInput, language = "", audio = null)),
            suggested_answers = null,
            type = AiIncomingMessageTypeModel.user,
        ),
        character = null,
        onRetryClick = {},
    )
}
