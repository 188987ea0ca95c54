/*
 * Draws one incoming message as a full-width chat bubble inside a lazy list, followed by 16dp of
 * empty space.
 */
package valsalio.amooz.feature_aichat.screen.aichat

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import valsalio.amooz.feature_aichat.component.AiChatBubble
import valsalio.amooz.feature_aichat.model.AiCharacterModel
import valsalio.amooz.feature_aichat.model.AiIncomingMessageModel

@Composable
internal fun LazyItemScope.AiIncomingBubbleItem(
    item: AiIncomingMessageModel,
    character: AiCharacterModel?,
    onRetryClick: () -> Unit,
) {
    AiChatBubble(
        modifier = Modifier.fillMaxWidth(),
        item = item,
        character = character,
        onRetryClick = onRetryClick,
    )
    // The spacer comes after the bubble, so every incoming item carries its own gap below it
    // instead of relying on spacing set by the list.
    Spacer(Modifier.height(16.dp))
}
