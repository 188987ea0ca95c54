/*
 * Immutable state of a reactions screen: reaction data, related ids, feed type, an optional
 * message, and pagination and loading status.
 */
package valsalio.amooz.feature_feed.screen.allReactions

import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.PaginationState
import valsalio.amooz.feature_feed.model.FeedReactionModel

/**
 * Defaults begin in Loading with an empty model and a myId of -1.
 */
data class AllReactionsState(
    val message: String? = null,
    val feedReactionModel: FeedReactionModel = FeedReactionModel(),
    val myId: Int = -1,
    val selectedUserId: Int? = null,
    val activityId: Int? = null,
    val feedType: String? = null,

    val paginationState: PaginationState = PaginationState(),
    val loadingBoxState: LoadingBoxState = LoadingBoxState.Loading
)
