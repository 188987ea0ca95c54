/*
 * Backs a screen that shows one user's followers and followings in two tabs, paging each list from
 * GetStudentsRelationshipsUseCase and keeping everything in one RelationsScreenState flow, while
 * snackbars go out once through uiAction. Navigation arguments and the signed-in user's id are
 * loaded at creation. After that, getData is the single loader: it picks the list, search text and
 * request by currentTabPage and passes every result through updateState. Refresh, search and
 * load-more only adjust paginationState and then call getData, which cancels any load still
 * running. A follow toggle in the followings list shows as pending at once, is confirmed by two
 * use case calls and is then flipped or rolled back; a confirmed change makes onCleared refresh
 * both users' attributes.
 */
package valsalio.amooz.feature_student.screen.relations

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.navigation.navType.RelationsNavType
import valsalio.amooz.common_domain.EventTracker
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.PaginationState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_student.mapper.toStudentRelationshipsPaginationModel
import valsalio.amooz.feature_student.model.StudentRelationshipsModel
import valsalio.amooz.feature_student.model.StudentRelationshipsPaginationModel
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserUseCase
import valsalio.amooz.feature_student_domain.usecase.GetStudentsRelationshipsUseCase
import valsalio.amooz.feature_student_domain.usecase.SetRelationshipsUseCase
import valsalio.amooz.feature_student_domain.usecase.UpdateStudentAttributesInPlaceUseCase
import valsalio.amooz.feature_student_domain.usecase.UpdateStudentAttributesUseCase
import valsalio.amooz.common.R
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.component.SnackBarDefaults
import valsalio.amooz.common.extension.update
import valsalio.amooz.feature_student.model.FollowState
import valsalio.amooz.feature_student_domain.model.RelationshipsBodyEntity

@HiltViewModel
class RelationsScreenViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    internal val setRelationshipsUseCase: SetRelationshipsUseCase,
    private val getStudentsRelationshipsUseCase: GetStudentsRelationshipsUseCase,
    private val updateStudentAttributesUseCase: UpdateStudentAttributesUseCase,
    internal val updateStudentAttributesInPlaceUseCase: UpdateStudentAttributesInPlaceUseCase,
    private val getRegisteredUserUseCase: GetRegisteredUserUseCase,
    internal val resourceProvider: ResourceProvider,
    internal val utilProvider: UtilProvider,
    private val eventTracker: EventTracker
) : BaseViewModel() {
    /**
     * Number of items asked for per request; the page number sent is always the stored page plus
     * one.
     */
    private val pageSize = 25
    /**
     * Held so each getData call can cancel the previous load, which keeps an older tab's or
     * search's response from landing after a newer one; onDestroy cancels it too.
     */
    private var studentsRelationshipsJob: Job? = null
    internal val _state = MutableStateFlow(RelationsScreenState())
    internal val state: StateFlow<RelationsScreenState> = _state
    /**
     * Created with no replay and no buffer, so emit waits until current collectors take the
     * action, and an action emitted while nothing collects is dropped.
     */
    internal val _uiAction = MutableSharedFlow<RelationsUiAction>()
    val uiAction = _uiAction.asSharedFlow()

    init {
        getScreenArgs()
    }

    private fun getScreenArgs() {
        viewModelScope.launch {
            // When the arguments are missing, both ids and the name stay null, currentUser is
            // false, tab 0 opens and the default relation type is kept.
            val args = savedStateHandle.get<RelationsNavType>("args")
            _state.update {
                it.copy(
                    otherUserId = args?.userId,
                    userName = args?.userName,
                    currentUser = args?.currentUser ?: false,
                    currentTabPage = if (args?.relationType == "following") 1 else 0,
                    currentTabRelation = args?.relationType ?: it.currentTabRelation
                )
            }
        }
        // Called outside the launch above, so both coroutines start independently and finish in no
        // fixed order.
        getCurrentUser()
    }

    private fun getCurrentUser() {
        viewModelScope.launch {
            val response = getRegisteredUserUseCase.invoke(getViewModelName())
            // On failure userId keeps its old value, and onDestroy then skips the refresh for the
            // signed-in user.
            if (response.isSuccessful()) {
                (response as Response.Success).data?.run {
                    _state.update { it.copy(userId = this.id) }
                }
            }
        }
    }

    /**
     * Called after every state change in getData; a caller that passes only paginationState keeps
     * the lists already in state through the default arguments.
     */
    private fun updateState(
        paginationState: PaginationState,
        followers: StudentRelationshipsPaginationModel? = _state.value.followers,
        followings: StudentRelationshipsPaginationModel? = _state.value.followings
    ) {
        val students = if (_state.value.currentTabPage == 0) followers?.students else followings?.students
        // isFirstTime is true only for the very first load: page 0, a load in progress, the active
        // tab's list empty and its search field blank. For example, onRefresh with nothing loaded
        // sets page 0 and isLoading true, so isFirstTime is true.
        val isFirstTime = if (paginationState.page == 0) {
            if (_state.value.currentTabPage == 0) {
                followers?.students.isNullOrEmpty() && paginationState.isLoading && _state.value.searchedFollowerField.isEmpty()
            } else {
                followings?.students.isNullOrEmpty() && paginationState.isLoading && _state.value.searchedFollowingField.isEmpty()
            }
        } else {
            false
        }
        _state.update {
            it.copy(
                isFirstTime = isFirstTime,
                paginationState = paginationState
            )
        }
        // The follower and following defaults are read when updateState is called and are
        // applied right away, in call order.
        run {

            // During the first load only the pagination is stored; the lists and loadingBoxState
            // stay untouched until a response arrives with a page number above 0.
            if (_state.value.isFirstTime) {
                _state.update {
                    it.copy(
                        paginationState = paginationState
                    )
                }
            } else {
                // A failed load shows the Error box only when the active tab has nothing to show;
                // with items already listed it falls through, keeps them and shows Success.
                if (paginationState.error && paginationState.isLoading.not() && students.isNullOrEmpty()) {

                    _state.update {
                        it.copy(
                            paginationState = paginationState,
                            loadingBoxState = LoadingBoxState.Error
                        )
                    }
                    return@run
                }

                _state.update {
                    it.copy(
                        followers = followers,
                        followings = followings,
                        paginationState = paginationState,
                        loadingBoxState = LoadingBoxState.Success
                    )
                }
            }
        }
    }

    /**
     * Loads the next page only once a first page is in and no load is running, so repeated scroll
     * triggers don't queue duplicate requests.
     */
    fun getLoadMore() {
        if (_state.value.paginationState.page > 0 && _state.value.paginationState.isLoading.not()) getData(
            isLoading = true
        )
    }

    /**
     * isLoading is stored in paginationState and feeds updateState's first-load test.
     */
    fun getData(isLoading: Boolean = false) {
        studentsRelationshipsJob?.cancel()
        studentsRelationshipsJob = viewModelScope.launch {
            // Once the last page is reached, no request is made until onRefresh or a search resets
            // the pagination.
            if (state.value.paginationState.endReached) {
                return@launch
            }
            // Marks the load as started and clears any earlier error before the request is sent.
            updateState(
                paginationState = _state.value.paginationState.copy(
                    isLoading = isLoading,
                    error = false
                )
            )

            // Tab 0 pages the followers list with the follower search, and tab 1 pages the
            // followings list with the following search; both send the type held in
            // currentTabRelation.
            when (_state.value.currentTabPage) {
                0 -> {
                    // The requested page is the stored page plus one: page 0 asks for page 1, and
                    // after the server answers with page 1 the next load asks for page 2.
                    val response = getStudentsRelationshipsUseCase.invoke(
                        uid = _state.value.otherUserId.toString(),
                        type = _state.value.currentTabRelation,
                        query = _state.value.searchedFollowerField,
                        page = _state.value.paginationState.page + 1,
                        pageSize = pageSize,
                        getViewModelName()
                    )
                    if (response.isSuccessful()) {
                        (response as Response.Success).data?.run {

                            val followers = this.toStudentRelationshipsPaginationModel()

                            // Page 0 means a first load, a refresh or a new search, so the old
                            // list is emptied and the response replaces it instead of being
                            // appended.
                            if (_state.value.paginationState.page == 0) {
                                _state.value = _state.value.copy(followers = _state.value.followers?.copy(students = persistentListOf()))
                            }
                            // Append the new page to the loaded students, dropping duplicates by id
                            val updatedPagination = _state.value.followers?.copy(
                                pagination = followers.pagination,
                                students = _state.value.followers?.students?.plus(
                                    followers.students.orEmpty()
                                )
                                    ?.distinctBy { item -> item.id }
                                    ?.toImmutableList()
                            )
                            // The stored page comes from the server and defaults to 1. endReached
                            // is set when the server page equals page_count, as with page 3 of 3,
                            // or when the page is empty; a response with no pagination compares
                            // null with null and also counts as the end.
                            updateState(
                                paginationState = _state.value.paginationState.copy(
                                    page = followers.pagination?.page ?: 1,
                                    isRefreshing = false,
                                    endReached = followers.pagination?.page == followers.pagination?.page_count || followers.students?.isEmpty() == true,
                                    isLoading = false,
                                    error = false
                                ),
                                followers = updatedPagination
                            )
                        }
                    }
                    // The current page is kept, so a later load asks for the same page number
                    // again; updateState decides whether the Error box shows.
                    if (response.isError()) {

                        updateState(
                            paginationState = _state.value.paginationState.copy(
                                isLoading = false,
                                isRefreshing = false,
                                error = true,
                            )
                        )
                    }
                }

                // Same flow as tab 0, applied to followings and searchedFollowingField.
                1 -> {

                    val response = getStudentsRelationshipsUseCase.invoke(
                        uid = _state.value.otherUserId.toString(),
                        type = _state.value.currentTabRelation,
                        query = _state.value.searchedFollowingField,
                        page = _state.value.paginationState.page + 1,
                        pageSize = pageSize,
                        getViewModelName()
                    )
                    if (response.isSuccessful()) {
                        (response as Response.Success).data?.run {
                            val followings = this.toStudentRelationshipsPaginationModel()

                            if (_state.value.paginationState.page == 0) {
                                _state.value = _state.value.copy(followings = _state.value.followings?.copy(students = persistentListOf()))
                            }
                            // Append the new page to the loaded students, dropping duplicates by id
                            val updatedPagination = _state.value.followings?.copy(
                                pagination = followings.pagination,
                                students = _state.value.followings?.students?.plus(
                                    followings.students.orEmpty()
                                )
                                    ?.distinctBy { item -> item.id }
                                    ?.toImmutableList()
                            )
                            updateState(
                                paginationState = _state.value.paginationState.copy(
                                    page = followings.pagination?.page ?: 1,
                                    isRefreshing = false,
                                    endReached = followings.pagination?.page == followings.pagination?.page_count || followings.students?.isEmpty() == true,
                                    isLoading = false,
                                    error = false
                                ),
                                followings = updatedPagination
                            )
                        }
                    }
                    if (response.isError()) {

                        updateState(
                            paginationState = _state.value.paginationState.copy(
                                isLoading = false,
                                isRefreshing = false,
                                error = true,
                            )
                        )
                    }
                }
            }
        }

    }

    /**
     * Resets to page 0 with endReached cleared, shows the Loading box and then loads; page 0 makes
     * the successful response replace the list.
     */
    fun onRefresh() = Launch {

        _state.update {
            it.copy(
                paginationState = it.paginationState.copy(
                    isRefreshing = true,
                    page = 0,
                    endReached = false,
                    error = false
                ),
                loadingBoxState = LoadingBoxState.Loading
            )
        }
        getData(isLoading = true)
    }


    fun onTabChanged(index: Int) {
        viewModelScope.launch {
            runOnTabChanged(index)
        }
    }

    /**
     * Only changed text resets pagination and reloads, so the first page of the new search
     * replaces the list. isLoading is true only when the text is cleared, so a non-empty search
     * never counts as the first load.
     */
    fun searchFollower(input: String) {
        viewModelScope.launch {
            if (_state.value.searchedFollowerField != input) {
                _state.update {
                    it.copy(
                        searchedFollowerField = input,
                        paginationState = PaginationState()
                    )
                }
                getData(isLoading = input.isEmpty())
            } else {
                // The same text is stored again without a request.
                _state.value = _state.value.copy(searchedFollowerField = input)
            }
        }
    }

    /**
     * Mirror of searchFollower for the followings tab and searchedFollowingField.
     */
    fun searchFollowing(input: String) {
        viewModelScope.launch {
            if (_state.value.searchedFollowingField != input) {
                _state.update {
                    it.copy(
                        searchedFollowingField = input,
                        paginationState = PaginationState()
                    )
                }
                getData(isLoading = input.isEmpty())
            } else {
                _state.value = _state.value.copy(searchedFollowingField = input)
            }
        }
    }

    /**
     * Routes by the open tab; any tab other than 0 or 1 is ignored.
     */
    fun follow(index: Int, model: StudentRelationshipsModel) {
        viewModelScope.launch {
            if (_state.value.currentTabPage == 0)
                updateFollowerState(index, model)
            else
                if (_state.value.currentTabPage == 1)
                    updateFollowingState(index, model)
        }
    }

    private fun updateFollowerState(index: Int, model: StudentRelationshipsModel) {
        viewModelScope.launch {
            runUpdateFollowerState(model, index)
        }
    }

    private fun updateFollowingState(index: Int, model: StudentRelationshipsModel) {
        viewModelScope.launch {
            // Calls the public overload, which takes the model first and the index second.
            updateFollowingState(model, index)
        }
    }

    /**
     * Optimistic follow toggle for the followings list. Both the model's own followState and the
     * list item at index change, so the row shows PENDING at once. The request type comes from the
     * state before the tap, and the item ends up flipped on full success or restored on failure.
     */
    fun updateFollowingState(model: StudentRelationshipsModel, index: Int) {
        viewModelScope.launch {
            // A tap while the model is PENDING is ignored.
            if (model.followState == FollowState.PENDING) return@launch
            val oldState = model.followState
            // Show the pending state until the server answers
            model.followState = when (model.followState) {
                FollowState.FOLLOWED -> FollowState.PENDING
                FollowState.UNFOLLOWED -> FollowState.PENDING
                else -> model.followState
            }
             _state.update {
                it.copy(
                    followings = it.followings?.copy(
                        students = it.followings.students?.update(index) {
                            it.copy(followState = model.followState)
                        },
                    )
                )
            }

            // Sends "followed" when the user was not followed and "unfollowed" otherwise; a
            // FOLLOWED row, for example, sends "unfollowed".
            val response = setRelationshipsUseCase(
                RelationshipsBodyEntity(
                    uId = model.id,
                    type = if (oldState == FollowState.UNFOLLOWED) "followed" else "unfollowed"
                ), getViewModelName()
            )
                // On failure the row returns to its old state and a network error snackbar is
                // shown, using the default background instead of the error one when
                // networkAvailable is false.
                if (response.isError()){
                    model.followState = oldState
                    _state.update {
                        it.copy(
                            followings = it.followings?.copy(
                                students = it.followings.students?.update(index) {
                                    it.copy(followState = model.followState)
                                },
                            )
                        )
                    }
                    _uiAction.emit(
                        RelationsUiAction.ShowSnackBar(
                            SnackBarData(
                                message = resourceProvider.getString(R.string.default_network_error_message),
                                icon = SnackBarDefaults.iconError,
                                backgroundColor = if (networkAvailable) SnackBarDefaults.backgroundColorError else SnackBarDefaults.backgroundColorDefault,
                            )
                        )
                    )
                }
            // Any result that is not a success stops here, whether or not it was an error.
            if (!response.isSuccessful) return@launch
            // The change is treated as confirmed only after this second call for the same user id
            // succeeds.
            val responseFollowingState = updateStudentAttributesInPlaceUseCase(
                model.id, getViewModelName()
            )
            if (responseFollowingState.isSuccessful){
                // The final state is the opposite of oldState: FOLLOWED becomes UNFOLLOWED and
                // UNFOLLOWED becomes FOLLOWED.
                model.followState = when (oldState) {
                    FollowState.FOLLOWED -> FollowState.UNFOLLOWED
                    FollowState.UNFOLLOWED -> FollowState.FOLLOWED
                    else -> model.followState
                }
                // Also sets needToGetUserInfoOnDestroy, so onCleared refreshes both users'
                // attributes.
                _state.update {
                    it.copy(
                        followings = it.followings?.copy(
                            students = it.followings.students?.update(index) {
                                it.copy(followState = model.followState)
                            },
                        ),
                        needToGetUserInfoOnDestroy = true,
                    )
                }
                // The success snackbar appears only for a new follow; the name passed to
                // getUserName is built from name and username with nulls dropped.
                if (oldState == FollowState.UNFOLLOWED){
                    _uiAction.emit(
                        RelationsUiAction.ShowSnackBar(
                            SnackBarData(
                                message = resourceProvider.getString(R.string.success_follow_message, utilProvider.getUserName(listOfNotNull(model.name,model.username).toTypedArray(),getViewModelName())),
                                icon = R.drawable.ic_snackbar_person_add_black_24dp,
                                backgroundColor = SnackBarDefaults.backgroundColorSuccess,
                            )
                        )
                    )
                }
            } else {
                // The cast means every non-successful result here must be a Response.Error; only
                // an error result rolls the row back and shows the network snackbar.
                responseFollowingState as Response.Error
                if (!responseFollowingState.isError()) return@launch
                model.followState = oldState
                _state.update {
                    it.copy(
                        followings = it.followings?.copy(
                            students = it.followings.students?.update(index) {
                                it.copy(followState = model.followState)
                            },
                        )
                    )
                }
                _uiAction.emit(
                    RelationsUiAction.ShowSnackBar(
                        SnackBarData(
                            message = resourceProvider.getString(R.string.default_network_error_message),
                            icon = SnackBarDefaults.iconError,
                            backgroundColor = if (networkAvailable) SnackBarDefaults.backgroundColorError else SnackBarDefaults.backgroundColorDefault,
                        )
                    )
                )
            }
        }
    }

    /**
     * Runs only from onCleared. When a follow change was confirmed, it refreshes the attributes of
     * the signed-in user and of the viewed user, skipping each one whose id is null, and then
     * stops any running list load.
     */
    private fun onDestroy() {
        if (_state.value.needToGetUserInfoOnDestroy) {
            _state.value.userId?.run { updateStudentAttributesUseCase.invoke(this, getViewModelName()) }
            _state.value.otherUserId?.run { updateStudentAttributesUseCase.invoke(this, getViewModelName()) }
        }
        studentsRelationshipsJob?.cancel()
    }

    /**
     * Runs onDestroy before the base class clean-up.
     */
    override fun onCleared() {
        onDestroy()
        super.onCleared()
    }
}
