/*
 * Extends FeedViewModel with a follow/unfollow handler. It first flips followedByViewer on the
 * matching Follow item in the selected tab's list and writes that list into the state, so the
 * screen changes before the server replies. It then sends the relationship request through
 * setRelationshipsUseCase. On success, a non-empty server faMessage becomes a success snackbar; on
 * failure, the item is flipped back and an error snackbar is emitted. updateDataOfOtherTaps runs
 * last, whatever the outcome.
 */
package valsalio.amooz.feature_feed.screen.feed

import kotlinx.coroutines.flow.update
import valsalio.amooz.common.R
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.component.SnackBarDefaults
import valsalio.amooz.common.extension.mapToImmutable
import valsalio.amooz.common.mapper.toServerExceptionMessageModel
import valsalio.amooz.feature_feed.model.FeedTypeModel
import valsalio.amooz.feature_feed.model.StudentDataModel
import valsalio.amooz.feature_student_domain.model.RelationshipsBodyEntity

internal suspend fun FeedViewModel.onFollowStateChangedBody(
    studentDataModel: StudentDataModel,
    feedId: Int?,
) {
    // A null followedByViewer counts as not following, so the request sent below becomes
    // "followed".
    val isFollowing = studentDataModel.followedByViewer == true
    // Kept so the revert writes to the tab that was selected now, even if the user switches tabs
    // while the request is running.
    val originalTabIndex = state.value.selectedTabIndex
    // Index 0 reads conversations and 1 reads support; any other index, such as 2 or 5, reads
    // allFeeds.
    val oldFeeds = if (state.value.selectedTabIndex == 0) {
        _state.value.conversationsFeeds.feeds
    } else if (state.value.selectedTabIndex == 1) {
        _state.value.supportFeeds.feeds
    } else
        _state.value.allFeeds.feeds
    // Toggle the follow state locally before the server confirms it
    var updatedFeeds = oldFeeds?.mapToImmutable { item ->
        if (feedId != null && item.id == feedId && item.data is FeedTypeModel.Follow) {
            // Only an item whose id equals feedId and whose data is Follow changes. With a null
            // feedId the list stays the same, but the request is still sent.
            item.copy(
                data = item.data.copy(
                    student = item.data.student?.copy(
                        data = item.data.student.data?.copy(followedByViewer = !isFollowing)
                    )
                )
            )
        } else item
    }
    // Only the list for the selected index gets updatedFeeds; the other two keep their current
    // value.
    _state.update {
        it.copy(
            allFeeds = if (state.value.selectedTabIndex == 2) it.allFeeds.copy(
                feeds = updatedFeeds
            ) else state.value.allFeeds,
            supportFeeds = if (state.value.selectedTabIndex == 1) it.supportFeeds.copy(
                feeds = updatedFeeds
            ) else state.value.supportFeeds,
            conversationsFeeds = if (state.value.selectedTabIndex == 0) it.conversationsFeeds.copy(
                feeds = updatedFeeds
            ) else state.value.conversationsFeeds,
        )
    }

    // The type comes from the state before the toggle: isFollowing true sends "unfollowed", false
    // sends "followed".
    val response = setRelationshipsUseCase.invoke(
        RelationshipsBodyEntity(
            uId = studentDataModel.id,
            type = if (isFollowing) "unfollowed" else "followed"
        ),
        trackTag = getViewModelName()
    )

    response.ifSuccessful { _, it ->
        it?.toServerExceptionMessageModel()?.faMessage?.takeIf { it.isNotEmpty() }?.let {
            _uiAction.emit(
                FeedUiAction.ShowSnackBar(
                    data = SnackBarData(
                        message = it,
                        icon = R.drawable.ic_snackbar_person_add_black_24dp,
                        backgroundColor = SnackBarDefaults.backgroundColorSuccess
                    )
                )
            )
        }
    }
    // The revert starts from the locally toggled list captured above, not from the current state,
    // and writes it back to the tab that was selected when the toggle was made.
    response.ifNotSuccessful { message ->
        // Restore the previous follow state when the request fails
        updatedFeeds =
            updatedFeeds?.mapToImmutable { item ->
                if (feedId != null && item.id == feedId && item.data is FeedTypeModel.Follow) {
                    item.copy(
                        data = item.data.copy(
                            student = item.data.student?.copy(
                                data = item.data.student.data?.copy(followedByViewer = isFollowing)
                            )
                        )
                    )
                } else item
            }
        _state.update {
            it.copy(
                allFeeds = if (originalTabIndex == 2) it.allFeeds.copy(
                    feeds = updatedFeeds
                ) else state.value.allFeeds,
                supportFeeds = if (originalTabIndex == 1) it.supportFeeds.copy(
                    feeds = updatedFeeds
                ) else state.value.supportFeeds,
                conversationsFeeds = if (originalTabIndex == 0) it.conversationsFeeds.copy(
                    feeds = updatedFeeds
                ) else state.value.conversationsFeeds,

                )
        }
        // An empty server message falls back to the default network error string.
        val errorMessage =
            message.ifEmpty { resourceProvider.getString(R.string.default_network_error_message) }
        // Uses the error colour while the network is available and the default colour when it is
        // not.
        val snackBarBackground = if (networkAvailable)
            SnackBarDefaults.backgroundColorError
        else
            SnackBarDefaults.backgroundColorDefault
        _uiAction.emit(
            FeedUiAction.ShowSnackBar(
                SnackBarData(
                    message = errorMessage,
                    icon = SnackBarDefaults.iconError,
                    backgroundColor = snackBarBackground
                )
            )
        )
    }
    // Called after both the success and failure branches, so the other tabs refresh in either
    // case.
    updateDataOfOtherTaps()
}
