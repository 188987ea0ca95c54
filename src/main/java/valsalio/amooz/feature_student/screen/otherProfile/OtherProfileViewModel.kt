/*
 * Drives the screen that shows another student's profile: it reads the profile's `user_id` from
 * the saved navigation state, loads data and turns the user's taps into state changes and one-shot
 * UI actions. Loading first sets `LoadingBoxState.Loading`. It then either fails at once when
 * there is no id, or starts four flow collectors under one replaceable parent job; helper
 * collector objects receive this view model and write into `_state`. Follow, unfollow, block and
 * unblock each start a server request and flip the matching flag straight away, while the
 * request's answer only decides the snackbar and the later refresh. `sendMessage` allows chat only
 * after subscription, mutual-follow and block checks pass in turn. When the view model is cleared,
 * a successful relationship change triggers a refresh of the viewer's own attributes.
 */
package valsalio.amooz.feature_student.screen.otherProfile

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import valsalio.amooz.common.R
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.component.SnackBarDefaults
import valsalio.amooz.common.model.ShoppingTypeModel
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.common_domain.EventTracker
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.extension.getIntOrNull
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.StoreSlugEntity
import valsalio.amooz.common_domain.model.StoreTypeEntity
import valsalio.amooz.feature_shop_domain.usecase.DoIHaveProductUseCase
import valsalio.amooz.feature_shop_domain.usecase.GetSubscriptionProductUseCase
import valsalio.amooz.feature_student.mapper.toAchievementsEntity
import valsalio.amooz.feature_student.model.AchievementsModel
import valsalio.amooz.feature_student_domain.model.AchievementsEntity
import valsalio.amooz.feature_student_domain.model.RelationshipsBodyEntity
import valsalio.amooz.feature_student_domain.usecase.AnalyzeXpUseCase
import valsalio.amooz.feature_student_domain.usecase.GetOtherUserProfileDataUseCase
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserFlowUseCase
import valsalio.amooz.feature_student_domain.usecase.GetUserDailyGoalUseCase
import valsalio.amooz.feature_student_domain.usecase.GetUserGainedXpsUseCase
import valsalio.amooz.feature_student_domain.usecase.ProcessAchievementsUseCase
import valsalio.amooz.feature_student_domain.usecase.SetRelationshipsUseCase
import valsalio.amooz.feature_student_domain.usecase.UpdateStudentAttributesUseCase

/**
 * State lives in one `MutableStateFlow` and one-off events in a `MutableSharedFlow`; the UI
 * observes `state` and `uiAction`.
 */
class OtherProfileViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getRegisteredUserFlowUseCase: GetRegisteredUserFlowUseCase,
    private val getUserDailyGoalUseCase: GetUserDailyGoalUseCase,
    private val getUserGainedXpsUseCase: GetUserGainedXpsUseCase,
    private val getOtherUserProfileDataUseCase: GetOtherUserProfileDataUseCase,
    internal val analyzeXpUseCase: AnalyzeXpUseCase,
    private val setRelationshipsUseCase: SetRelationshipsUseCase,
    private val resourceProvider: ResourceProvider,
    internal val processAchievementsUseCase: ProcessAchievementsUseCase,
    private val utilProvider: UtilProvider,
    private val updateStudentAttributesUseCase: UpdateStudentAttributesUseCase,
    private val doIHaveProductUseCase: DoIHaveProductUseCase,
    private val getSubscriptionProductUseCase: GetSubscriptionProductUseCase,
    private val eventTracker: EventTracker,
) : BaseViewModel() {
    /**
     * Parent of the four data-loading coroutines. It is replaced on every reload, so cancelling it
     * stops only the previous set of collectors and leaves other `viewModelScope` work running.
     */
    private var mainDataJob: Job? = null
    /**
     * Internal rather than private because the collector helpers built in `getData` are handed
     * this view model and update it; `state` exposes the same flow under a read-only type.
     */
    internal val _state = MutableStateFlow(OtherProfileState())
    internal val state: StateFlow<OtherProfileState> = _state

    /**
     * No replay or buffer is configured, so an action emitted while nothing collects `uiAction` is
     * dropped, and `emit` waits for active collectors to receive it.
     */
    private val _uiAction = MutableSharedFlow<OtherProfileUiAction>()
    internal val uiAction: SharedFlow<OtherProfileUiAction> = _uiAction.asSharedFlow()

    init {
        // If the navigation argument `user_id` is absent, `userId` stays null and the load below
        // ends in the error state.
        _state.value = _state.value.copy(
            userId = savedStateHandle["user_id"]
        )
        getUserIdData()
    }

    /**
     * Public so the screen can retry. It always shows `Loading` first and then either starts the
     * real load or switches to `Error`.
     */
    fun getUserIdData() {
        viewModelScope.launch {
            _state.emit(
                _state.value.copy(
                    loadingBoxState = LoadingBoxState.Loading,
                )
            )
            // This null check is what lets `getDataSafe` call `requireNotNull` without failing.
            if (_state.value.userId != null)
                getDataSafe()
            else _state.emit(
                _state.value.copy(
                    loadingBoxState = LoadingBoxState.Error,
                )
            )

        }
    }

    private fun getDataSafe() {
        // Cancels the collectors of any earlier load so that two sets never write to the state
        // together. A retry therefore restarts all four streams.
        mainDataJob?.cancelChildren()
        mainDataJob?.cancel()
        // The new job is a child of the scope's job, so clearing the view model also cancels it.
        mainDataJob = Job(viewModelScope.coroutineContext[Job])
        getData(requireNotNull(_state.value.userId))
    }

    private fun getData(
        userId: Int,
    ) {
        // Passing `parent` as context to `launch` makes each coroutine a child of `mainDataJob`
        // instead of the scope's own job, which is what lets `getDataSafe` cancel them as one
        // group.
        val parent = requireNotNull(mainDataJob)
        viewModelScope.launch(parent) {
            // With `collectLatest`, a new emission cancels the updater still running for the
            // previous one, and a fresh `OtherProfileDataUpdater` is created for every emission.
            getRegisteredUserFlowUseCase.invoke(getViewModelName()).collectLatest {
                OtherProfileDataUpdater(this@OtherProfileViewModel, userId).invoke(it)
            }
        }
        viewModelScope.launch(parent) {
            getOtherUserProfileDataUseCase.invoke(userId, getViewModelName())
                .collect(OtherUserInfoCollector(this@OtherProfileViewModel, userId))
        }
        viewModelScope.launch(parent) {
            getUserDailyGoalUseCase.invoke(getViewModelName()).collect(FollowerCountCollector(this@OtherProfileViewModel))
        }
        viewModelScope.launch(parent) {
            getUserGainedXpsUseCase.invoke(getViewModelName()).collect(DailyGoalXpCollector(this@OtherProfileViewModel))
        }
    }

    // Pairs at most the first five achievements with the user's current progress on each.
    internal fun List<AchievementsModel>.pairWithLastProgress(
        attributes: Map<String, Any?>?,
    ): List<Pair<AchievementsEntity, Int>> {
        val list = ArrayList<Pair<AchievementsEntity, Int>>()
        // Caps the index at 4. A list of size 7 gives indices 0..4, which is five pairs; size 3
        // gives 0..2; an empty list gives the empty range 0..-1 and returns no pairs.
        val last = minOf(size - 1, 4)
        for (index in 0..last) {
            val model = this[index]
            // Progress falls back to 0 when there are no attributes or `getIntOrNull` yields null
            // for the achievement's `parameter`.
            val value = if (attributes != null) attributes.getIntOrNull(model.parameter) ?: 0 else 0
            list.add(model.toAchievementsEntity() to value)
        }
        return list
    }

    /**
     * After a 100 ms delay, `animateChart` is switched off. `update` performs an atomic
     * read-modify-write, so flags changed by other coroutines during the delay are kept.
     */
    internal fun disableChartAnimation() {
        viewModelScope.launch {
            delay(100)
            _state.update {
                it.copy(
                    animateChart = false,
                )
            }
        }
    }


    /**
     * `emit(copy)` builds on whatever `state.value` holds at that moment; unlike `update`, this
     * read and write are not atomic.
     */
    fun openAvatar() {
        viewModelScope.launch {
            _state.emit(state.value.copy(fullScreenAvatar = true))
        }
    }

    fun closeAvatar() {
        viewModelScope.launch {
            _state.emit(state.value.copy(fullScreenAvatar = false))
        }
    }

    fun followStudent() {
        // `setRelationship` starts its own coroutine and returns at once, so `followed` is set
        // without waiting for the request's result.
        viewModelScope.launch {
            setRelationship("followed")
            _state.emit(state.value.copy(followed = true))
        }
    }

    fun unFollowStudent() {
        viewModelScope.launch {
            // As with following, `followed` becomes false no matter how the request ends; no
            // snackbar is emitted for `unfollowed`.
            setRelationship("unfollowed")
            _state.emit(state.value.copy(followed = false))
        }
    }

    fun blockStudent() {
        viewModelScope.launch {
            // `blocked` here means the viewer blocked this student; `blockedMe`, checked in
            // `sendMessage`, is the other direction.
            setRelationship("blocked")
            _state.emit(state.value.copy(blocked = true))
        }
    }

    fun unBlockStudent() {
        viewModelScope.launch {
            setRelationship("unblocked")
            _state.emit(state.value.copy(blocked = false))
        }
    }

    /**
     * The checks run in a fixed order and each failure returns early: gold subscription, then
     * mutual follow, then not being blocked, then a chat username.
     */
    fun sendMessage() = Launch {
        val hasSub = doIHaveProductUseCase.invoke(
            trackTag = getViewModelName(),
            type = StoreTypeEntity.SUBSCRIPTION,
            slug = StoreSlugEntity.GOLD,
            onlyDb = false,
        )
        // Without the subscription, the event is tracked and the store opens on the subscription
        // purchase page; `prodId` may be null and is still passed along.
        if (hasSub.not()) {
            eventChatInteractionBlockedByPurchase(
                thisUserId = state.value.userId,
                thatUserId = state.value.otherUserDetail?.id,
            )
            val prodId = getSubscriptionProductUseCase.invoke(getViewModelName(), true)?.id
            _uiAction.emit(
                OtherProfileUiAction.NavigateToStore(
                    navType = ShoppingNavType(
                        type = ShoppingTypeModel.PURCHASE_SUBSCRIPTION,
                        productId = prodId,
                    ),
                )
            )
            return@Launch
        }
        // Checking `!= true` treats null as not following, so chat stays closed until both follow
        // flags are known to be true.
        if (state.value.followed != true || state.value.followedMe != true) {
            _uiAction.emit(
                OtherProfileUiAction.ShowSnackBar(
                    data = SnackBarData(
                        message = resourceProvider.getString(R.string.chat_only_for_mutual_followers),
                    )
                )
            )
            return@Launch
        }
        // The message names the other user by `name`, then `username`, then an empty string.
        if (state.value.blockedMe == true) {
            _uiAction.emit(
                OtherProfileUiAction.ShowSnackBar(
                    data = SnackBarData(
                        message = resourceProvider.getString(R.string.chat_you_are_blocked, state.value.otherUserDetail?.name
                            ?: state.value.otherUserDetail?.username
                            ?: ""),
                    )
                )
            )
            return@Launch
        }
        // With no `discourse_username`, the method ends silently: no action is emitted and no
        // event is tracked.
        val username = state.value.otherUserDetail?.discourse_username ?: return@Launch
        _uiAction.emit(
            OtherProfileUiAction.NavigateToChat(username)
        )
        eventChatInteractionOpened(
            thisUserId = state.value.userId,
            thatUserId = state.value.otherUserDetail?.id,
        )
    }

    /**
     * Only a successful response with non-null `data` marks the profile for a refresh on clear,
     * updates this user and shows the type-specific snackbar. A success with null data does
     * nothing, and the cast assumes `isSuccessful()` means `Response.Success`.
     */
    private fun setRelationship(type: String) {
        viewModelScope.launch {
            // `uId` is the viewed profile's id from the navigation argument, not the viewer's own
            // id.
            val body = RelationshipsBodyEntity(
                uId = _state.value.userId,
                type = type,
            )
            setRelationshipsUseCase.invoke(body = body, trackTag = getViewModelName()).apply {
                when {
                    isSuccessful() -> {
                        (this as Response.Success).data?.let {
                            _state.update { model ->
                                model.copy(
                                    needToGetUserInfoOnDestroy = true,
                                )
                            }
                            // Refreshes the attributes of the viewed profile's id; `onDestroy`
                            // later refreshes the viewer's id instead.
                            updateThisUser()
                            when (type) {
                                "blocked" -> {
                                    _uiAction.emit(
                                        OtherProfileUiAction.ShowSnackBar(
                                            data = SnackBarData(
                                                message = resourceProvider.getString(
                                                    R.string.success_block_message,
                                                    utilProvider.getUserName(
                                                        listOfNotNull(
                                                            state.value.otherUserDetail?.name,
                                                            state.value.otherUserDetail?.username
                                                        ).toTypedArray(), getViewModelName()
                                                    )
                                                ),
                                                icon = R.drawable.ic_block_black_24dp
                                            )
                                        )
                                    )
                                }

                                "followed" -> {
                                    _uiAction.emit(
                                        OtherProfileUiAction.ShowSnackBar(
                                            data = SnackBarData(
                                                message = resourceProvider.getString(
                                                    R.string.success_follow_message,
                                                    utilProvider.getUserName(
                                                        listOfNotNull(
                                                            state.value.otherUserDetail?.name,
                                                            state.value.otherUserDetail?.username
                                                        ).toTypedArray(), getViewModelName()
                                                    )
                                                ),
                                                icon = R.drawable.ic_snackbar_person_add_black_24dp,
                                                backgroundColor = SnackBarDefaults.backgroundColorSuccess,
                                            )
                                        )
                                    )
                                }

                                "unblocked" -> {
                                    _uiAction.emit(
                                        OtherProfileUiAction.ShowSnackBar(
                                            data = SnackBarData(
                                                message = resourceProvider.getString(
                                                    R.string.success_unblock_message,
                                                    utilProvider.getUserName(
                                                        listOfNotNull(
                                                            state.value.otherUserDetail?.name,
                                                            state.value.otherUserDetail?.username
                                                        ).toTypedArray(), getViewModelName()
                                                    )
                                                ),
                                                icon = R.drawable.ic_block_black_24dp,
                                            )
                                        )
                                    )
                                }
                            }

                        }

                    }

                    // Every error gets the same generic message; the error background is used only
                    // while `networkAvailable` is true, otherwise the default background.
                    isError() -> {
                        val message = resourceProvider.getString(
                            R.string.default_network_error_message
                        )
                        _uiAction.emit(
                            OtherProfileUiAction.ShowSnackBar(
                                data = SnackBarData(
                                    message = message,
                                    icon = SnackBarDefaults.iconError,
                                    backgroundColor = if (networkAvailable)
                                        SnackBarDefaults.backgroundColorError
                                    else SnackBarDefaults.backgroundColorDefault,
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * `thatUserId.toString()` turns a null id into the string "null" rather than omitting the
     * value.
     */
    private fun eventChatInteractionOpened(thisUserId: Int?, thatUserId: Int?) = eventTracker.trackChatInteraction(
        action = "opened",
        this_user_id = thisUserId,
        that_user_id = thatUserId.toString(),
    )

    private fun eventChatInteractionBlockedByPurchase(thisUserId: Int?, thatUserId: Int?) = eventTracker.trackChatInteraction(
        action = "blocked_by_purchase",
        this_user_id = thisUserId,
        that_user_id = thatUserId.toString(),
    )

    /**
     * Returns null without calling the use case when `userId` is null.
     */
    private fun updateThisUser() =
        _state.value.userId?.let { updateStudentAttributesUseCase.invoke(id = it, getViewModelName()) }


    private fun onDestroy() {
        // Skipped when the profile shown is the viewer's own or when no relationship request
        // succeeded; the refresh targets `myUserDetail.id`.
        if (_state.value.needToGetUserInfoOnDestroy && _state.value.isMySelf.not()) {
            _state.value.myUserDetail?.id?.let { id ->
                updateStudentAttributesUseCase.invoke(id = id, getViewModelName())
            }
        }
    }

    override fun onCleared() {
        // The refresh runs before `super.onCleared()`.
        onDestroy()
        super.onCleared()
    }
}
