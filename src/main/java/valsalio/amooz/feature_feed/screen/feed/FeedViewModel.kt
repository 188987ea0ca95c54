/*
 * Drives the feed screen by holding one FeedState in a StateFlow and sending one-shot FeedUiAction
 * events through a SharedFlow. On creation it loads the registered user, then keeps collecting the
 * first page of the "all" feed. The state holds three feed buckets, conversationsFeeds,
 * supportFeeds and allFeeds, chosen by selectedTabIndex 0, 1 and 2, plus a pagination entry per
 * tab index. Most handlers read the active tab's bucket, rebuild it and write only that bucket
 * back. Heavier work goes to helpers such as UpdateStateAction and the helper functions, launched
 * on viewModelScope and mostly on Dispatchers.IO.
 */
package valsalio.amooz.feature_feed.screen.feed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import javax.inject.Inject
import valsalio.amooz.common.R.drawable as CommonDrawable
import valsalio.amooz.common.R.string as CommonRString
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.extension.filterToImmutable
import valsalio.amooz.common.extension.mapIndexedToImmutable
import valsalio.amooz.common.extension.mapToImmutable
import valsalio.amooz.common.extension.onSuccess
import valsalio.amooz.common.model.ReactionTypeModel
import valsalio.amooz.common.model.ShoppingTypeModel
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.common_domain.AppBuildConfig
import valsalio.amooz.common_domain.EventTracker
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.model.PaginationState
import valsalio.amooz.common_domain.model.StoreSlugEntity
import valsalio.amooz.common_domain.model.StoreTypeEntity
import valsalio.amooz.common_domain.model.TimeRanges
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase
import valsalio.amooz.dataprovider_api.repository.ResourceProvider
import valsalio.amooz.feature_feed.model.CongratulationModel
import valsalio.amooz.feature_feed.model.FeedTypeModel
import valsalio.amooz.feature_feed.model.GiftModel
import valsalio.amooz.feature_feed.model.InboxModel
import valsalio.amooz.feature_feed.model.StudentDataModel
import valsalio.amooz.feature_feed.model.StudentFeedDataModel
import valsalio.amooz.feature_feed.model.StudentFeedModel
import valsalio.amooz.feature_feed_domain.model.StudentEntity
import valsalio.amooz.feature_feed_domain.usecase.DeleteReactionUseCase
import valsalio.amooz.feature_feed_domain.usecase.DismissFeedUseCase
import valsalio.amooz.feature_feed_domain.usecase.GetAnalyzedFeedUseCase
import valsalio.amooz.feature_feed_domain.usecase.GetInboxExternalLinkUseCase
import valsalio.amooz.feature_feed_domain.usecase.GetStudentFeedUseCase
import valsalio.amooz.feature_feed_domain.usecase.PostStudentFeedReactionUseCase
import valsalio.amooz.feature_shop_domain.usecase.DoIHaveProductUseCase
import valsalio.amooz.feature_shop_domain.usecase.GetSubscriptionProductUseCase
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserUseCase
import valsalio.amooz.feature_student_domain.usecase.SetRelationshipsUseCase

/**
 * Dependencies arrive by injection. Those marked internal can be reached anywhere in the module,
 * including helpers that are handed this instance, such as UpdateStateAction.
 */
class FeedViewModel @Inject constructor(
    internal val getStudentFeedUseCase: GetStudentFeedUseCase,
    internal val getAnalyzedFeedUseCase: GetAnalyzedFeedUseCase,
    internal val postStudentFeedReactionUseCase: PostStudentFeedReactionUseCase,
    internal val deleteReactionUseCase: DeleteReactionUseCase,
    internal val setRelationshipsUseCase: SetRelationshipsUseCase,
    internal val getInboxExternalLinkUseCase: GetInboxExternalLinkUseCase,
    private val getRegisteredUserUseCase: GetRegisteredUserUseCase,
    private val dismissFeedUseCase: DismissFeedUseCase,
    internal val utilProvider: UtilProvider,
    internal val resourceProvider: ResourceProvider,
    private val setAppStateUseCase: SetAppStateUseCase,
    private val appBuildConfig: AppBuildConfig,
    private val doIHaveProductUseCase: DoIHaveProductUseCase,
    private val getSubscriptionProductUseCase: GetSubscriptionProductUseCase,
    private val eventTracker: EventTracker,
) : BaseViewModel() {
    /**
     * Single source of screen state. The reactions list is built once, while the property is
     * initialised, from the resourceProvider constructor property, which is already set by then.
     */
    internal val _state = MutableStateFlow(
        FeedState(
            reactionsList = getReactionsList(),
        )
    )
    /**
     * Read-only view of the same flow, so callers outside the class see every update to _state but
     * cannot write it.
     */
    internal val state: StateFlow<FeedState> = _state
    /**
     * Carries one-shot events (snackbars, navigation, dialog dismissal). It is created with no
     * replay, so an event emitted while nothing collects is not kept for later collectors.
     */
    internal val _uiAction = MutableSharedFlow<FeedUiAction>()
    val uiAction = _uiAction.asSharedFlow()

    /**
     * Page size sent with the first-page request in observeLatestStudentFeed.
     */
    internal val pageSize = 25
    init {
        // Both steps share one coroutine, so the profile fields, including myId, are written
        // before feed observation begins.
        viewModelScope.launch {
            getRegisteredUserUseCase(
                trackTag = getViewModelName()
            ).ifSuccessful { _, profile ->
                profile?.let {
                    _state.update {
                        it.copy(
                            name = profile.name,
                            username = profile.username,
                            myId = profile.id
                        )
                    }
                }
            }
            // This call suspends for as long as the feed flow keeps emitting, so nothing placed
            // after it in this coroutine would run until then.
            observeLatestStudentFeed()
        }
    }

    /**
     * Gathers a full set of feed values and hands them to UpdateStateAction on Dispatchers.IO. The
     * call returns at once and the state changes later, when that coroutine runs.
     */
    internal fun updateState(
        paginationStateList: List<PaginationState>,
        allFeeds: StudentFeedModel,
        supportFeeds: StudentFeedModel,
        conversationsFeeds: StudentFeedModel,
        unreadConversationCount: Int,
        unreadSupportCount: Int,
        todaySectionIndex: Int,
        recentWeekSectionIndex: Int,
        olderSectionIndex: Int,
        selectedTabIndex: Int,
        allowUpdateDataOtherTab: Boolean = false,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // UpdateStateAction is built with these arguments and then invoked directly with ().
            UpdateStateAction(
                viewModel = this@FeedViewModel,
                selectedTabIndex = selectedTabIndex,
                paginationStateList = paginationStateList,
                allowUpdateDataOtherTab = allowUpdateDataOtherTab,
                allFeeds = allFeeds,
                supportFeeds = supportFeeds,
                conversationsFeeds = conversationsFeeds,
                unreadConversationCount = unreadConversationCount,
                unreadSupportCount = unreadSupportCount,
                todaySectionIndex = todaySectionIndex,
                recentWeekSectionIndex = recentWeekSectionIndex,
                olderSectionIndex = olderSectionIndex,
            )()
        }
    }

    private suspend fun observeLatestStudentFeed() {
        // Always asks for page 1 of type "all" with useFlow = true. Each successful result goes to
        // observeLatestStudentFeedSuccess, and collect() is what actually drives the flow.
        getStudentFeedUseCase(
            page = 1,
            page_size = pageSize,
            type = "all",
            trackTag = getViewModelName(),
            useFlow = true,
        ).onSuccess { data, studentFeed ->
            observeLatestStudentFeedSuccess(data, studentFeed)
        }.collect()
    }

    // Tab indexes: 0 conversations, 1 support, 2 all
    private fun getStudentFeed() {
        // The query string is picked from the tab selected at the moment of the call. For example,
        // tab 1 sends "conversations" and tab 2 (or any other value) sends "all".
        val queryParam = with(state.value) {
            when (selectedTabIndex) {
                0 -> "chats"
                1 -> "conversations"
                else -> "all"
            }
        }
        fetchFeeds(queryParam)
    }

    private fun fetchFeeds(queryType: String) {
        // The tab and its pagination entry are read before launching, so the fetch belongs to the
        // tab that was active when this was called, even if the user switches tabs before the
        // coroutine runs. A missing entry falls back to a fresh PaginationState().
        val selectedTabIndex = state.value.selectedTabIndex
        val paginationState = state.value.paginationStateList.getOrNull(selectedTabIndex) ?: PaginationState()
        viewModelScope.launch {
            fetchFeedsPage(
                paginationState = paginationState,
                selectedTabIndex = selectedTabIndex,
                queryType = queryType,
            )
        }
    }

    /**
     * Loading more reuses the normal fetch. Which page is requested comes from the active tab's
     * pagination entry, read in fetchFeeds.
     */
    fun getLoadMore() {
        getStudentFeed()
    }

    fun onRefresh() {
        viewModelScope.launch {
            // Resets only the active tab's pagination to page 0, with loading on and end and error
            // flags cleared. For example, tab 0 at page 3 with endReached true becomes page 0 and
            // endReached false, while tabs 1 and 2 keep their entries.
            val paginationState = (state.value.paginationStateList.getOrNull(state.value.selectedTabIndex)
                ?: PaginationState()).copy(isLoading = true, page = 0, endReached = false, error = false)
            _state.value = _state.value.copy(
                paginationStateList = state.value.paginationStateList.toMutableList()
                    .apply { set(state.value.selectedTabIndex, paginationState) }
            )
            // The fetch runs after the reset, so fetchFeeds reads the page-0 entry written just
            // above.
            getStudentFeed()
        }
    }

    /**
     * Passes the model, tab and followed students to updateStudentFeedModelBody on Dispatchers.IO.
     * The caller does not wait for the result.
     */
    internal fun updateStudentFeedModel(
        feedModel: StudentFeedModel,
        selectedTabIndex: Int,
        followingStudents: List<StudentEntity>?,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            updateStudentFeedModelBody(
                selectedTabIndex = selectedTabIndex,
                feedModel = feedModel,
                followingStudents = followingStudents,
            )
        }
    }

    fun readMore(url: String?) {
        // A null url is ignored, and no event is sent.
        url?.let {
            utilProvider.openUrl(it, getViewModelName())
        }
    }

    /**
     * Work is handed to readMessageBody on Dispatchers.IO. Note that the inbox argument arrives
     * there as inboxModel.
     */
    fun readMessage(inbox: InboxModel?, inboxId: Int?, feedId: Int?) {
        viewModelScope.launch(Dispatchers.IO) {
            readMessageBody(
                inboxId = inboxId,
                inboxModel = inbox,
                feedId = feedId,
            )
        }
    }

    /**
     * Looks up the tapped feed by id in the given list. It returns quietly when the list is null,
     * the id is not found or the item is not a chat.
     */
    internal suspend fun checkForChatInteraction(mFeeds: ImmutableList<StudentFeedDataModel>?, feedId: Int?) {
        val feedModel = mFeeds?.find { it.id == feedId }
            ?: return
        if (feedModel.data !is FeedTypeModel.Chat) {
            return
        }
        // Student data may be null. It is only required on the path that opens the chat.
        val data = (feedModel.data as FeedTypeModel.Chat).student?.data
        // The gold subscription decides the branch: with it, chat depends on mutual following;
        // without it, the user is sent to the store.
        val hasProduct = doIHaveProductUseCase(
                trackTag = getViewModelName(),
                type = StoreTypeEntity.SUBSCRIPTION,
                slug = StoreSlugEntity.GOLD,
        )
        if (hasProduct) {
            // A null isMutualFollowers counts as not mutual, so the user sees the snackbar.
            if ((feedModel.data as FeedTypeModel.Chat).student?.data?.isMutualFollowers != true) {
                _uiAction.emit(
                    FeedUiAction.ShowSnackBar(
                        data = SnackBarData(
                            message = resourceProvider.getString(CommonRString.chat_only_for_mutual_followers),
                        )
                    )
                )
            } else {
                if (data == null) {
                    return
                }
                // A missing discourse_username is sent as an empty string, and the open event is
                // tracked after the OpenChat emission.
                _uiAction.emit(
                    FeedUiAction.OpenChat(data.discourse_username ?: "")
                )
                eventChatInteractionOpened(_state.value.myId, data.id)
            }
        } else {
            // The blocked event is tracked first. If no subscription product is found, the store
            // is opened with a null productId.
            eventChatInteractionBlockedByPurchase(_state.value.myId, data?.id)
            val subscriptionEntity = getSubscriptionProductUseCase(
                trackTag = getViewModelName(),
            )
            _uiAction.emit(
                FeedUiAction.NavigateToStore(
                    ShoppingNavType(
                        type = ShoppingTypeModel.PURCHASE_SUBSCRIPTION,
                        productId = subscriptionEntity?.id
                    )
                )
            )
        }
    }

    fun onFollowStateChanged(studentDataModel: StudentDataModel, feedId: Int?) {
        viewModelScope.launch(Dispatchers.IO) {
            onFollowStateChangedBody(
                studentDataModel = studentDataModel,
                feedId = feedId,
            )
        }
    }

    /**
     * Sends the reaction through sendStudentFeedReaction on Dispatchers.IO. The feed id may be
     * null here and is passed through unchanged.
     */
    fun postStudentFeedReaction(feedId: Int?, congratulationModel: CongratulationModel, newReaction: ReactionTypeModel) {
        viewModelScope.launch(Dispatchers.IO) {
            sendStudentFeedReaction(
                feedId = feedId,
                newReaction = newReaction,
                congratulationModel = congratulationModel,
            )
        }
    }

    fun onChoiceAll(checked: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // Marks every item in the active tab's bucket as selected or unselected. A null bucket
            // stays null.
            val getFeeds = with(state.value) {
                when (selectedTabIndex) {
                    0 -> _state.value.conversationsFeeds.feeds
                    1 -> _state.value.supportFeeds.feeds
                    else -> _state.value.allFeeds.feeds
                }
            }?.mapToImmutable { feedModel ->
                feedModel.copy(isSelected = checked)
            }
            // Only the bucket that matches the active tab is replaced, and the other two are kept
            // as they are.
            _state.update {
                it.copy(
                    allFeeds = with(_state.value) {
                        if (selectedTabIndex == 2) {
                            it.allFeeds.copy(feeds = getFeeds)
                        } else allFeeds
                    },
                    supportFeeds = with(_state.value) {
                        if (selectedTabIndex == 1) {
                            it.supportFeeds.copy(feeds = getFeeds)
                        } else supportFeeds
                    },
                    conversationsFeeds = with(_state.value) {
                        if (selectedTabIndex == 0) {
                            it.conversationsFeeds.copy(feeds = getFeeds)
                        } else conversationsFeeds
                    },
                    selectedItems = if (checked) {
                        getFeeds?.filterToImmutable { it.isSelected && it.isDeleted != true }
                            ?: persistentListOf()
                    } else {
                        persistentListOf()
                    },
                )
            }
        }
    }

    fun onSelectItem(isSelected: Boolean, feedId: Int?) {
        viewModelScope.launch(Dispatchers.IO) {
            // Flips isSelected only on the item whose id matches feedId. A null feedId matches
            // only items whose id is also null.
            val getFeeds = with(_state.value) {
                when (selectedTabIndex) {
                    0 -> _state.value.conversationsFeeds.feeds
                    1 -> _state.value.supportFeeds.feeds
                    else -> _state.value.allFeeds.feeds
                }
            }?.mapToImmutable { feedModel ->
                if (feedModel.id == feedId) {
                    feedModel.copy(isSelected = isSelected)
                } else {
                    feedModel
                }
            }
            _state.update {
                it.copy(
                    allFeeds = with(_state.value) {
                        if (selectedTabIndex == 2) {
                            it.allFeeds.copy(feeds = getFeeds)
                        } else allFeeds
                    },
                    supportFeeds = with(_state.value) {
                        if (selectedTabIndex == 1) {
                            it.supportFeeds.copy(feeds = getFeeds)
                        } else supportFeeds
                    },
                    conversationsFeeds = with(_state.value) {
                        if (selectedTabIndex == 0) {
                            it.conversationsFeeds.copy(feeds = getFeeds)
                        } else conversationsFeeds
                    },
                    selectedItems = getFeeds?.filterToImmutable { it.isSelected && !it.isDeleted }
                        ?: persistentListOf()
                )
            }
        }
    }

    fun onDeleteItem() {
        viewModelScope.launch(Dispatchers.IO) {
            // The dialog is dismissed before any list work starts.
            _uiAction.emit(FeedUiAction.DismissDeleteDialog)
            var todayStartIndex: Int? = null
            var recentWeekStartIndex: Int? = null
            var olderStartIndex: Int? = null
            // The selection is captured here, because the state update below clears selectedItems
            // and the dismiss call at the end still needs these ids.
            val selectedItems = state.value.selectedItems
            val allFeeds = with(_state.value) {
                when (selectedTabIndex) {
                    0 -> _state.value.conversationsFeeds.feeds
                    1 -> _state.value.supportFeeds.feeds
                    else -> _state.value.allFeeds.feeds
                }
            }
                ?.sortedByDescending { it.id }
                ?.mapIndexedToImmutable { index, feedModel ->
                    val isSelectedItem = state.value.selectedItems.any { it.id == feedModel.id }
                    // Section start indexes only count the items that stay in the list
                    if (!isSelectedItem) {
                        // Records the first kept index of each time range. For example, for ids [9
                        // TODAY selected, 8 TODAY, 5 RECENT_WEEK, 2 OLDER] the results are today
                        // 1, recent week 2 and older 3.
                        when (feedModel.timeRanges) {
                            TimeRanges.TODAY -> if (todayStartIndex == null) todayStartIndex = index
                            TimeRanges.RECENT_WEEK -> if (recentWeekStartIndex == null) recentWeekStartIndex = index
                            TimeRanges.OLDER -> if (olderStartIndex == null) olderStartIndex = index
                            else -> {}
                        }
                    }
                    return@mapIndexedToImmutable if (isSelectedItem) {
                        feedModel.copy(isDeleted = true)
                    } else {
                        feedModel
                    }
                }
            // Writes back only the active tab's bucket, clears the selection and stores the
            // section starts. A range with no kept item becomes -1.
            _state.update {
                it.copy(
                    allFeeds = with(_state.value) {
                        if (selectedTabIndex == 2) {
                            it.allFeeds.copy(feeds = allFeeds)
                        } else {
                            this.allFeeds
                        }
                    },
                    supportFeeds = with(_state.value) {
                        if (selectedTabIndex == 1) {
                            it.supportFeeds.copy(feeds = allFeeds)
                        } else supportFeeds
                    },
                    conversationsFeeds = with(_state.value) {
                        if (selectedTabIndex == 0) {
                            it.conversationsFeeds.copy(feeds = allFeeds)
                        } else conversationsFeeds
                    },
                    selectedItems = persistentListOf(),
                    todaySectionIndex = todayStartIndex ?: -1,
                    recentWeekSectionIndex = recentWeekStartIndex ?: -1,
                    olderSectionIndex = olderStartIndex ?: -1
                )
            }
            // Runs after the local update so that the other tabs are synced from the list that
            // already has the deletion marks.
            updateDataOfOtherTaps()
            // The server dismissal is sent last, with the ids captured before the selection was
            // cleared.
            dismissFeedUseCase(
                selectedItems.map { (it.id) },
                getViewModelName()
            )
        }
    }

    /**
     * The default argument reads the tab selected at the time of the call.
     * UpdateDataOfOtherTapsAction then runs on Dispatchers.IO.
     */
    internal fun updateDataOfOtherTaps(selectedTabIndex: Int = state.value.selectedTabIndex) {
        viewModelScope.launch(Dispatchers.IO) {
            UpdateDataOfOtherTapsAction(selectedTabIndex = selectedTabIndex, viewModel = this@FeedViewModel)()
        }
    }

    /**
     * Hands the gift and the feed id to givingThanksBody on Dispatchers.IO.
     */
    fun givingThanks(feedId: Int?, giftModel: GiftModel) {
        viewModelScope.launch(Dispatchers.IO) {
            givingThanksBody(
                feedId = feedId,
                giftModel = giftModel,
            )
        }
    }

    /**
     * Removal of the reaction is done in onDeleteReactionBlock on Dispatchers.IO.
     */
    fun onDeleteReaction(feedId: Int?, congratulationModel: CongratulationModel) {
        viewModelScope.launch(Dispatchers.IO) {
            onDeleteReactionBlock(
                feedId = feedId,
                congratulationModel = congratulationModel,
            )
        }
    }

    fun onSelectTab(selectedTabIndex: Int) {
        // The tab index is stored first, so getStudentFeed below picks the query for the new tab.
        _state.update {
            it.copy(
               selectedTabIndex = selectedTabIndex
            )
        }
        val feeds = when (selectedTabIndex) {
            0 -> _state.value.conversationsFeeds.feeds
            1 -> _state.value.supportFeeds.feeds
            else -> _state.value.allFeeds.feeds
        }
            ?.filterToImmutable { !it.isDeleted }
        val pagination = when (selectedTabIndex) {
            0 -> _state.value.conversationsFeeds.pagination
            1 -> _state.value.supportFeeds.pagination
            else -> _state.value.allFeeds.pagination
        }
        // An empty or missing bucket resets the pagination of all three tabs to fresh entries and
        // fetches from the start.
        if (feeds.isNullOrEmpty()) {
            _state.value = _state.value.copy(
                selectedTabIndex = selectedTabIndex,
                paginationStateList = List(3) { PaginationState() },
            )
            getStudentFeed()
        } else {
            var todayStartIndex: Int? = null
            var recentWeekStartIndex: Int? = null
            var olderStartIndex: Int? = null
            // Same scan as in onDeleteItem, but over the filtered list. For example, [TODAY,
            // TODAY, OLDER] gives today 0, recent week -1 and older 2.
            val newFeedsList: ImmutableList<StudentFeedDataModel> = feeds.mapIndexedToImmutable { index, feedModel ->
                when (feedModel.timeRanges) {
                    TimeRanges.TODAY -> if (todayStartIndex == null) todayStartIndex = index
                    TimeRanges.RECENT_WEEK -> if (recentWeekStartIndex == null) recentWeekStartIndex = index
                    TimeRanges.OLDER -> if (olderStartIndex == null) olderStartIndex = index
                    else -> {}
                }
                feedModel.copy(data = feedModel.data)
            }
            // Restores paging from the bucket's own pagination. For example, page 3 of page_count
            // 3 gives endReached true. With no pagination both sides are null, so endReached is
            // also true and page falls back to 0.
            val paginationState = (state.value.paginationStateList.getOrNull(selectedTabIndex)
                ?: PaginationState()).copy(
                page = pagination?.page ?: 0,
                endReached = pagination?.page == pagination?.page_count
            )
            val unreadConversationCount = state.value.unreadConversationCount
            val unreadSupportCount = state.value.unreadSupportCount
            // The unread counts are carried over unchanged, and only the active tab's bucket gets
            // the filtered list.
            updateState(
                paginationStateList = state.value.paginationStateList.toMutableList()
                    .apply { set(selectedTabIndex, paginationState) },
                allFeeds = if (selectedTabIndex == 2) state.value.allFeeds.copy(feeds = newFeedsList) else state.value.allFeeds,
                supportFeeds = if (selectedTabIndex == 1) state.value.supportFeeds.copy(feeds = newFeedsList) else state.value.supportFeeds,
                conversationsFeeds = if (selectedTabIndex == 0) {
                    state.value.conversationsFeeds.copy(feeds = newFeedsList)
                } else {
                    state.value.conversationsFeeds
                },
                unreadConversationCount = unreadConversationCount,
                unreadSupportCount = unreadSupportCount,
                todaySectionIndex = todayStartIndex ?: -1,
                recentWeekSectionIndex = recentWeekStartIndex ?: -1,
                olderSectionIndex = olderStartIndex ?: -1,
                selectedTabIndex = selectedTabIndex,
            )
        }
    }

    fun onShowDialog() {
        // Starts a coroutine that starts another on viewModelScope, which runs onShowDialogBody.
        viewModelScope.launch {
            viewModelScope.launch {
                onShowDialogBody()
            }
        }
    }

    fun onDismissDialog() {
        // Uses the same nested launch as onShowDialog, here running dismissDeleteDialogBlock.
        viewModelScope.launch {
            viewModelScope.launch {
                dismissDeleteDialogBlock()
            }
        }
    }

    /**
     * Returns the Job from Launch. The snackbar is emitted only while networkAvailable is false,
     * and otherwise the job ends without emitting.
     */
    fun showNetworkErrorSnackBar(): Job = Launch {
        if (!networkAvailable) {
            _uiAction.emit(
                FeedUiAction.ShowSnackBar(
                    data = SnackBarData(
                        message = resourceProvider.getString(CommonRString.loading_description_network_error),
                        icon = CommonDrawable.ic_snackbar_error,
                    )
                )
            )
        }
    }

    /**
     * Four label and icon pairs, each a resolved string with a drawable resource id, kept in this
     * fixed order in the state.
     */
    private fun getReactionsList(): ImmutableList<Pair<String, Int>> = persistentListOf(
        Pair(
            resourceProvider.getString(CommonRString.well_done),
            CommonDrawable.ic_strong_small_light
        ),
        Pair(
            resourceProvider.getString(CommonRString.did_high_five),
            CommonDrawable.ic_highfive_small_light
        ),
        Pair(
            resourceProvider.getString(CommonRString.you_loved),
            CommonDrawable.ic_heart_small_light
        ),
        Pair(
            resourceProvider.getString(CommonRString.you_congratulated),
            CommonDrawable.ic_celebrate_small_light
        )
    )

    private fun eventChatInteractionOpened(thisUserId: Int?, thatUserId: Int?) {
        // A null other-user id is sent as the text "null", because toString() on a null Kotlin
        // reference returns that.
        eventTracker.trackChatInteraction("opened", thisUserId, thatUserId.toString())
    }

    private fun eventChatInteractionBlockedByPurchase(thisUserId: Int?, thatUserId: Int?) {
        // Same call shape as eventChatInteractionOpened, with the "blocked_by_purchase" label and
        // the same null-to-"null" conversion.
        eventTracker.trackChatInteraction(
            "blocked_by_purchase",
            thisUserId,
            thatUserId.toString()
        )
    }
}
