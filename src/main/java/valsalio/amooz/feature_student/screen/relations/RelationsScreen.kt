/*
 * Shows a user's followers and followings as two swipeable tabs. Each tab is a paged list with
 * search, a first-load spinner, a footer spinner and an empty-state panel. Data flows down from
 * RelationsScreenViewModel as one RelationsScreenState, and user events flow back up as callbacks:
 * tab changes, follow toggles, per-tab searches, refresh and load-more. The pager's current page
 * decides the selected tab and is reported to the view model, whose currentTabPage then picks
 * which search box the header shows. One-shot UI actions arrive on a SharedFlow that is collected
 * once for the screen's lifetime, and FollowersTab and FollowingsTab share one list and
 * empty-panel layout.
 */
package valsalio.amooz.feature_student.screen.relations

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import valsalio.amooz.common.R
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.component.CircularProgressIndicator
import valsalio.amooz.common.component.LoadingBox
import valsalio.amooz.feature_student.component.SearchBox
import valsalio.amooz.feature_student.component.RelationItem
import androidx.compose.runtime.remember
import valsalio.amooz.common.component.SimpleHeader
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.LocalSnackBarProvider
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.OnBottomReached
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.iif
import valsalio.amooz.common.extension.windowSafesPadding
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.PaginationState
import valsalio.amooz.feature_student.model.StudentRelationshipsModel
import valsalio.amooz.feature_student.model.StudentRelationshipsPaginationModel

/**
 * Navigation entry point: gets RelationsScreenViewModel through Hilt from the current
 * ViewModelStoreOwner and passes the four callbacks unchanged to the overload that takes a view
 * model.
 */
@Composable
fun RelationsScreen(
    onAddNewFriends: () -> Unit,
    onOpenOtherProfile: (userId: Int) -> Unit,
    onOpenCrisp: () -> Unit,
    onExit: () -> Unit,
) {
    val model = hiltViewModel<RelationsScreenViewModel>()
    RelationsScreen(
        model,
        onAddNewFriends,
        onOpenOtherProfile,
        onOpenCrisp,
        onExit
    )
}

/**
 * Binds a view model to the stateless overload. State is read through rememberStateWithLifecycle,
 * and view model methods are passed as function references, so the stateless screen never holds
 * the view model itself.
 */
@Composable
fun RelationsScreen(
    viewModel: RelationsScreenViewModel,
    onAddNewFriends: () -> Unit,
    onOpenOtherProfile: (userId: Int) -> Unit,
    onOpenCrisp: () -> Unit,
    onExit: () -> Unit,
) {
    // Neither onRefresh nor getLoadMore carries a tab index. Any choice between the follower and
    // following list must therefore come from the view model's own state, such as the page it last
    // received through onTabChanged.
    RelationsScreen(
        state = viewModel.state.rememberStateWithLifecycle().value,
        uiActionSharedFlow = viewModel.uiAction,
        onExit = onExit,
        onOpenOtherProfile = { onOpenOtherProfile(it) },
        onTabChanged = viewModel::onTabChanged,
        onFollowStateChanged = viewModel::follow,
        onSearchFollower = viewModel::searchFollower,
        onSearchFollowing = viewModel::searchFollowing,
        onAddNewFriends = onAddNewFriends,
        onRefresh = viewModel::onRefresh,
        onOpenCrisp = onOpenCrisp,
        getLoadMore = viewModel::getLoadMore
    )
}

/**
 * Stateless body of the screen. It draws only from state and reports every user event through a
 * callback. The only state it keeps itself is UI-local: the pager position and one scroll state
 * per list.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun RelationsScreen(
    state: RelationsScreenState,
    uiActionSharedFlow: SharedFlow<RelationsUiAction>,
    onExit: () -> Unit,
    onOpenOtherProfile: (userId: Int) -> Unit,
    onTabChanged: (Int) -> Unit,
    onFollowStateChanged: (index: Int, student: StudentRelationshipsModel) -> Unit,
    onSearchFollower: (String) -> Unit,
    onSearchFollowing: (String) -> Unit,
    onAddNewFriends: () -> Unit,
    onRefresh: () -> Unit,
    onOpenCrisp: () -> Unit,
    getLoadMore: () -> Unit,
) {
    // initialPage is read only when the pager state is first created. Later changes to
    // state.currentTabPage do not move the pager, so from then on the pager drives the tab, not
    // the reverse.
    val pagerState = rememberPagerState(initialPage = state.currentTabPage)
    val info = LocalSnackBarProvider.current
    // The titles are rebuilt on each composition. Their count, 2, also sets the pager's page count
    // and the number of tabs in the header, so adding a page means adding a title here.
    val tabTitles = listOf(
        stringResource(id = R.string.tab_followers),
        stringResource(id = R.string.tab_followings)
    )
    val manager = LocalFocusManager.current
    // Both list states are hoisted above the pager. Each tab therefore keeps its scroll position
    // while the other page is shown, even after its own page has left composition.
    val listStateFollower = rememberLazyListState()
    val listStateFollowing = rememberLazyListState()
    // Both lists call the same getLoadMore with a buffer of 3. Neither call says which list
    // reached its end, so the receiver has to work that out itself.
    listStateFollower.OnBottomReached(buffer = 3) { getLoadMore() }
    listStateFollowing.OnBottomReached(buffer = 3) { getLoadMore() }
    // Runs once on first composition with the initial page, and again whenever
    // pagerState.currentPage changes, whether by swipe or by a tab click. For example, tapping the
    // second tab animates the pager to page 1, and this then reports onTabChanged(1).
    LaunchedEffect(key1 = pagerState.currentPage) {
        onTabChanged(pagerState.currentPage)
    }
    // Keyed on Unit, so the collector starts once and runs until the screen leaves composition. It
    // keeps the snackbar provider and focus manager captured on that first composition. Emissions
    // made while nothing collects are lost unless the SharedFlow replays.
    LaunchedEffect(key1 = Unit) {
        uiActionSharedFlow.collect(RelationsUiActionCollector(info, manager))
    }
    // Runs on every recomposition of this function, handing the shake detector a fresh handler
    // each time. The handler answers the callback it receives with a new, default ReportModel.
    LocalShakeDetectorProvider.current.setDataShakeDetected { it(ReportModel()) }
    // The pager body calls RelationsPagerContent with the pager scope and the page index for each
    // of the two pages. Its arguments are positional: the follower list state is second and the
    // following list state is seventh, so reordering that call's parameters would give a tab the
    // other tab's scroll state.
    BaseScaffold(
        modifier = Modifier
            .background(MainTheme.colors.whiteFlexible)
            .windowSafesPadding()
            .sentryTag("screen_relations"),
        topBar = {
            Header(
                userName = state.userName,
                searchedFollowerField = state.searchedFollowerField,
                searchedFollowingField = state.searchedFollowingField,
                pagerState = pagerState,
                currentTabPage = state.currentTabPage,
                tabTitles = tabTitles,
                onSearchFollower = onSearchFollower,
                onSearchFollowing = onSearchFollowing,
                onExit = onExit
            )
        },
        backgroundColor = MainTheme.colors.background,
        content = {
            HorizontalPager(
                count = tabTitles.size,
                state = pagerState
            ) { page: Int ->
                RelationsPagerContent(
                    state, listStateFollower, onFollowStateChanged, onOpenOtherProfile, onRefresh, onOpenCrisp,
                    listStateFollowing, onAddNewFriends
                )(this, page)
            }
        }
    )
}

/**
 * Top bar with a back-arrow title showing the user's name, a tab row bound to the pager, and one
 * search box. The tab highlight and indicator follow pagerState.currentPage at once. The search
 * box follows currentTabPage, which changes only after the parent has reported the new page and
 * new state has come back.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun Header(
    userName: String?,
    searchedFollowingField: String,
    searchedFollowerField: String,
    currentTabPage: Int,
    tabTitles: List<String>,
    pagerState: PagerState,
    onSearchFollower: (String) -> Unit,
    onSearchFollowing: (String) -> Unit,
    onExit: () -> Unit
) {
    // Scope for tab-click animations. It is tied to this composable, so a running scroll animation
    // is cancelled if the header leaves composition.
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null userName is shown as an empty string inside the friends_with_username text rather
        // than failing.
        SimpleHeader(
            title = stringResource(R.string.friends_with_username, userName.orEmpty()),
            titleStyle = MainTheme.typography.enPageHeader,
            faTitleStyle = MainTheme.typography.faPageHeader,
            icon = painterResource(R.drawable.ic_arrow_back_black_24dp),
            onActionClick = onExit
        )
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.height(56.dp),
            backgroundColor = MainTheme.colors.background,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = with(TabRowDefaults) {
                        // tabPositions has one entry per tab, so pagerState.currentPage must stay
                        // below tabTitles.size. The pager is created with that same count, which
                        // keeps the index in range.
                        Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage])
                    },
                    color = MainTheme.colors.systemColorBlue,
                )
            },
            divider = {},
        ) {
            // A click only scrolls the pager. The parent's LaunchedEffect then sees the new page
            // and calls onTabChanged, so tab clicks and swipes reach the view model by the same
            // path.
            tabTitles.forEachIndexed { index, title ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = {
                        coroutineScope.launch { pagerState.animateScrollToPage(index) }
                    },
                    text = {
                        Text(
                            text = title,
                            style = MainTheme.typography.faSubtitle1,
                            color = MainTheme.colors.grey2,
                            modifier = Modifier
                                .padding(vertical = 16.dp)
                                .fillMaxSize(),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            textAlign = TextAlign.Center
                        )
                    }
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The search box belongs to the tab that is currently selected
        if (currentTabPage == 0)
            // The two SearchBox calls sit in separate if/else branches, so Compose treats them as
            // different instances. Switching tabs drops the old box and creates one seeded with
            // that tab's saved query, so typed text never carries over to the other tab.
            SearchBox(
                initialText = searchedFollowerField,
                search = {
                    onSearchFollower(it)
                },
                initialFocus = false
            )
        else
            SearchBox(
                initialText = searchedFollowingField,
                search = {
                    onSearchFollowing(it)
                },
                initialFocus = false
            )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Followers page body, wrapped in a LoadingBox that receives the retry and support callbacks.
 * Inside it, a first-load spinner, the list with its footer spinner, and an empty panel are each
 * shown or hidden on their own conditions. For example, students = [] with
 * paginationState.isLoading false shows only the empty panel, while students = null shows neither
 * the list nor the panel.
 */
@Composable
fun FollowersTab(
    currentUser: Boolean,
    userId: Int?,
    model: StudentRelationshipsPaginationModel?,
    searchedFollowerField: String,
    isFirstTime: Boolean,
    paginationState: PaginationState,
    loadingBoxState: LoadingBoxState,
    listState: LazyListState,
    onFollowStateChanged: (index: Int, student: StudentRelationshipsModel) -> Unit,
    onOpenOtherProfile: (userId: Int) -> Unit,
    onRetryClick: () -> Unit,
    onOpenCrisp: () -> Unit
) {
    // Both compositions are requested on every composition of this tab, whether or not the empty
    // panel is shown. Switching between the no-data and no-result variants therefore starts no new
    // load.
    val compositionFollowState by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_file_follow_states))
    val compositionNotResult by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_file_no_follow_result))

    val students = model?.students
    // Reports this page under the screen name followers_list with the class profile.
    TrackScreenViewEvent(
        screenName = "followers_list",
        screenClass = "profile"
    )
    LoadingBox(
        modifier = Modifier.fillMaxSize(),
        onRetryClick = onRetryClick,
        state = loadingBoxState,
        onOpenCrisp = onOpenCrisp
    )
    {
        // Not exclusive with the list below. When isFirstTime is true and students is non-empty,
        // both the full-size spinner and the list are emitted.
        if (isFirstTime) {
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center)
                )
            }
        }
        // The list is emitted only when it has at least one row. Null and empty both skip it, and
        // the empty panel further down handles only the empty, non-null case.
        if (!students.isNullOrEmpty())
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                state = listState
            ) {
                // Rows are keyed by student id, so they keep their state when the list reloads or
                // grows, and ids must be unique because LazyColumn rejects duplicate keys. isMe is
                // true only when userId is known and equals the row's id. The
                // FollowersTabStateCallback wrapper is rebuilt only when onFollowStateChanged
                // changes.
                itemsIndexed(students, key = { _, item -> item.id }) { index, student ->
                    RelationItem(
                        index = index,
                        data = student,
                        isMe = userId != null && student.id == userId,
                        onFollowStateChanged = remember(onFollowStateChanged) { FollowersTabStateCallback(onFollowStateChanged) },
                        onOpenOtherProfile = onOpenOtherProfile,
                    )
                }
                // Footer spinner for a next-page load. It is suppressed on the first load, where
                // the full-size spinner above is already showing.
                if (paginationState.isLoading && !isFirstTime) {
                    item {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(32.dp),
                            contentAlignment = Alignment.TopCenter
                        ) {
                            CircularProgressIndicator(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentWidth()
                                    .padding(start = 6.dp)
                            )
                        }
                    }
                }
            }
        // The empty panel needs a non-null empty list and no load in progress. For example, a
        // search with no matches shows it once the request finishes, but not while it is still
        // running.
        if (students?.isEmpty() == true && !paginationState.isLoading) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // With no query, the follow-state animation loops forever at its own size. With a
                // query, the no-result animation is drawn full-width and 96dp tall through iif,
                // and plays once.
                LottieAnimation(
                    composition = if (searchedFollowerField.isEmpty()) compositionFollowState else compositionNotResult,
                    modifier = Modifier
                        .iif(searchedFollowerField.isNotEmpty())
                        {
                            Modifier
                                .fillMaxWidth()
                                .height(96.dp)
                        },
                    isPlaying = true,
                    iterations = if (searchedFollowerField.isEmpty()) {
                        LottieConstants.IterateForever
                    } else {
                        1
                    },
                    contentScale = ContentScale.FillWidth
                )
                Spacer(modifier = Modifier.height(24.dp))
                // With no query, the title depends on whether the profile is the current user's
                // own. With a query, it is always the generic no_results_found text.
                Text(
                    text =
                    if (searchedFollowerField.isEmpty())
                        if (currentUser)
                            stringResource(id = R.string.no_following_title_user)
                        else
                            stringResource(id = R.string.no_following_title_other)
                    else
                        stringResource(id = R.string.no_results_found),
                    style = MainTheme.typography.faSubtitle1.copy(color = MainTheme.colors.grey1),
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
                // The second line follows the same split: an owner-dependent hint when there is no
                // query, and the not_result_description hint when there is one.
                if (searchedFollowerField.isEmpty()) {
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text =
                        if (currentUser)
                            stringResource(id = R.string.no_following_description_user)
                        else
                            stringResource(id = R.string.no_following_description_other),
                        style = MainTheme.typography.faPlaceholder.copy(color = MainTheme.colors.grey3),
                        textAlign = TextAlign.Center
                    )
                } else {
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = stringResource(id = R.string.not_result_description),
                        modifier = Modifier.fillMaxWidth(),
                        style = MainTheme.typography.faTag,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * Followings page body with the same loading, list and empty-panel rules as FollowersTab. It adds
 * an add-new-friends row at the end of a non-empty list and, for the current user only, a
 * new-friend button in the empty panel. Rows use the same id keys, isMe check and remembered
 * FollowersTabStateCallback wrapper as the followers list.
 */
@Composable
fun FollowingsTab(
    currentUser: Boolean,
    userId: Int?,
    model: StudentRelationshipsPaginationModel?,
    searchedFollowingField: String,
    isFirstTime: Boolean,
    paginationState: PaginationState,
    loadingBoxState: LoadingBoxState,
    listState: LazyListState,
    onFollowStateChanged: (index: Int, student: StudentRelationshipsModel) -> Unit,
    onAddNewFriends: () -> Unit,
    onOpenOtherProfile: (userId: Int) -> Unit,
    onRetryClick: () -> Unit,
    onOpenCrisp: () -> Unit
) {
    val students = model?.students
    val compositionFollowState by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_file_follow_states))
    val compositionNotResult by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_file_no_follow_result))
    // Reports this page under the screen name following_list with the class profile.
    TrackScreenViewEvent(
        screenName = "following_list",
        screenClass = "profile"
    )
    LoadingBox(
        modifier = Modifier.fillMaxSize(),
        onRetryClick = onRetryClick,
        state = loadingBoxState,
        onOpenCrisp = onOpenCrisp
    )
    {
        if (isFirstTime) {
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center)
                )
            }
        }
        if (!students.isNullOrEmpty())
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                state = listState
            ) {
                itemsIndexed(students, key = { _, item -> item.id }) { index, student ->
                    RelationItem(
                        index = index,
                        data = student,
                        isMe = userId != null && student.id == userId,
                        onFollowStateChanged = remember(onFollowStateChanged) { FollowersTabStateCallback(onFollowStateChanged) },
                        onOpenOtherProfile = onOpenOtherProfile,
                    )
                }
                // The add-friends row closes the list only when no page is loading, and the
                // spinner below appears only when one is, so at most one footer is shown. During a
                // first load with students already present, neither appears.
                if (!paginationState.isLoading)
                    item {
                        // The whole row is the tap target and calls onAddNewFriends. It appears on
                        // any profile; only its subtitle depends on currentUser.
                        Row(
                            modifier = Modifier
                                .fillMaxSize()
                                .clickableNoRipple { onAddNewFriends() },
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // clip comes before background, so the blue fill behind ic_edit_user
                            // is drawn as a 42dp circle rather than a square.
                            Image(
                                modifier = Modifier
                                    .size(42.dp)
                                    .clip(CircleShape)
                                    .background(MainTheme.colors.systemColorBlue),
                                painter = painterResource(id = R.drawable.ic_edit_user),
                                contentDescription = null
                            )
                            Spacer(modifier = Modifier.width(12.dp))
                            Column(modifier = Modifier.align(Alignment.CenterVertically)) {
                                Text(
                                    text = stringResource(R.string.no_follow_add_new_friends),
                                    style = MainTheme.typography.faTitle3
                                        .copy(color = MainTheme.colors.grey1, textAlign = TextAlign.Right)
                                )
                                Spacer(modifier = Modifier.height(2.dp))
                                // The subtitle text switches between the own-profile and
                                // other-profile versions. Both use the same placeholder style and
                                // right-aligned text.
                                if (currentUser)
                                    Text(
                                        text = stringResource(R.string.no_follow_enter_user_unique_id),
                                        style = MainTheme.typography.faPlaceholder
                                            .copy(color = MainTheme.colors.grey3, textAlign = TextAlign.Right)
                                    )
                                else
                                    Text(
                                        text = stringResource(R.string.no_follow_enter_user_unique_id_other),
                                        style = MainTheme.typography.faPlaceholder
                                            .copy(color = MainTheme.colors.grey3, textAlign = TextAlign.Right)
                                    )
                            }
                        }
                    }
                if (paginationState.isLoading && !isFirstTime) {
                    item {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(32.dp),
                            contentAlignment = Alignment.TopCenter
                        ) {
                            CircularProgressIndicator(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentWidth()
                                    .padding(start = 6.dp)
                            )
                        }
                    }
                }
            }
        // Same empty-panel condition as in the followers tab: a non-null empty list with no load
        // in progress.
        if (students?.isEmpty() == true && !paginationState.isLoading) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // As on the followers page, the animation loops when there is no query and plays
                // once, 96dp tall, when a query found nothing.
                LottieAnimation(
                    composition = if (searchedFollowingField.isEmpty()) compositionFollowState else compositionNotResult,
                    modifier = Modifier
                        .iif(searchedFollowingField.isNotEmpty())
                        {
                            Modifier
                                .fillMaxWidth()
                                .height(96.dp)
                        },
                    isPlaying = true,
                    iterations = if (searchedFollowingField.isEmpty()) {
                        LottieConstants.IterateForever
                    } else {
                        1
                    },
                    contentScale = ContentScale.FillWidth
                )
                Spacer(modifier = Modifier.height(24.dp))
                // The title picks between own-profile and other-profile text when there is no
                // query, and falls back to no_results_found when there is one.
                Text(
                    text =
                    if (searchedFollowingField.isEmpty())
                        if (currentUser)
                            stringResource(id = R.string.no_follower_title_user)
                        else
                            stringResource(id = R.string.no_follower_title_other)
                    else
                        stringResource(id = R.string.no_results_found),
                    style = MainTheme.typography.faSubtitle1.copy(color = MainTheme.colors.grey1),
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
                if (searchedFollowingField.isEmpty()) {
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text =
                        if (currentUser)
                            stringResource(id = R.string.no_follower_description_user)
                        else
                            stringResource(id = R.string.no_follower_description_other),
                        style = MainTheme.typography.faPlaceholder.copy(color = MainTheme.colors.grey3),
                        textAlign = TextAlign.Center
                    )
                } else {
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = stringResource(id = R.string.not_result_description),
                        modifier = Modifier.fillMaxWidth(),
                        style = MainTheme.typography.faTag,
                        textAlign = TextAlign.Center
                    )
                }
                // The new-friend button appears only on the current user's own profile. On anyone
                // else's profile, the panel ends after the hint text.
                Spacer(modifier = Modifier.height(36.dp))
                if (currentUser)
                    // The full-width row is the tap target, so a tap beside the centred text and
                    // icon also calls onAddNewFriends.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickableNoRipple { onAddNewFriends() },
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.new_friend),
                            style = MainTheme.typography.button
                                .copy(color = MainTheme.colors.systemColorBlue, textAlign = TextAlign.Right)
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        // The icon is decorative (null contentDescription). The text before it
                        // carries the meaning for accessibility.
                        Icon(
                            painter = painterResource(R.drawable.ic_add_black_24dp),
                            contentDescription = null,
                            tint = MainTheme.colors.systemColorBlue,
                        )
                    }
            }
        }
    }
}
