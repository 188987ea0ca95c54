/*
 * Optimistically marks a gift feed item as hearted and then posts the reaction. The list comes
 * from the selected tab: 0 is conversations, 1 is support, and any other index is all feeds. The
 * matching gift gets a HEART receiver reaction, and the rewritten list is stored back into that
 * tab's slot before the request is sent. If the post fails, the entry's gift is replaced by the
 * giftModel passed in. updateDataOfOtherTaps runs after either outcome.
 */
package valsalio.amooz.feature_feed.screen.feed

import kotlinx.coroutines.flow.update
import valsalio.amooz.common.extension.mapToImmutable
import valsalio.amooz.common.model.ReactionTypeModel
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_feed.model.FeedTypeModel
import valsalio.amooz.feature_feed.model.GiftModel

internal suspend fun FeedViewModel.givingThanksBody(
    feedId: Int?,
    giftModel: GiftModel,
) {
    // A null feedId ends the call with no state change and no request.
    feedId ?: return
    val updatedFeed =
        when (state.value.selectedTabIndex) {
            0 -> _state.value.conversationsFeeds.feeds
            1 -> _state.value.supportFeeds.feeds
            else -> _state.value.allFeeds.feeds
        }?.mapToImmutable {
            when {
                // Only an entry that matches both the id and the Gift type changes; the null-safe
                // copies leave a null gift or null gift data as null.
                it.id == feedId && it.data is FeedTypeModel.Gift ->
                    it.copy(
                        data =
                            it.data.copy(
                                gift = it.data.gift?.copy(data = it.data.gift.data?.copy(giftReceiverReaction = ReactionTypeModel.HEART)),
                            ),
                    )

                else -> it
            }
        }
    // Write-back checks indices 0, 1 and 2 exactly, so an index outside these reads allFeeds but
    // stores into no slot.
    _state.update {
        it.copy(
            allFeeds = if (state.value.selectedTabIndex == 2) it.allFeeds.copy(feeds = updatedFeed) else state.value.allFeeds,
            supportFeeds = if (state.value.selectedTabIndex == 1) it.supportFeeds.copy(feeds = updatedFeed) else state.value.supportFeeds,
            conversationsFeeds = if (state.value.selectedTabIndex == 0) it.conversationsFeeds.copy(feeds = updatedFeed) else state.value.conversationsFeeds,
        )
    }
    val response =
        postStudentFeedReactionUseCase(
            feedId = feedId,
            reactionEmoji = "HEART".lowercase(),
            trackTag = getViewModelName(),
        )
    if (response.isError()) {
        (response as Response.Error).message
        // Restore the original gift when the reaction could not be posted
        _state.update {
            it.copy(
                allFeeds =
                    if (state.value.selectedTabIndex == 2) {
                        it.allFeeds.copy(
                            feeds =
                                updatedFeed?.mapToImmutable {
                                    when {
                                        it.id == feedId &&
                                            it.data
                                                is FeedTypeModel.Gift -> {
                                            it.copy(data = it.data.copy(gift = giftModel))
                                        }

                                        else -> it
                                    }
                                },
                        )
                    } else {
                        state.value.allFeeds
                    },
                supportFeeds =
                    if (state.value.selectedTabIndex == 1) {
                        it.supportFeeds.copy(
                            feeds =
                                updatedFeed?.mapToImmutable {
                                    when {
                                        it.id == feedId &&
                                            it.data
                                                is FeedTypeModel.Gift -> {
                                            it.copy(data = it.data.copy(gift = giftModel))
                                        }

                                        else -> it
                                    }
                                },
                        )
                    } else {
                        state.value.supportFeeds
                    },
                conversationsFeeds =
                    if (state.value.selectedTabIndex == 0) {
                        it.conversationsFeeds.copy(
                            feeds =
                                updatedFeed?.mapToImmutable {
                                    when {
                                        it.id == feedId &&
                                            it.data
                                                is FeedTypeModel.Gift -> {
                                            it.copy(data = it.data.copy(gift = giftModel))
                                        }

                                        else -> it
                                    }
                                },
                        )
                    } else {
                        state.value.conversationsFeeds
                    },
            )
        }
    }
    // Called on both the success and failure paths after any rollback, so it runs against the
    // selected tab's final state.
    updateDataOfOtherTaps()
}
