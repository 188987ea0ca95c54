/*
 * Drives a paged list of suggested students whom the user can follow or dismiss. The init block
 * stores the registered user's id and requests the first page. Later pages come through
 * getLoadMore, and a reset comes through onRefresh; both go through getSuggestedFriends, fetchData
 * and updateState, and updateState is the only place that sets the loading box. Follow and dismiss
 * change one row by index before the server answers, then settle that row from the response and
 * report through one-shot snackbar actions on uiAction. A successful follow marks the state so
 * that onCleared refreshes the current user's attributes.
 */
package valsalio.amooz.feature_student.screen.suggestedFriends

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common.R
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.component.SnackBarDefaults
import valsalio.amooz.common.extension.update
import valsalio.amooz.common.mapper.toServerExceptionMessageModel
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.PaginationState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.ServerExceptionMessageEntity
import valsalio.amooz.feature_student.mapper.toFriendSuggestionsModel
import valsalio.amooz.feature_student.model.DisableState
import valsalio.amooz.feature_student.model.FollowState
import valsalio.amooz.feature_student.model.FriendSuggestionsModel
import valsalio.amooz.feature_student.model.StudentSuggestionModel
import valsalio.amooz.feature_student_domain.model.RelationshipsBodyEntity
import valsalio.amooz.feature_student_domain.usecase.FriendSuggestionsDismissUseCase
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserUseCase
import valsalio.amooz.feature_student_domain.usecase.GetUserFriendSuggestionsUseCase
import valsalio.amooz.feature_student_domain.usecase.SetRelationshipsUseCase
import valsalio.amooz.feature_student_domain.usecase.UpdateStudentAttributesUseCase

/**
 * Takes all collaborators by injection, and its init block starts loading as soon as the view
 * model is created.
 */
class SuggestedFriendsViewModel @Inject constructor(
    private val getUserFriendSuggestions: GetUserFriendSuggestionsUseCase,
    private val friendSuggestionsDismiss: FriendSuggestionsDismissUseCase,
    private val setRelationshipsUseCase: SetRelationshipsUseCase,
    private val resourceProvider: ResourceProvider,
    private val utilProvider: UtilProvider,
    private val getRegisteredUserUseCase: GetRegisteredUserUseCase,
    private val updateStudentAttributesUseCase: UpdateStudentAttributesUseCase,
) : BaseViewModel() {

    /**
     * All screen data lives in this single state; the UI reads it through the read-only state
     * property and never writes to it.
     */
    private val _state = MutableStateFlow(SuggestedFriendsState())
    internal val state: StateFlow<SuggestedFriendsState> = _state
    /**
     * This flow has no replay, so an action emitted while nothing collects is lost, and a snackbar
     * only reaches a collector that is active at that moment.
     */
    private val _uiAction = MutableSharedFlow<SuggestedFriendsUiAction>()
    val uiAction = _uiAction.asSharedFlow()
    /**
     * Sent as the page size on every request.
     */
    private val pageSize = 25

    /**
     * Both calls launch their own coroutines, so the user id and the first page can arrive in
     * either order.
     */
    init {
        getCurrentUser()
        getSuggestedFriends()
    }

    private fun getCurrentUser() {
        viewModelScope.launch {
            // A non-success response or null data leaves currentUserId null, and onDestroy then
            // skips the attribute refresh.
            when (val response = getRegisteredUserUseCase(getViewModelName())) {
                is Response.Success -> response.data?.let { user ->
                    _state.update { it.copy(currentUserId = user.id) }
                }

                else -> {}
            }
        }
    }

    /**
     * The default students argument is read from state when the call is made, not when the
     * launched coroutine runs.
     */
    private fun updateState(
        paginationState: PaginationState,
        students: List<StudentSuggestionModel>? = state.value.students,
    ) {
        // The caller does not wait for this coroutine, so state read right after a call may not
        // show the update yet.
        viewModelScope.launch(Dispatchers.IO) {
            when {
                // On the first load with nothing to show, only pagination and the Loading box are
                // written. For example, from init the page is 0, students is null and isLoading is
                // true, so the full-screen loader appears.
                paginationState.page == 0 && (students.isNullOrEmpty() && paginationState.isLoading)
                -> {
                    _state.update {
                        it.copy(
                            paginationState = paginationState,
                            loadingBoxState = LoadingBoxState.Loading
                        )
                    }
                    return@launch
                }

                // An error with no rows shows the Error box. If rows exist, execution falls
                // through to the Success write, so the list stays visible while pagination carries
                // the error flag.
                paginationState.error && paginationState.isLoading.not() -> {
                    if (students.isNullOrEmpty()) {
                        _state.update {
                            it.copy(
                                paginationState = paginationState,
                                loadingBoxState = LoadingBoxState.Error
                            )
                        }
                        return@launch
                    }
                }
            }
            // Every other case, including an error over an existing list, replaces the list and
            // shows Success.
            _state.update {
                it.copy(
                    students = students?.toImmutableList(),
                    paginationState = paginationState,
                    loadingBoxState = LoadingBoxState.Success
                )
            }
        }
    }

    private fun getSuggestedFriends() {
        viewModelScope.launch {
            // No request is made after the last page, until onRefresh clears endReached.
            if (state.value.paginationState.endReached) return@launch
            updateState(
                paginationState = state.value.paginationState.copy(
                    isLoading = true,
                    error = false
                )
            )
            // The request asks for the page after the last one loaded. For example, page 0 after
            // init or a refresh requests page 1, and page 2 requests page 3.
            val response = getUserFriendSuggestions(
                page = state.value.paginationState.page + 1,
                pageSize = pageSize,
                getViewModelName(),
            )
            when (response) {
                is Response.Success -> {
                    val data = response.data?.toFriendSuggestionsModel()
                    data?.let {
                        fetchData(data)
                    }
                }

                else -> {}
            }
            // The error flag ends both the loading and the refreshing indicators; updateState then
            // chooses Error or keeps the list.
            if (response.isError) {
                updateState(
                    paginationState = state.value.paginationState.copy(
                        isRefreshing = false,
                        isLoading = false,
                        error = true
                    )
                )
            }
        }
    }

    fun onRefresh() {
        viewModelScope.launch {
            // Resetting page to 0 makes the next request fetch page 1 and makes fetchData clear
            // the old list instead of appending to it.
            _state.value = state.value.copy(
                paginationState = state.value.paginationState.copy(
                    isRefreshing = true,
                    page = 0,
                    endReached = false,
                    error = false
                )
            )
            getSuggestedFriends()
        }
    }

    fun getLoadMore() {
        // Page 0 means no page has loaded yet, so load-more waits until the initial request has
        // succeeded rather than duplicating it.
        if (state.value.paginationState.page > 0) {
            getSuggestedFriends()
        }
    }

    private fun fetchData(model: FriendSuggestionsModel) {
        // This clear is written straight to state so that the append below starts from an empty
        // list.
        if (state.value.paginationState.page == 0) {
            _state.value = _state.value.copy(students = persistentListOf())
        }
        // A missing server page becomes 1. For example, page 3 with page_count 3 sets endReached,
        // and so does an empty page. If both page and page_count are null they compare equal,
        // which also sets endReached.
        val newPaginationState = state.value.paginationState.copy(
            page = model.pagination.page ?: 1,
            endReached = model.pagination.page == model.pagination.page_count || model.students.isEmpty(),
            isRefreshing = false,
            isLoading = false,
            error = false,
        )
        // Rows already present keep their place; a repeated id from a later page is dropped
        // because distinctBy keeps the first occurrence.
        val newStudents = state.value.students?.plus(model.students)?.distinctBy { it.id }
        updateState(newPaginationState, newStudents)
    }

    /**
     * The index must still point at the same row when the response arrives, because the rollback
     * writes to that position.
     */
    fun dismiss(uId: Int?, index: Int) = LaunchIO {
        // The row is captured before it is disabled so that an error can restore its previous
        // disableState.
        val previousStudent = state.value.students?.getOrNull(index)
        _state.update {
            it.copy(students = state.value.students?.update(index) { student ->
                student.copy(disableState = DisableState.DISABLE)
            })
        }
        when (val result = friendSuggestionsDismiss(uId, getViewModelName())) {
            is Response.Loading -> {}

            is Response.Error<*> -> {
                _state.update {
                    it.copy(students = it.students?.update(index) { student ->
                        previousStudent?.let { prev -> student.copy(disableState = prev.disableState) } ?: student
                    })
                }
                // An empty server message is replaced by the default network error text.
                val message = result.message.ifEmpty {
                    resourceProvider.getString(R.string.default_network_error_message)
                }
                // The error background is used only when networkAvailable is true; otherwise the
                // default background is used.
                _uiAction.emit(
                    SuggestedFriendsUiAction.ShowSnackBar(
                        SnackBarData(
                            message,
                            icon = SnackBarDefaults.iconError,
                            backgroundColor = if (networkAvailable) SnackBarDefaults.backgroundColorError else SnackBarDefaults.backgroundColorDefault
                        )
                    )
                )
            }

            is Response.Success<*> -> {
                (result as Response.Success<ServerExceptionMessageEntity>).data?.let { data ->
                    data.toServerExceptionMessageModel()?.let {
                        // Only the faMessage of the server reply produces a snackbar; if it is
                        // absent, a successful dismiss stays silent.
                        it.faMessage?.let {
                            _uiAction.emit(
                                SuggestedFriendsUiAction.ShowSnackBar(SnackBarData(message = it))
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * type is the row's follow state before the tap, and it decides both the request and the
     * outcome.
     */
    fun follow(
        type: FollowState?,
        index: Int,
        student: StudentSuggestionModel?,
    ) {
        viewModelScope.launch {

            // The row shows PENDING while the request runs.
            _state.update {
                it.copy(students = it.students?.update(index) { model ->
                    model.copy(followState = FollowState.PENDING)
                })
            }

            val body = RelationshipsBodyEntity(
                uId = student?.id,
                type = when (type) {
                    // An unfollowed row sends a follow request; any other state, including
                    // FOLLOWED, sends an unfollow request.
                    FollowState.UNFOLLOWED -> "followed"
                    else -> "unfollowed"
                }
            )

            when (val response = setRelationshipsUseCase(body, getViewModelName())) {
                is Response.Success -> {
                    // Toggle the follow state of the student that was acted on
                    _state.update {
                        it.copy(
                            students = it.students?.update(index) { model ->
                                model.copy(
                                    followState = when (type) {
                                        // On success the state flips: FOLLOWED becomes UNFOLLOWED,
                                        // and anything else becomes FOLLOWED.
                                        FollowState.FOLLOWED -> FollowState.UNFOLLOWED
                                        else -> FollowState.FOLLOWED
                                    }
                                )
                            },
                            needToGetUserInfoOnDestroy = true
                        )
                    }
                    // This refreshes the target student's attributes; the current user's
                    // attributes are refreshed later, in onDestroy.
                    updateStudentAttributes(student?.id)
                    // The success snackbar appears only for a new follow. It names the student
                    // through getUserName, using whichever of name and username are not null.
                    if (type == FollowState.UNFOLLOWED) {
                        _uiAction.emit(
                            SuggestedFriendsUiAction.ShowSnackBar(
                                SnackBarData(
                                    message = resourceProvider.getString(
                                        R.string.success_follow_message,
                                        utilProvider.getUserName(
                                            listOfNotNull(student?.name, student?.username).toTypedArray(),
                                            getViewModelName()
                                        )
                                    ),
                                    backgroundColor = SnackBarDefaults.backgroundColorSuccess,
                                    icon = R.drawable.ic_snackbar_person_add_black_24dp
                                )
                            )
                        )
                    }
                }

                is Response.Error -> {
                    // On error the row returns to its state before the tap, or to UNFOLLOWED when
                    // that state was null.
                    _state.update {
                        it.copy(students = it.students?.update(index) { model ->
                            model.copy(followState = type ?: FollowState.UNFOLLOWED)
                        })
                    }
                    _uiAction.emit(
                        SuggestedFriendsUiAction.ShowSnackBar(
                            SnackBarData(
                                message = resourceProvider.getString(R.string.default_network_error_message),
                                icon = SnackBarDefaults.iconError,
                                backgroundColor = if (networkAvailable) SnackBarDefaults.backgroundColorError else SnackBarDefaults.backgroundColorDefault
                            )
                        )
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * A null id skips the call.
     */
    private fun updateStudentAttributes(id: Int?) {
        id?.let {
            updateStudentAttributesUseCase(it, getViewModelName())
        }
    }

    private fun onDestroy() {
        // The current user's attributes are refreshed only if a follow changed during this screen
        // and the user id had arrived by then.
        if (_state.value.needToGetUserInfoOnDestroy && _state.value.currentUserId != null) {
            updateStudentAttributesUseCase(_state.value.currentUserId ?: 0, getViewModelName())
        }
    }

    /**
     * onDestroy runs before super.onCleared so that its use case call is made first.
     */
    override fun onCleared() {
        onDestroy()
        super.onCleared()
    }
}
