/*
 * Runs a paginated text search for friend suggestions and lets the user follow or unfollow each
 * result. onSearch stores the query, resets pagination and starts getData; getLoadMore asks for
 * the next page once a page has arrived; fetchData merges each page into the students list in
 * state. follow marks a row PENDING, sends the relationship request, then settles the row and
 * emits a snackbar through uiAction. The current user id is loaded at creation, and when the
 * ViewModel is cleared after any successful follow change, that user's attributes are refreshed.
 */
package valsalio.amooz.feature_student.screen.searchFriends

import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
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
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.model.PaginationState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_student.mapper.toFriendSuggestionsModel
import valsalio.amooz.feature_student.model.FollowState
import valsalio.amooz.feature_student.model.FriendSuggestionsModel
import valsalio.amooz.feature_student.model.StudentSuggestionModel
import valsalio.amooz.feature_student_domain.model.RelationshipsBodyEntity
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserUseCase
import valsalio.amooz.feature_student_domain.usecase.SearchUserFriendSuggestionsUseCase
import valsalio.amooz.feature_student_domain.usecase.SetRelationshipsUseCase
import valsalio.amooz.feature_student_domain.usecase.UpdateStudentAttributesUseCase
import javax.inject.Inject

class SearchFriendsViewModel @Inject constructor(
    private val searchUserFriendSuggestions: SearchUserFriendSuggestionsUseCase,
    private val setRelationshipsUseCase: SetRelationshipsUseCase,
    private val resourceProvider: ResourceProvider,
    private val utilProvider: UtilProvider,
    private val updateStudentAttributesUseCase: UpdateStudentAttributesUseCase,
    private val getRegisteredUserUseCase: GetRegisteredUserUseCase,
) : BaseViewModel() {
    /**
     * Holds the query text, pagination progress, the result list (null while the query is empty),
     * the current user id and the flag read in onDestroy.
     */
    private val _state: MutableStateFlow<SearchFriendsState> = MutableStateFlow(SearchFriendsState())
    internal val state: StateFlow<SearchFriendsState> = _state

    /**
     * Created with no replay or buffer, so a snackbar emitted while nothing collects is dropped,
     * and emit suspends until active collectors receive it.
     */
    private val _uiAction: MutableSharedFlow<SearchFriendUiAction> = MutableSharedFlow()
    val uiAction = _uiAction.asSharedFlow()

    private val pageSize = 25

    init {
        getCurrentUser()
    }

    /**
     * A page above 0 means at least one page has arrived for the current query; the first page is
     * started by onSearch instead.
     */
    fun getLoadMore() {
        if (state.value.paginationState.page > 0)
            getData()
    }

    /**
     * Requests page + 1 of the current query, so the stored page is the last one merged.
     */
    fun getData() {
        viewModelScope.launch {
            // Once the last page is seen, further calls do nothing until onSearch resets
            // pagination.
            if (state.value.paginationState.endReached)
                return@launch
            _state.update {
                it.copy(
                    paginationState = it.paginationState.copy(isLoading = true, error = false),
                )
            }
            // Captured before the suspending call so the reply can be compared with the text in
            // state afterwards.
            val query = state.value.enteredText
            val response = searchUserFriendSuggestions.invoke(
                query = query,
                page = state.value.paginationState.page + 1,
                pageSize = pageSize,
                trackTag = getViewModelName(),
            )
            // A reply for text that has since changed is discarded.
            if (state.value.enteredText != query)
                return@launch
            // Only a non-null mapped payload is merged.
            if (response.isSuccessful())
                (response as Response.Success).data?.toFriendSuggestionsModel()?.let {
                    fetchData(it)
                }
            // The page number is left unchanged, so a retry asks for the same page again.
            if (response.isError()) {
                _state.update {
                    it.copy(
                        paginationState = it.paginationState.copy(isLoading = false, error = true),
                    )
                }
            }
        }
    }

    /**
     * The same text again only reassigns it and starts no request.
     */
    fun onSearch(text: String) {
        viewModelScope.launch {
            if (state.value.enteredText != text) {
                _state.value = _state.value.copy(enteredText = text)
                // Pagination is reset before getData, so its request is for page 1 and endReached
                // from the old query no longer blocks it.
                if (text.isNotEmpty()){
                    _state.update {
                        it.copy(
                            paginationState = PaginationState(),
                        )
                    }
                    getData()
                }else{
                    // An empty query clears the results to null rather than to an empty list.
                    _state.update {
                        it.copy(
                            paginationState = PaginationState(),
                            students = null
                        )
                    }
                }
            } else {
                _state.value = _state.value.copy(enteredText = text)
            }
        }
    }

    private fun fetchData(data: FriendSuggestionsModel) {
        // On the first page of a query, old results are replaced by an empty list. This also turns
        // null into a list, because the null-safe plus below would otherwise leave students null.
        if (state.value.paginationState.page == 0){
            _state.update {
                it.copy(
                    students = persistentListOf()
                )
            }
        }
        // Pages are appended and duplicates by id dropped, keeping the first copy. A missing page
        // number counts as 1. For example, page 3 of page_count 3, or any empty page, sets
        // endReached.
        _state.update {
            it.copy(
                students = it.students?.plus(data.students)?.distinctBy { item -> item.id }
                    ?.toImmutableList(),
                paginationState = it.paginationState.copy(
                    page = data.pagination.page ?: 1,
                    endReached = data.pagination.page == data.pagination.page_count
                            || data.students.isEmpty(),
                    isLoading = false,
                    error = false
                ),
            )
        }
    }

    private fun getCurrentUser(){
        viewModelScope.launch {
            // Fills currentUserId, which onDestroy needs; on failure it stays unset.
            val response = getRegisteredUserUseCase(getViewModelName())
            if (response.isSuccessful())
                (response as Response.Success).data?.let {
                    _state.update {state->
                       state.copy(
                           currentUserId = it.id
                       )
                    }
                }
        }
    }

/**
 * type is the row's state before the tap and index is its position in students. The row shows
 * PENDING at once. The request says "followed" only when type is UNFOLLOWED; FOLLOWED, PENDING and
 * null all send "unfollowed".
 */
fun follow(type: FollowState?, index: Int, student: StudentSuggestionModel?) {
    viewModelScope.launch {
        _state.update {
            it.copy(
                students = it.students?.update(index) {
                    it.copy(
                        followState = FollowState.PENDING
                    )
                }
            )
        }

        val response = setRelationshipsUseCase(
            body = RelationshipsBodyEntity(
                uId = student?.id,
                type = if (type == FollowState.UNFOLLOWED) "followed" else "unfollowed"
            ),
            trackTag = getViewModelName()
        )

        // A Loading reply changes nothing, so the row stays PENDING.
        when (response) {
            is Response.Error -> {
                // On error the row goes back to its earlier state, with null shown as UNFOLLOWED.
                _state.update {
                    it.copy(
                        students = it.students?.update(index) {
                            it.copy(
                                followState = type ?: FollowState.UNFOLLOWED
                            )
                        }
                    )
                }
                _uiAction.emit(
                    SearchFriendUiAction.ShowSnackBar(
                        data = SnackBarData(
                            message = resourceProvider.getString(R.string.default_network_error_message),
                            backgroundColor = if (networkAvailable)
                                SnackBarDefaults.backgroundColorError
                            else
                                SnackBarDefaults.backgroundColorDefault,
                            icon = SnackBarDefaults.iconError
                        )
                    )
                )

            }

            is Response.Success -> {
                // On success FOLLOWED becomes UNFOLLOWED and every other state becomes FOLLOWED.
                // The flag makes onDestroy refresh the current user's attributes.
                _state.update {
                    it.copy(
                        students = it.students?.update(index) {
                            it.copy(
                                followState = if (type == FollowState.FOLLOWED) FollowState.UNFOLLOWED else FollowState.FOLLOWED
                            )
                        },
                        needToGetUserInfoOnDestroy = true
                    )
                }
                // The target student's attributes are refreshed after each successful change.
                updateStudentAttributes(student?.id)
                // A success message appears only for a new follow. The name is built from
                // whichever of name and username are non-null.
                if (type == FollowState.UNFOLLOWED)
                    _uiAction.emit(
                        SearchFriendUiAction.ShowSnackBar(
                            data = SnackBarData(
                                message = resourceProvider.getString(
                                    R.string.success_follow_message,
                                    utilProvider.getUserName(
                                        listOfNotNull(student?.name, student?.username).toTypedArray(),
                                        trackTag = getViewModelName()
                                    )
                                ),
                                backgroundColor = SnackBarDefaults.backgroundColorSuccess,
                                icon = R.drawable.ic_snackbar_person_add_black_24dp
                            )
                        )
                    )
            }

            is Response.Loading -> Unit
        }
    }
}

    /**
     * A null id skips the refresh.
     */
    private fun updateStudentAttributes(id: Int?) {
        id?.let {
            updateStudentAttributesUseCase(id, getViewModelName())
        }
    }

    /**
     * Does nothing unless a follow change succeeded and the current user id was loaded.
     */
    private fun onDestroy() {
        if (_state.value.needToGetUserInfoOnDestroy)
            _state.value.currentUserId?.let {
                updateStudentAttributesUseCase(it, getViewModelName())
            }
    }

    /**
     * onDestroy runs before super.onCleared.
     */
    override fun onCleared() {
        onDestroy()
        super.onCleared()
    }
}
