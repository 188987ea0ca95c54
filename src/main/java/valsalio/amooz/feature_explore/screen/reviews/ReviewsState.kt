/*
 * Describes the reviews screen as one immutable value: the loaded reviews and their counts, paging
 * and loading status, and the comment draft being written.
 */
package valsalio.amooz.feature_explore.screen.reviews

import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.PaginationState
import valsalio.amooz.feature_explore.model.CommentType
import valsalio.amooz.feature_explore.model.ReviewsModel

/**
 * The defaults form the first state: still loading, no reviews, an empty draft, rating 0, no reply
 * target and comment type NONE.
 */
data class ReviewsState(
    val reviews: ReviewsModel? = null,
    val myId: Int? = null,
    val paginationState: PaginationState = PaginationState(),
    val loadingBoxState: LoadingBoxState = LoadingBoxState.Loading,
    val commentFieldValue: String = "",
    val commentToReply: String = "",
    val replyTo: Int? = null,
    val rating: Int = 0,
    val buttonLoading: Boolean = false,
    val isCommentListUpdateRequired: Boolean = false,
    val commentType: CommentType = CommentType.NONE,
    val reviewsCount: Int = 0,
    val reviewsCountFormatted: String = "",
)
