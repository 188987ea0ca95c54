/*
 * Suspends while animating the chat list to its first item, index 0.
 */
package valsalio.amooz.feature_aichat.screen.aichat

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollChatToTop(
    chatListState: LazyListState,
) {
    chatListState.animateScrollToItem(0)
}
