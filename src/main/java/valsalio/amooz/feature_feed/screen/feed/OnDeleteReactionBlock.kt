/*
 * Withdraws the user's reaction from one congratulation feed item in a fixed order: the selected
 * tab's list is rewritten locally and stored in state, deleteReactionUseCase is then awaited, any
 * non-empty faMessage from a success is shown as a snackbar, and updateDataOfOtherTaps runs last.
 */
package valsalio.amooz.feature_feed.screen.feed

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.extension.mapToImmutable
import valsalio.amooz.common.mapper.toServerExceptionMessageModel
import valsalio.amooz.common_domain.extension.findIndex
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_feed.model.CongratulationModel
import valsalio.amooz.feature_feed.model.FeedTypeModel

suspend fun FeedViewModel.onDeleteReactionBlock(
    feedId: Int?,
    congratulationModel: CongratulationModel,
) {
    // A null feedId returns before any state change or request.
    feedId ?: return

    // Optimistically remove my reaction from the feed of the selected tab
    val feed = when (state.value.selectedTabIndex) {
        0 -> _state.value.conversationsFeeds.feeds
        1 -> _state.value.supportFeeds.feeds
        else -> _state.value.allFeeds.feeds
    }?.map {
        if (it.id == feedId && it.data is FeedTypeModel.Congratulation) {
            val newCongratulationModel = it.data
            var feedCongratulation = newCongratulationModel.congratulation
            // Only a congratulation whose data id equals the passed model's is changed; otherwise
            // the item keeps its congratulation.
            if (feedCongratulation != null && feedCongratulation.data?.id == congratulationModel.data?.id) {
                val congratulation = feedCongratulation
                val allReactions = (feedCongratulation.data?.allReactions?.toMutableList() ?: mutableListOf())
                val index =
                    allReactions.findIndex { it?.reaction == congratulation.data?.myReaction }
                var totalReactions = feedCongratulation.data?.totalReactions ?: 0

                index?.let {
                    val value = allReactions[it]?.value ?: 0
                    // A count of 1, 0 or null drops the entry; for example 3 becomes 2.
                    if (value <= 1) {
                        allReactions.removeAt(it)
                    } else {
                        allReactions[it] = allReactions[it]?.copy(
                            value = value - 1
                        )
                    }
                }
                feedCongratulation = feedCongratulation.copy(
                    data = feedCongratulation.data?.copy(
                        myReaction = null,
                        allReactions = allReactions.toImmutableList(),
                        totalReactions = if (totalReactions > 0) --totalReactions else 0,
                    )
                )
            }
            it.copy(data = newCongratulationModel.copy(congratulation = feedCongratulation))
        } else {
            it
        }
    }?.mapToImmutable { it }
    // Only the selected tab's list gets the rewritten feed; the others come from state.value.
    _state.update {
        it.copy(
            allFeeds = if (state.value.selectedTabIndex == 2) it.allFeeds.copy(feeds = feed) else state.value.allFeeds,
            supportFeeds = if (state.value.selectedTabIndex == 1) it.supportFeeds.copy(feeds = feed) else state.value.supportFeeds,
            conversationsFeeds = if (state.value.selectedTabIndex == 0) it.conversationsFeeds.copy(
                feeds = feed
            ) else
                state.value.conversationsFeeds
        )
    }

    // Runs after the local change; a failed response emits nothing here and the local removal is
    // kept.
    deleteReactionUseCase(feedId, getViewModelName()).also { response ->
        if (response.isSuccessful) {
            (response as Response.Success).data?.toServerExceptionMessageModel()?.let {
                it.faMessage?.takeIf { it.isNotEmpty() }?.let {
                    _uiAction.emit(FeedUiAction.ShowSnackBar(data = SnackBarData(message = it)))
                }
            }
        }
    }
    updateDataOfOtherTaps()
}
