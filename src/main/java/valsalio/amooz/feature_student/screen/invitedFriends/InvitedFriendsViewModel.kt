/*
 * Loads the signed-in student's invited friends page by page and keeps one state flow that the
 * screen reads for the list, the paging flags and the loading box. The init block looks up the
 * registered user, stores its id and requests the first page. getInvitedFriends fetches the next
 * page, updateFeedReaction merges it into the list, and updateState picks the loading-box state.
 * Follow taps update the list before the request returns and are reverted if it fails. One-off
 * snackbars go out on a separate shared flow. syncUserSelected refreshes one row and needs
 * onOpenOtherProfile to have stored an id first.
 */
package valsalio.amooz.feature_student.screen.invitedFriends

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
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
import valsalio.amooz.common.extension.mapToImmutable
import valsalio.amooz.common.mapper.toServerExceptionMessageModel
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.PaginationState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_student.mapper.toInvitedFriendsEntity
import valsalio.amooz.feature_student.mapper.toInvitedFriendsModel
import valsalio.amooz.feature_student.mapper.toStudentInvitedFriendsModel
import valsalio.amooz.feature_student.model.InvitedFriendsModel
import valsalio.amooz.feature_student.model.StudentInvitedFriendsModel
import valsalio.amooz.feature_student_domain.model.InvitedFriendsEntity
import valsalio.amooz.feature_student_domain.model.RelationshipsBodyEntity
import valsalio.amooz.feature_student_domain.usecase.GetInvitedFriendsUseCase
import valsalio.amooz.feature_student_domain.usecase.GetOtherUserProfileDataUseCase
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserUseCase
import valsalio.amooz.feature_student_domain.usecase.SetRelationshipsUseCase
import valsalio.amooz.feature_student_domain.usecase.UpdateFeedReactionUseCase

class InvitedFriendsViewModel @Inject constructor(
    private val getInvitedFriendsUseCase: GetInvitedFriendsUseCase,
    private val setRelationshipsUseCase: SetRelationshipsUseCase,
    private val resourceProvider: ResourceProvider,
    private val getRegisteredUserUseCase: GetRegisteredUserUseCase,
    private val getOtherUserProfileDataUseCase: GetOtherUserProfileDataUseCase,
    private val updateFeedReactionUseCase: UpdateFeedReactionUseCase,
) : BaseViewModel() {
    /**
     * Holds the running profile sync so that a new syncUserSelected call cancels the previous
     * collection instead of leaving two collectors writing to the same list.
     */
    private var syncJob: Job? = null

    private val _state = MutableStateFlow(InvitedFriendsState())
    internal val state: StateFlow<InvitedFriendsState> = _state

    /**
     * Created without replay or buffer, so an action emitted while nothing collects is dropped
     * rather than kept for a later collector.
     */
    private val _uiAction = MutableSharedFlow<InvitedFriendsUiAction>()
    val uiAction: SharedFlow<InvitedFriendsUiAction> = _uiAction.asSharedFlow()
    /**
     * Sent with every page request as the page size.
     */
    private val pageSize = 25

    init {
        viewModelScope.launch {
            // The first page is requested only if this lookup succeeds with non-null data;
            // otherwise the state keeps its defaults and nothing loads until onRefresh runs.
            val response = getRegisteredUserUseCase(getViewModelName())
            if (response.isSuccessful()) {
                (response as Response.Success).data?.let {
                    _state.value = _state.value.copy(myId = it.id)
                    getInvitedFriends()
                }
            }
        }
    }

    /**
     * Only the Success branch writes invitedFriends; the Loading and Error branches keep the
     * current list. A students value of null is not counted as empty, so it always falls through
     * to Success.
     */
    private fun updateState(
        paginationState: PaginationState,
        invitedFriends: InvitedFriendsModel = state.value.invitedFriends,
    ) {
        // The new state is applied before this function returns.
        run {
            // The full-screen loader shows only while the first page loads into an empty list;
            // during a refresh with rows already shown, this falls through to Success and the old
            // rows stay visible.
            if (paginationState.page == 0 && invitedFriends.students?.isEmpty() == true && paginationState.isLoading) {
                _state.update {
                    it.copy(
                        paginationState = paginationState,
                        loadingBoxState = LoadingBoxState.Loading,
                    )
                }
            } else if (paginationState.error && !paginationState.isLoading && invitedFriends.students?.isEmpty() == true) {
                _state.update {
                    it.copy(
                        paginationState = paginationState,
                        loadingBoxState = LoadingBoxState.Error,
                    )
                }
            } else {
                _state.update {
                    it.copy(
                        invitedFriends = invitedFriends,
                        paginationState = paginationState,
                        loadingBoxState = LoadingBoxState.Success,
                    )
                }
            }
        }
    }

    private fun getInvitedFriends() {
        viewModelScope.launch {
            // Once the last page is reached, calls return here at once. Only onRefresh clears the
            // flag.
            if (state.value.paginationState.endReached) {
                return@launch
            }

            // isLoading is set before the request so that getLoadMore rejects more calls while
            // this one is still waiting.
            updateState(
                paginationState = state.value.paginationState.copy(
                    isLoading = true,
                    error = false,
                )
            )
            // page holds the last page loaded, so 0 (nothing loaded, or just refreshed) makes the
            // request ask for page 1.
            val page = state.value.paginationState.page + 1

            val response = getInvitedFriendsUseCase(
                page,
                pageSize,
                getViewModelName(),
            )
            // A success with null data only stops the loading flags; the list and page number stay
            // as they were.
            if (response.isSuccessful()) {
                (response as Response.Success).data?.let {
                    updateFeedReaction(it)
                } ?: updateState(
                    paginationState = state.value.paginationState.copy(
                        isRefreshing = false,
                        isLoading = false,
                    ))
            }
            // With an empty list this shows the Error box; with rows already loaded, updateState
            // keeps them under Success and only the error flag records the failure.
            if (response.isError()) {
                updateState(
                    paginationState = state.value.paginationState.copy(
                        isRefreshing = false,
                        isLoading = false,
                        error = true,
                    ))
            }
        }
    }

    fun getLoadMore() {
        // page > 0 means load-more works only after a first page has loaded; the first load goes
        // through init or onRefresh.
        if (state.value.paginationState.page > 0 && !state.value.paginationState.isLoading) {
            getInvitedFriends()
        }
    }

    fun onRefresh() {
        viewModelScope.launch {
            // Setting page to 0 makes the next request fetch page 1 and makes updateFeedReaction
            // drop the old rows before merging the new ones.
            _state.value = _state.value.copy(
                paginationState = _state.value.paginationState.copy(
                    isRefreshing = true,
                    page = 0,
                    endReached = false,
                    error = false,
                )
            )
            getInvitedFriends()
        }
    }

    private fun updateFeedReaction(model: InvitedFriendsEntity) {
        // After a refresh the list is cleared here, so the merge starts from empty instead of
        // appending page 1 after stale rows.
        if (state.value.paginationState.page == 0) {
            _state.value = state.value.copy(
                invitedFriends = InvitedFriendsModel()
            )
        }
        // The use case combines the current list with the new page. Its result replaces
        // invitedFriends as a whole.
        val updatedModel = updateFeedReactionUseCase(
            state.value.invitedFriends.toInvitedFriendsEntity(),
            model
        ).toInvitedFriendsModel()

        // The page number comes from the server and falls back to 1. endReached is set when the
        // server page equals page_count or the page has no students. For example, page 3 with
        // page_count 3 gives true. A null pagination also gives true, because null == null in
        // Kotlin.
        updateState(
            invitedFriends = updatedModel,
            paginationState = state.value.paginationState.copy(
                isRefreshing = false,
                page = model.pagination?.page ?: 1,
                isLoading = false,
                endReached = (model.pagination?.page == model.pagination?.page_count) || model.students?.isEmpty() == true,
                error = false,
            )
        )
    }

    /**
     * Only stores the id, or clears it when null; syncUserSelected reads it later.
     */
    fun onOpenOtherProfile(selectedUserId: Int?) {
        _state.value = state.value.copy(
            selectedUserId = selectedUserId
        )
    }

    fun syncUserSelected() {
        syncJob?.cancel()
        // If no id is selected, the job ends without doing anything. collectLatest handles every
        // emission of the profile flow, and each successful one rewrites the matching row.
        syncJob = viewModelScope.launch {
            state.value.selectedUserId?.also { userId ->
                getOtherUserProfileDataUseCase(userId, getViewModelName())
                    .collectLatest { response ->
                        if (response.isSuccessful()) {
                            (response as Response.Success).data?.let {
                                val profileData = it.profileData
                                val status = it.relationship_status
                                // Only rows whose id equals the selected user are rebuilt from the
                                // fetched profile data and relationship status; the others are
                                // kept unchanged.
                                val updatedStudentList = state.value.invitedFriends.students?.map { oldStudent ->
                                    if (oldStudent?.id == userId) {
                                        oldStudent.toStudentInvitedFriendsModel(
                                            otherUserDetails = profileData,
                                            relationShips = status,
                                        )
                                    } else {
                                        oldStudent
                                    }
                                }
                                // The selected id is cleared after the first successful emission,
                                // but collection goes on using the captured userId until the job
                                // is cancelled.
                                _state.update {
                                    it.copy(
                                        invitedFriends = it.invitedFriends.copy(
                                            students = updatedStudentList?.toImmutableList()
                                        ),
                                        selectedUserId = null,
                                    )
                                }
                            }
                        }
                    }
            }
        }
    }

    fun onFollowStateChanged(
        studentInvitedFriends: StudentInvitedFriendsModel,
    ) {
        viewModelScope.launch {
            var updatedStudentList = _state.value.invitedFriends.students
            // The previous follow state is read from the tapped model, not from the list; a null
            // flag counts as not followed.
            val wasFollowed = (studentInvitedFriends.followedByViewer ?: false)
            // Toggle the follow state right away; it is reverted if the request fails
            updatedStudentList = updatedStudentList?.mapToImmutable { oldStudent ->
                if (oldStudent?.id == studentInvitedFriends.id) {
                    oldStudent?.copy(
                        followedByViewer = wasFollowed.not()
                    )
                } else {
                    oldStudent
                }
            }
            _state.update {
                it.copy(
                    invitedFriends = it.invitedFriends.copy(
                        students = updatedStudentList
                    )
                )
            }

            // The request type comes from the previous state: a followed row sends "unfollowed",
            // and any other row sends "followed".
            val response = setRelationshipsUseCase(
                body = RelationshipsBodyEntity(
                    uId = studentInvitedFriends.id,
                    type = if (wasFollowed) {
                        "unfollowed"
                    } else {
                        "followed"
                    }
                ),
                trackTag = getViewModelName(),
            )
            // On success the toggled list is kept. A success snackbar appears only when the mapped
            // message has a non-empty faMessage.
            if (response.isSuccessful()) {
                (response as Response.Success).data?.let { serverExceptionMessageEntity ->
                    serverExceptionMessageEntity.toServerExceptionMessageModel()?.also { message ->
                        message.faMessage?.takeIf { it.isNotEmpty() }?.also { faMessage ->
                            _uiAction.emit(
                                InvitedFriendsUiAction.ShowSnackBar(
                                    data = SnackBarData(
                                        message = faMessage,
                                        icon = SnackBarDefaults.iconSuccess,
                                        backgroundColor = SnackBarDefaults.backgroundColorSuccess,
                                    )
                                )
                            )
                        }
                    }
                }
            }
            if (response.isError()) {
                val errorMessage = (response as Response.Error).message
                // The revert starts from the current list, restoring only the clicked entry's
                // previous flag.
                updatedStudentList = _state.value.invitedFriends.students?.mapToImmutable { oldStudent ->
                    if (oldStudent?.id == studentInvitedFriends.id) {
                        oldStudent?.copy(
                            followedByViewer = wasFollowed
                        )
                    } else {
                        oldStudent
                    }
                }
                _state.update {
                    it.copy(
                        invitedFriends = it.invitedFriends.copy(
                            students = updatedStudentList
                        )
                    )
                }
                // An empty server message is replaced with the default network error text. The
                // error background is used only while networkAvailable is true; otherwise the
                // default background is used.
                _uiAction.emit(
                    InvitedFriendsUiAction.ShowSnackBar(
                        data = SnackBarData(
                            message = errorMessage.ifEmpty {
                                resourceProvider.getString(R.string.default_network_error_message)
                            },
                            icon = SnackBarDefaults.iconError,
                            backgroundColor = SnackBarDefaults.backgroundColorError.takeIf {
                                networkAvailable
                            } ?: SnackBarDefaults.backgroundColorDefault,
                        )
                    )
                )
            }
        }
    }

    /**
     * Resets only message to null inside an atomic update; all other state fields are kept.
     */
    fun clearMessage() {
        _state.update {
            it.copy(
                message = null
            )
        }
    }
}
