/*
 * Builds the feed screen in three layers. The outer one gets a Hilt-injected FeedViewModel. The
 * middle one collects the view model's state, reacts to each resume and turns view model methods
 * into callbacks. The inner one draws everything from plain state and lambdas. That inner layer
 * keeps one lazy list state per tab and picks the active one by selectedTabIndex. It triggers
 * paging when a list nears its end and widens the support FAB while the list is idle or right
 * after a tab change. One-off UI actions from a shared flow are collected for as long as the
 * screen is composed.
 */
package valsalio.amooz.feature_feed.screen.feed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.LocalLifecycleOwner
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharedFlow
import valsalio.amooz.common.R
import valsalio.amooz.common.component.CollapsibleExtendedFab
import valsalio.amooz.common.component.CustomAlertDialog
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.LocalSnackBarProvider
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.onResume
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.OnBottomReached
import valsalio.amooz.common.extension.pxToDp
import valsalio.amooz.common.model.ReactionTypeModel
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_feed.component.FeedHeader
import valsalio.amooz.feature_feed.component.FeedPage
import valsalio.amooz.feature_feed.component.MyTabBar
import valsalio.amooz.feature_feed.model.CongratulationModel
import valsalio.amooz.feature_feed.model.GiftModel
import valsalio.amooz.feature_feed.model.InboxModel
import valsalio.amooz.feature_feed.model.StudentDataModel
import valsalio.amooz.feature_shared.HintScaffold

/**
 * Navigation entry point: resolves FeedViewModel with hiltViewModel from the nearest
 * ViewModelStoreOwner and forwards every navigation callback unchanged to the overload that takes
 * the view model.
 */
@Composable
fun FeedScreen(
    prevBackStackEntry: SavedStateHandle?,
    openFriendLyChallenge: () -> Unit,
    onOpenOtherProfile: (Int) -> Unit,
    onOpenProfile: () -> Unit,
    openChat: (String) -> Unit,
    onNavigateToStore: (shoppingNavType: ShoppingNavType) -> Unit,
    onShowAllReaction: (studentId: Int?, reactionState: String) -> Unit,
    openCrisp: () -> Unit
) {
    val viewModel: FeedViewModel = hiltViewModel()
    FeedScreen(
        viewModel = viewModel,
        prevBackStackEntry = prevBackStackEntry,
        openFriendLyChallenge = openFriendLyChallenge,
        onOpenOtherProfile = onOpenOtherProfile,
        onOpenProfile = onOpenProfile,
        openChat = openChat,
        onNavigateToStore = onNavigateToStore,
        onShowAllReaction = onShowAllReaction,
        openCrisp = openCrisp
    )
}

/**
 * Binds a given view model to the stateless screen, which lets the view model be supplied directly
 * instead of through Hilt.
 */
@Composable
fun FeedScreen(
    viewModel: FeedViewModel,
    prevBackStackEntry: SavedStateHandle?,
    openFriendLyChallenge: () -> Unit,
    onOpenOtherProfile: (Int) -> Unit,
    onOpenProfile: () -> Unit,
    openChat: (String) -> Unit,
    onNavigateToStore: (shoppingNavType: ShoppingNavType) -> Unit,
    onShowAllReaction: (studentId: Int?, reactionState: String) -> Unit,
    openCrisp: () -> Unit
) {
    // Read through rememberStateWithLifecycle, so each new value of viewModel.state recomposes
    // this function and the stateless screen with it.
    val state by rememberStateWithLifecycle(viewModel.state)
    // The block runs on every resume of the current lifecycle owner, including a return from
    // another destination.
    onResume(LocalLifecycleOwner.current) {
        viewModel.showNetworkErrorSnackBar()
        prevBackStackEntry?.let {
            // The previous back stack entry signals a reload with a Boolean under "type"; a
            // missing key or false leaves the feed as it is.
            val reload = it.get<Boolean>("type")
            if (reload == true) {
                // The key is removed before refreshing so that later resumes do not refresh again
                // for the same signal.
                it.remove<Boolean>("type")
                viewModel.onRefresh()
            }
        }
    }
    // View model methods are passed as function references, so the stateless screen never touches
    // the view model itself.
    FeedScreen(
        state = state,
        uiActionSharedFlow = viewModel.uiAction,
        readMore = viewModel::readMore,
        readMessage = viewModel::readMessage,
        onFollowStateChanged = viewModel::onFollowStateChanged,
        postStudentFeedReaction = viewModel::postStudentFeedReaction,
        openFriendLyChallenge = openFriendLyChallenge,
        onSelectTab = viewModel::onSelectTab,
        onOpenOtherProfile = onOpenOtherProfile,
        onOpenProfile = onOpenProfile,
        openChat = openChat,
        onNavigateToStore = onNavigateToStore,
        onDeleteReaction = viewModel::onDeleteReaction,
        onShowAllReaction = onShowAllReaction,
        openCrisp = openCrisp,
        givingThanks = viewModel::givingThanks,
        onChoiceAll = viewModel::onChoiceAll,
        onSelectItem = viewModel::onSelectItem,
        onDeleteItem = viewModel::onDeleteItem,
        onShowDialog = viewModel::onShowDialog,
        onDismissDialog = viewModel::onDismissDialog,
        onRefresh = viewModel::onRefresh,
        getLoadMore = viewModel::getLoadMore,
    )
}

/**
 * Stateless screen that renders only from state and callbacks. Tab index 0 is conversations, 1 is
 * support or following, and any other value shows the full feed.
 */
@Composable
fun FeedScreen(
    state: FeedState,
    uiActionSharedFlow: SharedFlow<FeedUiAction>,
    readMore: (String) -> Unit,
    readMessage: (InboxModel, Int?, Int) -> Unit,
    onFollowStateChanged: (StudentDataModel, Int) -> Unit,
    postStudentFeedReaction: (Int?, CongratulationModel, ReactionTypeModel) -> Unit,
    openFriendLyChallenge: () -> Unit,
    onSelectTab: (Int) -> Unit,
    onOpenOtherProfile: (Int) -> Unit,
    onOpenProfile: () -> Unit,
    openChat: (String) -> Unit,
    onNavigateToStore: (shoppingNavType: ShoppingNavType) -> Unit,
    onDeleteReaction: (studentId: Int?, reactionListItem: CongratulationModel) -> Unit,
    onShowAllReaction: (studentId: Int?, reactionState: String) -> Unit,
    openCrisp: () -> Unit,
    givingThanks: (Int?, GiftModel) -> Unit,
    onChoiceAll: (isChecked: Boolean) -> Unit,
    onSelectItem: (isChecked: Boolean, conversationId: Int?) -> Unit,
    onDeleteItem: () -> Unit,
    onShowDialog: () -> Unit,
    onDismissDialog: () -> Unit,
    onRefresh: () -> Unit,
    getLoadMore: () -> Unit
) {
    val snackBarProvider = LocalSnackBarProvider.current
    // A local dialog flag kept outside FeedState. It is handed to the action collector, and the
    // delete dialog is shown only while it is true.
    val showDialog = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // One list state per tab, so each tab keeps its own scroll position when the user switches
    // tabs.
    val allListState = rememberLazyListState()
    val followingListState = rememberLazyListState()
    val conversationsListState = rememberLazyListState()
    // Becomes true when a tab is chosen and forces the support FAB to its extended form until the
    // next scroll start or stop clears it.
    val shouldShowButtonOnTabChange = remember { mutableStateOf(true) }
    // Picks the feed list for the selected tab, and its size sets the paging buffer below.
    val bookmarkFeeds = when (state.selectedTabIndex) {
        0 -> state.conversationsFeeds.feeds
        1 -> state.supportFeeds.feeds
        else -> state.allFeeds.feeds
    }
    // With 11 items the buffer is 3, so loading starts three items before the end; with 10 items
    // or a null list it is 1.
    val listSize: Int = if ((bookmarkFeeds?.size ?: 0) > 10) 3 else 1

    // All three lists call the same getLoadMore with no tab argument, regardless of which list
    // reached its end.
    allListState.OnBottomReached(buffer = listSize, onLoadMore = { getLoadMore() })
    followingListState.OnBottomReached(buffer = listSize, onLoadMore = { getLoadMore() })
    conversationsListState.OnBottomReached(buffer = listSize, onLoadMore = { getLoadMore() })

    // Any scroll start/stop on the tab lists resets the tab-change flag.
    LaunchedEffect(
        allListState.isScrollInProgress,
        followingListState.isScrollInProgress,
        conversationsListState.isScrollInProgress
    ) {
        // Any change in the scrolling state of any tab list restarts this effect and clears the
        // flag, after which the FAB follows scrolling alone.
        shouldShowButtonOnTabChange.value = false
    }
    // While items are selected, back clears the selection with onChoiceAll(false) instead of
    // leaving the screen; with no selection, back is not intercepted.
    BackHandler(enabled = state.selectedItems.isNotEmpty()) {
        scope.launch { onChoiceAll(false) }
    }
    TrackScreenViewEvent("feed", "top_view")
    // Keyed on Unit, so the collector starts once and is not restarted on recomposition; it keeps
    // the snack bar provider and callbacks captured at first composition.
    LaunchedEffect(key1 = Unit) {
        uiActionSharedFlow.collect(FeedScreenActionCollector(snackBarProvider, openChat, onNavigateToStore, showDialog))

    }
    val shakeDetectorProvider = LocalShakeDetectorProvider.current
    // Reassigned on every recomposition; a detected shake calls the provided sender with a fresh
    // ReportModel.
    shakeDetectorProvider.dataShakeDetected = { sendReport ->
        sendReport(ReportModel())
    }
    val showNetworkErrorState = state.loadingBoxState == LoadingBoxState.Error
    // Bottom navigation bar inset converted with pxToDp plus 16dp; an inset of 24dp gives 40dp of
    // padding.
    val networkErrorBottomPadding = WindowInsets.navigationBars
        .getBottom(LocalDensity.current)
        .pxToDp() + 16.dp
    HintScaffold(
        modifier = Modifier
            .background(MainTheme.colors.whiteFlexible)
            .padding(WindowInsets.statusBars.asPaddingValues())
            .padding(
                bottom = if (showNetworkErrorState) {
                    // The extra bottom padding is applied only while the loading box is in the
                    // Error state, and is 0dp otherwise.
                    networkErrorBottomPadding
                } else 0.dp

            )
            .sentryTag("screen_feed"),
        hints = null,
        topBar = {
            val onTabChanged = remember(onSelectTab) {
                { tabIndex: Int ->
                    shouldShowButtonOnTabChange.value = true
                    // The flag is set before the tab is selected. Remembering the lambda with
                    // onSelectTab as the key keeps the same instance until that callback changes.
                    onSelectTab(tabIndex)
                }
            }
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                FeedHeader(
                    selectedItems = state.selectedItems,
                    onChoiceAll = onChoiceAll,
                    onShowDialog = onShowDialog
                )
                // The delete confirmation is drawn inside the top bar column, between the header
                // and the tab bar.
                if (showDialog.value) {
                    DeleteDialog(onDismissDialog, onDeleteItem)

                }
                // Badge counts come straight from state; isSelectedItem tells the tab bar that a
                // selection is active.
                MyTabBar(
                    tabSelectedIndex = state.selectedTabIndex,
                    followingBadgeCount = state.unreadConversationCount,
                    unreadSupportCount = state.unreadSupportCount,
                    isSelectedItem = state.selectedItems.isNotEmpty(),
                    onTabChanged = onTabChanged
                )
            }
        },
        floatingActionButton = {
            val listState = when (state.selectedTabIndex) {
                // Must match the mapping used for FeedPage, so the FAB watches the same list that
                // is actually shown.
                0 -> conversationsListState
                1 -> followingListState
                else -> allListState
            }
            SupportButton(
                isFabExtended = shouldShowButtonOnTabChange.value || !listState.isScrollInProgress,
                openCrisp = openCrisp
            )
        },
        backgroundColor = MainTheme.colors.background,
        loadingBoxState = state.loadingBoxState,
        onRetryClick = onRefresh,
        onOpenCrisp = openCrisp,
        content = {
            val modifier = Modifier
                .fillMaxSize()
                .background(MainTheme.colors.background)

            FeedPage(
                modifier = modifier,
                tabSelectedIndex = state.selectedTabIndex,
                todaySectionIndex = state.todaySectionIndex,
                olderSectionIndex = state.olderSectionIndex,
                recentWeekSectionIndex = state.recentWeekSectionIndex,
                reactionsList = state.reactionsList,
                selectedItems = state.selectedItems,
                paginationStateList = state.paginationStateList,
                feeds = state.allFeeds,
                supportFeeds = state.supportFeeds,
                conversationsFeeds = state.conversationsFeeds,
                myFirstName = state.name,
                myId = state.myId,
                listState = when (state.selectedTabIndex) {
                    // Same index mapping as the FAB, so paging, scroll position and the FAB's
                    // extended state all refer to one list.
                    0 -> conversationsListState
                    1 -> followingListState
                    else -> allListState
                },
                onReadMore = readMore,
                onStudyDetailDetailItemClick = readMessage,
                onSubmitStudentProfileFollowStateChanged = onFollowStateChanged,
                onPostStudentFeedReaction = postStudentFeedReaction,
                onNavigateToAccessAudioPermission = openFriendLyChallenge,
                onOpenOtherProfile = onOpenOtherProfile,
                onOpenProfile = onOpenProfile,
                onDeleteReaction = onDeleteReaction,
                onShowAllReaction = onShowAllReaction,
                onThanks = givingThanks,
                onChoiceAll = onChoiceAll,
                onSelectItem = onSelectItem,
                onRefresh = onRefresh,
            )
        }
    )
}

/**
 * Support FAB laid out full width at the start edge, with an 80dp spacer below it; clicking it
 * calls openCrisp.
 */
@Composable
fun SupportButton(
    isFabExtended: Boolean,
    openCrisp: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        CollapsibleExtendedFab(
            expanded = isFabExtended,
            iconPainter = painterResource(R.drawable.ic_headphones),
            text = stringResource(R.string.support),
            onClick = openCrisp
        )
        Spacer(modifier = Modifier.height(80.dp))
    }
}

/**
 * Confirmation dialog for clearing the selected items: confirming calls onDeleteItem and
 * dismissing calls onDismissDialog, with the dismiss action drawn in the theme's error color.
 */
@Composable
fun DeleteDialog(
    onDismissDialog: () -> Unit,
    onDeleteItem: () -> Unit
) {
    CustomAlertDialog(
        title = stringResource(R.string.clear_selected_items),
        description = stringResource(R.string.sign_out_description),
        confirmText = stringResource(R.string.yes_delete),
        dismissText = stringResource(R.string.cancel),
        dismissColor = MainTheme.colors.error,
        onConfirm = onDeleteItem,
        onDismiss = onDismissDialog
    )
}
