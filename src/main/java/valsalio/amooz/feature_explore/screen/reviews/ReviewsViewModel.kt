/*
 * Drives a paged reviews screen. It reads a search type and id from the saved state, loads review
 * pages into one StateFlow, and lets the student post a rating or a reply from a bottom sheet.
 * getReviews requests the page after the last loaded one and passes the result to
 * updateReviewList, which replaces or appends the list and decides whether the end has been
 * reached. registerComment and onReply fill in the form fields and commentType before the sheet
 * opens, and postReview later reads those same fields, so one of them must run first. One-off
 * sheet commands go out through a SharedFlow, and everything else goes through the state.
 */
package valsalio.amooz.feature_explore.screen.reviews

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.extension.plusIndexedToImmutable
import valsalio.amooz.common.model.SearchExploreTypeModel
import valsalio.amooz.common_domain.EventTracker
import valsalio.amooz.common_domain.extension.formatDecimalSeparator
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_explore.mapper.toCurrentStudentRatingModel
import valsalio.amooz.feature_explore.mapper.toReplyModel
import valsalio.amooz.feature_explore.mapper.toReviewRatingModel
import valsalio.amooz.feature_explore.mapper.toReviewsModel
import valsalio.amooz.feature_explore.model.CommentType
import valsalio.amooz.feature_explore.model.ReviewsModel
import valsalio.amooz.feature_explore_domain.model.CurrentStudentRatingEntity
import valsalio.amooz.feature_explore_domain.model.ReviewRequestBodyEntity
import valsalio.amooz.feature_explore_domain.model.ReviewsEntity
import valsalio.amooz.feature_explore_domain.usecase.GetReviewsUseCase
import valsalio.amooz.feature_explore_domain.usecase.PostReviewUseCase
import valsalio.amooz.feature_student_domain.model.ProfileEntity
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserUseCase

class ReviewsViewModel @Inject constructor(
    private var savedStateHandle: SavedStateHandle,
    private val getReviewsUseCase: GetReviewsUseCase,
    private val postReviewUseCase: PostReviewUseCase,
    private val getRegisteredUserUseCase: GetRegisteredUserUseCase,
    private val eventTracker: EventTracker,
) : BaseViewModel() {

    private val _state = MutableStateFlow(ReviewsState())
    internal val state: StateFlow<ReviewsState> = _state

    private val _uiAction = MutableSharedFlow<ReviewsUiAction>()
    val uiAction = _uiAction.asSharedFlow()

    /**
     * Every page request asks for this many reviews.
     */
    private val pageSize: Int = 25
    private var typeId: Int? = null
    private var type: SearchExploreTypeModel? = null

    init {
        // type and typeId are set only when "search_type" is present. valueOf throws if the
        // uppercased text matches no SearchExploreTypeModel constant. typeId stays null if
        // "type_id" is missing or not numeric.
        savedStateHandle.get<String>("search_type")?.let {
            typeId = savedStateHandle.get<String>("type_id")?.toIntOrNull()
            type = SearchExploreTypeModel.valueOf(it.uppercase())
        }
        // Runs alongside the first getReviews call. myId is set only when the request succeeds and
        // returns data, so on failure it keeps its default.
        LaunchIO {
            val userRes = getRegisteredUserUseCase(getViewModelName())
            if (userRes.isSuccessful) {
                (userRes as Response.Success<ProfileEntity>).data?.let { user ->
                    _state.update { it.copy(myId = user.id) }
                }
            }
        }
        getReviews()
    }

    fun getLoadMore() {
        // page > 0 means the first page has already arrived, and the isLoading check stops a
        // second request while one is still in flight.
        if (state.value.paginationState.page > 0 && !state.value.paginationState.isLoading) {
            getReviews()
        }
    }

    fun onRefresh() {
        viewModelScope.launch {
            // Resetting page to 0 makes getReviews ask for page 1 and makes updateReviewList
            // replace the list instead of appending to it. Clearing endReached lets the guard in
            // getReviews pass again.
            _state.update {
                it.copy(
                    paginationState = state.value.paginationState.copy(
                        isRefreshing = true,
                        page = 0,
                        endReached = false,
                        error = false,
                    )
                )
            }
            getReviews()
        }
    }

    private fun getReviews() = viewModelScope.launch(Dispatchers.IO) {
        // Once the last page is loaded, further calls return without making a request.
        if (state.value.paginationState.endReached) return@launch
        _state.update {
            it.copy(
                paginationState = state.value.paginationState.copy(
                    isLoading = true,
                    error = false,
                )
            )
        }
        // page holds the last loaded page. For example, after page 2 this asks for page 3, and
        // after a refresh it asks for page 1.
        val response = getReviewsUseCase(
            page = state.value.paginationState.page + 1,
            page_size = pageSize,
            typeId = typeId,
            type = type?.name?.lowercase(),
            trackTag = getViewModelName()
        )
        if (response.isSuccessful) {
            (response as Response.Success<ReviewsEntity>).data?.let { data ->
                updateReviewList(data.toReviewsModel())
            }
        }
        // On error the list and page are kept, so the next load retries the same page number.
        if (response.isError) {
            _state.update {
                it.copy(
                    paginationState = state.value.paginationState.copy(
                        isRefreshing = false,
                        isLoading = false,
                        error = true,
                    )
                )
            }
        }
    }

    private fun updateReviewList(newData: ReviewsModel) {
        // The first page replaces the list, later pages are appended
        val data =
            (if (state.value.paginationState.page == 0) ReviewsModel()
            else state.value.reviews)?.let {
                // Totals, the student's own rating and the pagination come from the newest page.
                // The ratings are the existing ones plus the new page's ratings.
                it.copy(
                    totalRating = newData.totalRating,
                    currentStudentRating = newData.currentStudentRating,
                    ratings = it.ratings?.plusIndexedToImmutable(newData.ratings ?: listOf()),
                    pagination = newData.pagination,
                )
            }
        // page comes from the server, or 1 if it sends none. endReached is set when, for example,
        // page 3 of page_count 3 arrives, or when a page has no ratings. The form is prefilled
        // from the student's own rating, with a rating of 5 if they have none.
        _state.update {
            it.copy(
                reviews = data,
                paginationState = state.value.paginationState.copy(
                    isRefreshing = false,
                    page = newData.pagination?.page ?: 1,
                    endReached =
                        newData.pagination?.page == newData.pagination?.page_count || (newData.ratings?.isEmpty() ?: false),
                    isLoading = false,
                    error = false,
                ),
                loadingBoxState = LoadingBoxState.Success,
                commentFieldValue = newData.currentStudentRating?.comment ?: "",
                rating = newData.currentStudentRating?.rate ?: 5,
                reviewsCount = data?.totalRating?.ratingCount ?: 0,
                reviewsCountFormatted = (data?.totalRating?.ratingCount
                    ?: 0).toString().formatDecimalSeparator()
            )
        }
    }

    /**
     * Restores the form from the student's existing rating, or an empty comment and rate 0 if
     * there is none. replyTo goes back to its default, so a later post is not sent as a reply.
     */
    fun registerComment() = Launch {
        _state.update {
            it.copy(
                commentFieldValue = state.value.reviews?.currentStudentRating?.comment ?: "",
                rating = state.value.reviews?.currentStudentRating?.rate ?: 0,
                replyTo = ReviewsState().replyTo,
                commentType = CommentType.POST_COMMENT
            )
        }
        // The show command is emitted only after the fields are set, 200 ms later, so the sheet
        // opens with them. The same order applies in onReply.
        delay(200L)
        _uiAction.emit(ReviewsUiAction.ShowBottomSheet)
        eventReviewEdit()
    }

    /**
     * Clears the text and sets rating to -1. postReview sends that rating value unchanged together
     * with replyTo.
     */
    fun onReply(replyTo: Int, comment: String) = Launch {
        _state.update {
            it.copy(
                commentFieldValue = "",
                commentToReply = comment,
                replyTo = replyTo,
                rating = -1,
                commentType = CommentType.REPLY_TO_COMMENT,
            )
        }
        delay(200L)
        _uiAction.emit(ReviewsUiAction.ShowBottomSheet)
        eventReviewEdit()
    }

    fun onDismiss() = Launch {
        _uiAction.emit(ReviewsUiAction.HideBottomSheet)
    }

    fun onValuesChanged(comment: String, rating: Int) {
        _state.update { it.copy(commentFieldValue = comment, rating = rating,) }
    }

    /**
     * Sends whatever rating, comment and replyTo the state holds right now, with the same type and
     * typeId used for loading.
     */
    fun postReview() = LaunchIO {
        _state.update { it.copy(buttonLoading = true) }
        val postStatusResponse = postReviewUseCase(
            data = ReviewRequestBodyEntity(
                typeId = typeId,
                type = type?.name?.lowercase(),
                rate = state.value.rating,
                comment = state.value.commentFieldValue,
                replyTo = state.value.replyTo
            ), trackTag = getViewModelName()
        )
        if (postStatusResponse.isSuccessful) {
            (postStatusResponse as Response.Success<CurrentStudentRatingEntity>).data?.let { rating ->
                val currentRating = rating.toCurrentStudentRatingModel()
                // A reply edits a copy of the current list. A new rating instead builds a new list
                // that starts with the student's rating.
                val isReply = state.value.commentType == CommentType.REPLY_TO_COMMENT
                val newRatings = if (isReply) {
                    state.value.reviews?.ratings?.toMutableList() ?: mutableListOf()
                } else {
                    mutableListOf(currentRating.toReviewRatingModel())
                }
                if (isReply) {
                    // Append the reply to the comment it answers
                    val parentIndex = newRatings.indexOfFirst { it.id == state.value.replyTo }
                    if (parentIndex != -1) {
                        val replyTo = newRatings[parentIndex]
                        val replies = replyTo.replies?.toMutableList()
                        replies?.add(currentRating.toReplyModel())
                        newRatings[parentIndex] = replyTo.copy(replies = replies)
                    }
                } else state.value.reviews?.ratings?.let { currentRatings ->
                    // The student's own rating goes first, replacing its older copy
                    newRatings.addAll(currentRatings.filter { it.id != currentRating.id })
                }
                // If reviews has not loaded yet, it stays null and nothing is shown. A reply
                // leaves currentStudentRating as it was.
                _state.update {
                    it.copy(
                        reviews = it.reviews?.copy(
                            currentStudentRating = if (isReply) it.reviews?.currentStudentRating
                            else currentRating,

                            ratings = newRatings.toImmutableList()
                        ),
                        buttonLoading = false,
                        isCommentListUpdateRequired = true
                    )
                }
                _uiAction.emit(ReviewsUiAction.HideBottomSheet)
            }
        }
        // On failure only the button spinner stops. The sheet stays open and the form keeps what
        // the student typed.
        if (postStatusResponse.isError) {
            _state.update { it.copy(buttonLoading = false) }
        }
    }

    private fun eventReviewEdit() {
        // Recorded each time registerComment or onReply opens the sheet.
        eventTracker.trackScreenView("review_edit", "bottom_sheet")
    }
}
