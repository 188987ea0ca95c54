package valsalio.amooz.feature_feed.screen.feed

import kotlinx.coroutines.flow.update
import valsalio.amooz.common.extension.mapToImmutable
import valsalio.amooz.feature_feed.model.FeedTypeModel
import valsalio.amooz.feature_feed.model.InboxModel
import valsalio.amooz.feature_feed.model.StudentFeedDataModel

/**
 * Marks the message of feedId as seen on the selected tab and copies that to the other tabs. A
 * chat then opens through checkForChatInteraction; an inbox message opens the link the server
 * gives for it, if any.
 */
internal suspend fun FeedViewModel.readMessageBody(
    inboxId: Int?,
    inboxModel: InboxModel?,
    feedId: Int?,
) {
    val selectedTabIndex = state.value.selectedTabIndex
    val feeds = when (selectedTabIndex) {
        0 -> state.value.conversationsFeeds.feeds
        1 -> state.value.supportFeeds.feeds
        else -> state.value.allFeeds.feeds
    }
    val feed = feeds?.find { it.id == feedId }
    val updatedFeeds = feeds?.mapToImmutable { if (it.id == feedId) it.seen() else it }
    val wasUnreadChat = (feed?.data as? FeedTypeModel.Chat)?.chat?.data?.isSeen == false
    val wasUnreadInbox = (feed?.data as? FeedTypeModel.Inbox)?.inbox?.data?.isSeen == false
    _state.update {
        it.copy(
            allFeeds = if (selectedTabIndex == 2) it.allFeeds.copy(feeds = updatedFeeds) else it.allFeeds,
            supportFeeds = if (selectedTabIndex == 1) it.supportFeeds.copy(feeds = updatedFeeds) else it.supportFeeds,
            conversationsFeeds = if (selectedTabIndex == 0) it.conversationsFeeds.copy(feeds = updatedFeeds) else it.conversationsFeeds,
            unreadConversationCount = if (wasUnreadChat) (it.unreadConversationCount - 1).coerceAtLeast(0) else it.unreadConversationCount,
            unreadSupportCount = if (wasUnreadInbox) (it.unreadSupportCount - 1).coerceAtLeast(0) else it.unreadSupportCount,
        )
    }
    updateDataOfOtherTaps(selectedTabIndex)
    if (feed?.data is FeedTypeModel.Chat) {
        checkForChatInteraction(feeds, feedId)
        return
    }
    getInboxExternalLinkUseCase(
        inboxId,
        inboxModel?.data?.type?.name?.lowercase(),
        getViewModelName()
    ).ifSuccessful { _, link ->
        readMore(link.link)
    }
}

private fun StudentFeedDataModel.seen(): StudentFeedDataModel = when (val data = data) {
    is FeedTypeModel.Chat -> copy(data = data.copy(chat = data.chat?.copy(data = data.chat.data?.copy(isSeen = true))))
    is FeedTypeModel.Inbox -> copy(data = data.copy(inbox = data.inbox?.copy(data = data.inbox.data?.copy(isSeen = true))))
    else -> this
}
