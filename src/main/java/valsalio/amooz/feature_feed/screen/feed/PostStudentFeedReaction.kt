/*
 * Handles a student's reaction on a congratulation feed in the feed screen. The selected tab's
 * feed list is rewritten first, and the reaction is only sent to the server when it differs from
 * the user's current one. On a successful response, a non-empty faMessage is shown as a snackbar.
 * updateDataOfOtherTaps runs at the end on every path except the early return for a null feedId.
 */
package valsalio.amooz.feature_feed.screen.feed

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.extension.mapToImmutable
import valsalio.amooz.common.mapper.toServerExceptionMessageModel
import valsalio.amooz.common.model.ReactionTypeModel
import valsalio.amooz.common_domain.extension.findIndex
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_feed.model.AllReactionModel
import valsalio.amooz.feature_feed.model.CongratulationModel
import valsalio.amooz.feature_feed.model.FeedTypeModel
import valsalio.amooz.feature_feed.model.StudentFeedDataModel

internal suspend fun FeedViewModel.sendStudentFeedReaction(feedId: Int?, newReaction: ReactionTypeModel, congratulationModel: CongratulationModel) {
    if(feedId == null) return
    // Only the feed whose id and congratulation id both match calls ref, so this stays false when
    // nothing matches.
    var isReactionChanged = false
    // Tab 0 maps conversationsFeeds and tab 1 maps supportFeeds. Every other index maps allFeeds.
    val newState = when (state.value.selectedTabIndex) {
        0 -> _state.value.conversationsFeeds.feeds?.mapToImmutable {
            updateStudentFeedReaction(feedId, congratulationModel, ref = { isReactionChanged = it }, newReaction, it)
        }
        1 -> _state.value.supportFeeds.feeds?.mapToImmutable {
            updateStudentFeedReaction(feedId, congratulationModel, ref = { isReactionChanged = it }, newReaction, it)
        }
        else -> _state.value.allFeeds.feeds?.mapToImmutable {
            updateStudentFeedReaction(feedId, congratulationModel, ref = { isReactionChanged = it }, newReaction, it)
        }
    }
    // Only the selected tab's list gets newState; the other two are copied from the current state.
    // The UI therefore changes before the server request is sent.
    _state.update {
        it.copy(
            allFeeds = if (state.value.selectedTabIndex == 2) it.allFeeds.copy(feeds = newState) else state.value.allFeeds,
            supportFeeds = if (state.value.selectedTabIndex == 1) it.supportFeeds.copy(feeds = newState) else state.value.supportFeeds,
            conversationsFeeds = if (state.value.selectedTabIndex == 0) it.conversationsFeeds.copy(feeds = newState) else state.value.conversationsFeeds,
            )
    }
    // An unchanged reaction, such as tapping the same one again, skips the network call.
    if(isReactionChanged.not()) {
        updateDataOfOtherTaps()
        return
    }
    // The enum name is lowercased before sending, so a value named LIKE is sent as "like".
    postStudentFeedReactionUseCase.invoke(feedId, newReaction.name.lowercase(), getViewModelName()).also { response ->
        if (response.isSuccessful()) {
            (response as Response.Success).data?.toServerExceptionMessageModel()?.faMessage?.ifEmpty { null }?.let { message ->
                _uiAction.emit(FeedUiAction.ShowSnackBar(SnackBarData(message)))
            }
        }
    }
    // Runs after the request whether or not it succeeded.
    updateDataOfOtherTaps()
}



// Applies the new reaction to the matching congratulation feed; ref reports whether the reaction differs from the current one.
private fun updateStudentFeedReaction(feedId: Int? ,congratulationModel: CongratulationModel, ref: (Boolean) -> Unit, newReaction: ReactionTypeModel, studentFeed: StudentFeedDataModel): StudentFeedDataModel {
    feedId ?: return studentFeed
    val updatedData = studentFeed.data
    if (studentFeed.id == feedId && updatedData is FeedTypeModel.Congratulation) {
        val currentCongratulation = updatedData.congratulation
        if (currentCongratulation != null && currentCongratulation.data?.id == congratulationModel.data?.id) {
            val existingReaction = currentCongratulation.data?.myReaction
            val isReactingFirstTime = existingReaction == null
            // Reports whether the reaction changed before the counts are touched, so the caller
            // can decide whether to post it.
            ref(newReaction != existingReaction)
            if (newReaction != existingReaction) {
                val total = currentCongratulation.data?.totalReactions ?: 0
                val reactions = currentCongratulation.data?.allReactions?.toMutableList() ?: mutableListOf()
                // Both indices are found before the list changes. Adding either replaces an entry
                // in place or appends one, so existingIndex stays valid for the removal below.
                val newIndex = reactions.findIndex { it?.reaction == newReaction }
                val existingIndex = reactions.findIndex { it?.reaction == existingReaction }
                // Add new reaction
                if (newIndex != null) {
                    val value = reactions[newIndex]?.value ?: 0
                    reactions[newIndex] = AllReactionModel(reaction = newReaction, value = value + 1)
                } else {
                    reactions.add(AllReactionModel(reaction = newReaction,value = 1))
                }
                // Remove old reaction
                if (existingIndex != null) {
                    val value = reactions[existingIndex]?.value ?: 0
                    if(value > 1) {
                        reactions[existingIndex]?.let {
                            reactions[existingIndex] = it.copy(value = value - 1)
                        }
                    } else {
                        reactions.removeAt(existingIndex)
                    }
                }
                // For example, with [LIKE:3, LOVE:1], an existing LOVE and a new LIKE, the list
                // becomes [LIKE:4]. An emptied list is stored as null.
                val newAllReactions = currentCongratulation.copy(
                    data = currentCongratulation.data?.copy(
                        myReaction = newReaction,
                        allReactions = reactions.ifEmpty { null }?.toImmutableList(),
                        totalReactions = if(isReactingFirstTime) total + 1 else total,
                    )
                )
                return studentFeed.copy(data = updatedData.copy(congratulation = newAllReactions))
            }
        }
    }
    return studentFeed
}
