/*
 * Shows an error bubble as a lazy list item, padded 16dp from the top, whose retry action calls
 * onRetryClick.
 */
package valsalio.amooz.feature_aichat.screen.aichat

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import valsalio.amooz.feature_aichat.component.ChatBubbleError

@Composable
internal fun LazyItemScope.ChatBubbleErrorItem(
    onRetryClick: () -> Unit,
) {
    ChatBubbleError(
        modifier = Modifier.padding(top = 16.dp),
        onRetryClick = onRetryClick,
    )
}
