/*
 * After the selected tab's feed items change, replaces the items with the same id in the other two
 * tab lists of the view model state, so every tab shows one version of each feed. Tab index 0
 * takes its items from the conversations list, 1 from the support list, and any other index from
 * the all list, the same mapping UpdateStateAction uses. invoke first takes mutable copies of the
 * two target lists from the current state, then overwrites their matching entries. It then writes
 * both lists back in one _state.update.
 */
package valsalio.amooz.feature_feed.screen.feed

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update
import valsalio.amooz.common_domain.extension.findIndex

// Copies the feeds of the selected tab into the matching items of the other two tabs.
internal class UpdateDataOfOtherTapsAction(
    private val selectedTabIndex: Int,
    private val viewModel: FeedViewModel,
) {
    /**
     * Works on copies made from a single read of state.value; the source list is never written
     * back.
     */
    operator fun invoke() {
        when (selectedTabIndex) {
            0 -> {
                // toMutableList makes copies, so the state's immutable lists are never changed in
                // place; a null list stays null and is written back as null.
                val allFeedMutable = viewModel.state.value.allFeeds.feeds?.toMutableList()
                val supportFeedMutable =
                    viewModel.state.value.supportFeeds.feeds?.toMutableList()
                // Skips all work when both target lists are null or empty; for example, all = []
                // and support = null leaves the state untouched.
                if (allFeedMutable?.isEmpty() == false || supportFeedMutable?.isEmpty() == false) {
                    // If the source list is null the loop does nothing, but the unchanged copies
                    // are still written back below.
                    viewModel.state.value.conversationsFeeds.feeds?.forEach {
                        // Null when allFeedMutable is null; otherwise whatever findIndex yields,
                        // and only a non-null index leads to a replacement.
                        val allFeedIndex =
                            allFeedMutable?.findIndex { feed -> feed.id == it.id }
                        val supportFeedIndex =
                            supportFeedMutable?.findIndex { feed ->
                                feed.id == it.id
                            }
                        // A non-null index implies the list was non-null, which lets the write
                        // below skip the safe call.
                        if (allFeedIndex != null) {
                            // Replaces the whole item with the source object; for example, a
                            // conversation feed with id 7 overwrites all[3] when all[3] also has
                            // id 7.
                            allFeedMutable[allFeedIndex] = it
                        }
                        if (supportFeedIndex != null) {
                            supportFeedMutable[supportFeedIndex] = it
                        }
                    }
                    // current.copy rewrites only the two target lists; every other state field
                    // keeps the value it has at update time.
                    viewModel._state.update { current ->
                        current.copy(
                            allFeeds = current.allFeeds.copy(feeds = allFeedMutable?.toImmutableList()),
                            supportFeeds = current.supportFeeds.copy(feeds = supportFeedMutable?.toImmutableList()),
                        )
                    }
                }
            }

            // Support tab: the support feeds overwrite the matching items in the all and
            // conversations lists.
            1 -> {
                val allFeedMutable = viewModel.state.value.allFeeds.feeds?.toMutableList()
                val conversationFeedMutable =
                    viewModel.state.value.conversationsFeeds.feeds?.toMutableList()
                // Same guard as tab 0: nothing happens unless at least one target list has items.
                if (allFeedMutable?.isEmpty() == false || conversationFeedMutable?.isEmpty() == false) {
                    viewModel.state.value.supportFeeds.feeds?.forEach {
                        val allFeedIndex =
                            allFeedMutable?.findIndex { feed -> feed.id == it.id }
                        val conversationFeedIndex =
                            conversationFeedMutable?.findIndex { feed ->
                                feed.id == it.id
                            }
                        if (allFeedIndex != null) {
                            allFeedMutable[allFeedIndex] = it
                        }
                        if (conversationFeedIndex != null) {
                            conversationFeedMutable[conversationFeedIndex] = it
                        }
                    }
                    viewModel._state.update { current ->
                        current.copy(
                            allFeeds = current.allFeeds.copy(feeds = allFeedMutable?.toImmutableList()),
                            conversationsFeeds = current.conversationsFeeds.copy(feeds = conversationFeedMutable?.toImmutableList()),
                        )
                    }
                }
            }

            else -> {
                // Any index other than 0 or 1, negative values included, treats the all list as
                // the source.
                val supportFeedMutable =
                    viewModel.state.value.supportFeeds.feeds?.toMutableList()
                val conversationFeedMutable =
                    viewModel.state.value.conversationsFeeds.feeds?.toMutableList()
                if (supportFeedMutable?.isEmpty() == false || conversationFeedMutable?.isEmpty() == false) {
                    viewModel.state.value.allFeeds.feeds?.forEach {
                        val supportFeedIndex =
                            supportFeedMutable?.findIndex { feed -> feed.id == it.id }
                        val conversationFeedIndex =
                            conversationFeedMutable?.findIndex { feed ->
                                feed.id == it.id
                            }
                        if (supportFeedIndex != null) {
                            supportFeedMutable[supportFeedIndex] = it
                        }
                        if (conversationFeedIndex != null) {
                            conversationFeedMutable[conversationFeedIndex] = it
                        }
                    }
                    // Writes back the support and conversations lists; the all list, as the
                    // source, is left as it is.
                    viewModel._state.update { current ->
                        current.copy(
                            supportFeeds = current.supportFeeds.copy(feeds = supportFeedMutable?.toImmutableList()),
                            conversationsFeeds = current.conversationsFeeds.copy(feeds = conversationFeedMutable?.toImmutableList()),
                        )
                    }
                }
            }
        }
    }
}
