/*
 * Backs the invite-friends screen. On creation it loads the registered user, builds the invite
 * link from a configured prefix plus the user's id, and then fetches the first page of invited
 * friends. A successful fetch stores the mapped list and then runs the reward check, and only that
 * check marks the loading box as Success; a failed fetch marks it Error with a message. Screen
 * state is published through a StateFlow, while one-off snackbar requests go through a SharedFlow.
 * Copy and share read the link and id from the current state, so before the profile loads they use
 * the state's default values.
 */
package valsalio.amooz.feature_student.screen.introduceToFriends

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import valsalio.amooz.common.R
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.component.SnackBarDefaults
import valsalio.amooz.common_domain.AppBuildConfig
import valsalio.amooz.common_domain.EventTracker
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_student.mapper.toInvitedFriendsModel
import valsalio.amooz.feature_student_domain.usecase.GetInvitedFriendsUseCase
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserUseCase
import valsalio.amooz.feature_student_domain.usecase.HaveAffiliateRewardUseCase

class IntroduceToFriendsViewModel @Inject constructor(
    private val getInvitedFriendsUseCase: GetInvitedFriendsUseCase,
    private val getRegisteredUserUseCase: GetRegisteredUserUseCase,
    private val resourceProvider: ResourceProvider,
    private val utilProvider: UtilProvider,
    private var appBuildConfig: AppBuildConfig,
    private var haveAffiliateRewardUseCase: HaveAffiliateRewardUseCase,
    private val eventTracker: EventTracker
) : BaseViewModel() {

    private val _state = MutableStateFlow(IntroduceToFriendsState())
    internal val state: StateFlow<IntroduceToFriendsState> = _state

    /**
     * With no replay or buffer, an action emitted while nothing is collecting is dropped, not kept
     * for a later collector.
     */
    private val _uiAction = MutableSharedFlow<IntroduceToFriendsUiAction>()
    val uiAction: SharedFlow<IntroduceToFriendsUiAction> = _uiAction.asSharedFlow()

    /**
     * Only the first page is ever requested, so at most this many friends are asked for.
     */
    private val pageSize = 25

    init {
        viewModelScope.launch {
            val response = getRegisteredUserUseCase(getViewModelName())
            // If the profile call fails or returns null data, nothing else runs: the link stays at
            // its default and friends are never fetched.
            if (response.isSuccessful()) {
                (response as Response.Success).data?.let { profileEntity ->
                    _state.value = _state.value.copy(
                        myId = profileEntity.id,
                        invLink = appBuildConfig.INVITED_LINK + profileEntity.id
                    )
                    // Friends are fetched only after myId and invLink are set.
                    getInvitedFriends()
                }
            }
        }
    }

    private fun getInvitedFriends() {
        viewModelScope.launch {
            _state.update {
                it.copy(
                    loadingBoxState = LoadingBoxState.Loading,
                    errorMsg = null
                )
            }
            val response = getInvitedFriendsUseCase(1, pageSize, getViewModelName())
            if (response.isSuccessful()) {
                (response as Response.Success).data?.let { entity ->
                    _state.update {
                        it.copy(
                            invitedFriends = entity.toInvitedFriendsModel(),
                            errorMsg = null
                        )
                    }
                    // The loading box stays Loading until haveReward replaces it with Success.
                    haveReward()
                }
            } else {
                // Any non-success response is cast to Response.Error; when isError() is false, the
                // state is left untouched and the box keeps showing Loading.
                val error = response as Response.Error
                if (error.isError()) {
                    // An empty server message, for example "", falls back to the generic network
                    // error string.
                    val errMessage = error.message.ifEmpty {
                        resourceProvider.getString(R.string.default_network_error_message)
                    }
                    _state.update {
                        it.copy(
                            loadingBoxState = LoadingBoxState.Error,
                            errorMsg = errMessage
                        )
                    }
                }
            }
        }
    }

    /**
     * Retry restarts from page 1 and first clears the previous error.
     */
    fun onRetryClick() {
        getInvitedFriends()
    }

    fun haveReward() {
        viewModelScope.launch {
            // The reward check is repeated whenever the state update has to be retried
            _state.update {
                it.copy(
                    loadingBoxState = LoadingBoxState.Success,
                    haveReward = haveAffiliateRewardUseCase(trackTag = getViewModelName())
                )
            }
        }
    }

    fun copyToClipBoard() {
        viewModelScope.launch {
            // The snackbar and the tracking event happen only when the copy reports success.
            val isCopied = utilProvider.copyToClipBoard(
                _state.value.invLink,
                getViewModelName()
            )
            if (isCopied) {
                val message = resourceProvider.getString(R.string.link_copied_successfully)

                _uiAction.emit(
                    IntroduceToFriendsUiAction.ShowSnackBar(
                        SnackBarData(
                            message = message,
                            icon = R.drawable.ic_copy_black_24dp,
                            backgroundColor = SnackBarDefaults.backgroundColorSuccess
                        )
                    )
                )
                // The tracking event runs after emit returns, so it is recorded after any active
                // collector has received the snackbar action.
                eventTracker.trackCopyInviteLink(userId = _state.value.myId)
            }
        }
    }

    fun sendInvitation() {
        // The shared text is the description, a space, a newline, another space and then the link.
        val text =
            "${resourceProvider.getString(R.string.share_description)} \n ${_state.value.invLink}"
        // Runs directly on the caller's thread without launching a coroutine, unlike
        // copyToClipBoard.
        utilProvider.shareText(text, getViewModelName(), _state.value.myId)
    }
}
