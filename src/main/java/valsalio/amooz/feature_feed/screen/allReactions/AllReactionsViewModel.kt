/*
 * Loads the students who reacted to a feed activity, one page at a time, and lets the viewer
 * follow or unfollow them. Init reads the activity id and type from saved state and fetches the
 * registered user. It stores both in state and then calls getReactions. Each page goes from
 * getReactions to updateFeedReaction, which merges it into the current model. updateState then
 * picks the loading-box state. One-shot snackbar events go out through uiAction. syncUserSelected
 * refreshes only the student recorded by an earlier onOpenOtherProfile call.
 */
package valsalio.amooz.feature_feed.screen.allReactions

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common.R
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.component.SnackBarDefaults
import valsalio.amooz.common.extension.addAllDistinctByImmutable
import valsalio.amooz.common.extension.mapToImmutable
import valsalio.amooz.common.extension.plusIndexedToImmutable
import valsalio.amooz.common.mapper.toServerExceptionMessageModel
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.PaginationState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_feed.mapper.toFeedReactionModel
import valsalio.amooz.feature_feed.mapper.toStudentDataModel
import valsalio.amooz.feature_feed.model.FeedReactionModel
import valsalio.amooz.feature_feed.model.StudentDataModel
import valsalio.amooz.feature_feed_domain.usecase.GetStudentFeedReactionUseCase
import valsalio.amooz.feature_student_domain.model.RelationshipsBodyEntity
import valsalio.amooz.feature_student_domain.usecase.GetOtherUserProfileDataUseCase
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserUseCase
import valsalio.amooz.feature_student_domain.usecase.SetRelationshipsUseCase

class AllReactionsViewModel @Inject constructor(
    private val getStudentFeedReactionUseCase: GetStudentFeedReactionUseCase,
    private val setRelationshipsUseCase: SetRelationshipsUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val resourceProvider: ResourceProvider,
    private val getRegisteredUserUseCase: GetRegisteredUserUseCase,
    private val getOtherUserProfileDataUseCase: GetOtherUserProfileDataUseCase,
) : BaseViewModel() {
    /**
     * Holds the running profile sync so that each new syncUserSelected call cancels the previous
     * collection before starting another.
     */
    private var syncJob: Job? = null

    private val _state = MutableStateFlow(AllReactionsState())
    /**
     * Read-only view of _state; every change in this class goes through _state.
     */
    internal val state: StateFlow<AllReactionsState> = _state

    /**
     * A default MutableSharedFlow has no replay, so a snackbar emitted while nothing is collecting
     * is dropped rather than kept for a later collector.
     */
    private val _uiAction = MutableSharedFlow<ReactionsUiAction>()
    val uiAction: SharedFlow<ReactionsUiAction> = _uiAction.asSharedFlow()
    /**
     * Number of items asked for in each reactions request.
     */
    private val pageSize = 25

    init {
        // Missing navigation arguments fall back to 0 and an empty string, and these are passed to
        // the reactions request unchanged.
        val id: Int = savedStateHandle["activity_id"] ?: 0
        val type: String = savedStateHandle["type"] ?: ""
        viewModelScope.launch {
            getRegisteredUserUseCase(trackTag = getViewModelName()).apply {
                // If fetching the registered user fails or returns no data, state keeps its
                // defaults and no page is ever requested.
                if (isSuccessful) {
                    (this as Response.Success).data?.let {
                        _state.value =
                            state.value.copy(
                                myId = it.id,
                                activityId = id,
                                feedType = type
                            )
                        // Must run after the copy above, because getReactions reads activityId and
                        // feedType from state.
                        getReactions()
                    }
                }
            }
        }
    }

    /**
     * Picks the loading-box state from the pagination flags and whether the list is empty.
     * Example: page 0, empty reactions and isLoading true gives Loading. A null reactions list
     * never counts as empty here, so it falls through to Success. Only the last branch writes
     * feedReactionModel. The update runs in a launched IO coroutine, so it lands after the caller
     * has already moved on.
     */
    private fun updateState(
        paginateVariables: PaginationState,
        feedReactionModel: FeedReactionModel = state.value.feedReactionModel
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            if (paginateVariables.page == 0 && feedReactionModel.reactions?.isEmpty() == true && paginateVariables.isLoading) {
                _state.update {
                    it.copy(paginationState = paginateVariables, loadingBoxState = LoadingBoxState.Loading)
                }
            } else if (paginateVariables.error && !paginateVariables.isLoading && feedReactionModel.reactions?.isEmpty() == true) {
                _state.update {
                    it.copy(paginationState = paginateVariables, loadingBoxState = LoadingBoxState.Error)
                }
            } else {
                _state.update {
                    it.copy(
                        feedReactionModel = feedReactionModel,
                        paginationState = paginateVariables, loadingBoxState = LoadingBoxState.Success
                    )
                }
            }
        }
    }

    /**
     * Requests the page after the stored one, so page 0 asks for page 1. Success is handed to
     * updateFeedReaction. An error leaves page unchanged, so the next call asks for the same page
     * again.
     */
    private fun getReactions() {
        viewModelScope.launch {
            if (state.value.paginationState.endReached) return@launch
            // Marks loading before the request so an empty first page shows the full-screen
            // loading box.
            updateState(paginateVariables = state.value.paginationState.copy(isLoading = true, error = false))
            getStudentFeedReactionUseCase(
                page = state.value.paginationState.page + 1,
                pageSize = pageSize,
                activityId = _state.value.activityId,
                type = _state.value.feedType,
                trackTag = getViewModelName()
            ).apply {
                if (isSuccessful) {
                    (this as Response.Success).data?.let { reaction ->
                        updateFeedReaction(reaction.toFeedReactionModel())
                    }
                }
                if (isError) {
                    updateState(
                        paginateVariables = state.value.paginationState.copy(
                            isLoading = false,
                            isRefreshing = false,
                            error = true
                        )
                    )
                }
            }
        }
    }

    /**
     * Only runs after at least one page has loaded and while no load is in flight. isLoading is
     * set synchronously, so repeated scroll callbacks in the same frame do not launch extra
     * requests.
     */
    fun getLoadMore() {
        val paginationState = state.value.paginationState
        if (paginationState.page > 0 && !paginationState.isLoading && !paginationState.endReached) {
            _state.update { it.copy(paginationState = it.paginationState.copy(isLoading = true)) }
            getReactions()
        }
    }

    fun onRefresh() {
        viewModelScope.launch {
            _state.update {
                // Resetting page to 0 and endReached makes getReactions start again from page 1.
                // It also makes updateFeedReaction replace the list instead of appending to it.
                it.copy(paginationState = it.paginationState.copy(isRefreshing = true, page = 0, endReached = false, error = false))
            }
            getReactions()
        }
    }

    private fun updateFeedReaction(feedReactionModel: FeedReactionModel) {
        // Page 0 means a fresh load, so the new page replaces the current list
        val model = if (state.value.paginationState.page == 0) FeedReactionModel() else _state.value.feedReactionModel
        // The new page comes from the response, or 1 if the response has none. endReached is true
        // when page equals page_count (for example 3 of 3) or no students came back. With no
        // pagination object, both sides are null and compare equal, so endReached is also true.
        updateState(
            paginateVariables = state.value.paginationState.copy(
                isRefreshing = false,
                page = feedReactionModel.pagination?.page ?: 1,
                endReached = feedReactionModel.pagination?.page == feedReactionModel.pagination?.page_count || feedReactionModel.students?.isEmpty() == true,
                isLoading = false,
                error = false
            ),
            feedReactionModel = model.copy(
                students = model.students?.plusIndexedToImmutable(feedReactionModel.students.orEmpty()),
                reactions = model.reactions?.addAllDistinctByImmutable(feedReactionModel.reactions ?: emptyList()) { it.id }
            )
        )
    }

    fun onOpenOtherProfile(selectedUserId: Int?) {
        // Records the opened student so that syncUserSelected can refresh that student's entry
        // later.
        _state.value = state.value.copy(selectedUserId = selectedUserId)
    }

    fun syncUserSelected() {
        syncJob?.cancel()
        syncJob =
            viewModelScope.launch {
                // If no student was selected, the job ends at once without a request.
                state.value.selectedUserId?.let { otherUserId ->
                    getOtherUserProfileDataUseCase(
                        id = otherUserId,
                        trackTag = getViewModelName()
                    ).collectLatest { result ->
                        if (result.isSuccessful) {
                            (result as Response.Success).data?.let {
                                val profileData = it.profileData
                                val isFollowedByUser = it.relationship_status
                                _state.update { current ->
                                    val students =
                                        current.feedReactionModel.students?.mapToImmutable { student ->
                                            if (student?.id == otherUserId) {
                                                // The matching student is rebuilt from the fetched
                                                // profile data and relationship status. Every other
                                                // entry is kept as it is.
                                                toStudentDataModel(student, profileData, isFollowedByUser)
                                            } else {
                                                student
                                            }
                                        }
                                    current.copy(
                                        feedReactionModel =
                                            current.feedReactionModel.copy(
                                                students = students
                                            ),
                                        selectedUserId = null
                                    )
                                }
                            }
                        }
                    }
                }
            }
    }

    fun onFollowStateChanged(studentDataModel: StudentDataModel) {
        viewModelScope.launch {
            // Toggle the follow state right away and roll it back if the request fails
            var studentList = _state.value.feedReactionModel.students
            // A null follow flag counts as not followed, so the toggle below sets it to true and
            // the request sends "followed".
            val currentIsFollowed = studentDataModel.followedByViewer == true
            studentList =
                studentList?.mapToImmutable { student ->
                    if (student?.data?.id == studentDataModel.id) {
                        student?.copy(
                            data = student.data?.copy(followedByViewer = !currentIsFollowed)
                        )
                    } else {
                        student
                    }
                }
            _state.update {
                it.copy(
                    feedReactionModel =
                        it.feedReactionModel.copy(
                            students = studentList
                        )
                )
            }
            // The action comes from the state before the toggle: a student who was followed gets
            // "unfollowed", and one who was not gets "followed".
            setRelationshipsUseCase(RelationshipsBodyEntity(studentDataModel.id, if (currentIsFollowed) "unfollowed" else "followed"), getViewModelName()).apply {
                if (this.isSuccessful) {
                    (this as Response.Success).data?.let { result ->
                        val message = result.toServerExceptionMessageModel()?.faMessage
                        // A snackbar appears only when the success body maps to a non-empty
                        // faMessage. Otherwise the success is silent.
                        if (!message.isNullOrEmpty()) {
                            _uiAction.emit(
                                ReactionsUiAction.ShowSnackBar(
                                    SnackBarData(
                                        message = message,
                                        icon = R.drawable.ic_snackbar_person_add_black_24dp,
                                        backgroundColor = SnackBarDefaults.backgroundColorSuccess
                                    )
                                )
                            )
                        }
                    }
                }
                if (this.isError) {
                    // The earlier cast to Response.Success sits inside the isSuccessful branch, so
                    // only the error branch reaches this cast.
                    val message = (this as Response.Error).message
                    // The rollback starts from the current list and writes back the
                    // earlier follow flag for that student.
                    _state.update {
                        // studentList is rebuilt inside the update lambda from the state at that
                        // moment. A rerun of the lambda therefore recomputes it, rather than
                        // reusing a stale list.
                        studentList =
                            it.feedReactionModel.students?.mapToImmutable { student ->
                                if (student?.data?.id == studentDataModel.id) {
                                    student?.copy(
                                        data = student.data?.copy(followedByViewer = currentIsFollowed)
                                    )
                                } else {
                                    student
                                }
                            }

                        it.copy(
                            feedReactionModel =
                                it.feedReactionModel.copy(
                                    students = studentList
                                )
                        )
                    }
                    _uiAction.emit(
                        value =
                            ReactionsUiAction.ShowSnackBar(
                                SnackBarData(
                                    message = message.ifEmpty { resourceProvider.getString(R.string.default_network_error_message) },
                                    icon = SnackBarDefaults.iconError,
                                    backgroundColor = if (networkAvailable) SnackBarDefaults.backgroundColorError else SnackBarDefaults.backgroundColorDefault
                                )
                            )
                    )
                }
            }
        }
    }

    fun clearMessage() {
        // Only the message field is reset, and every other part of the state is kept.
        _state.update {
            it.copy(message = null)
        }
    }
}
