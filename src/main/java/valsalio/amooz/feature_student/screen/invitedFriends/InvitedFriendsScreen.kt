/*
 * Shows the student's invited friends in a list with pull-to-refresh and paging at the bottom. The
 * three overloads are layered. The entry overload gets a view model from Hilt. The middle overload
 * links the view model's state and methods to callbacks. The innermost overload draws only from
 * the state and the shared flow of UI actions it is given. Data moves down as InvitedFriendsState,
 * and user actions return through the lambdas. A local refreshing flag drives the pull indicator:
 * a pull sets it, and it is cleared once paginationState.isRefreshing is false.
 */
package valsalio.amooz.feature_student.screen.invitedFriends

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.coroutines.flow.SharedFlow
import valsalio.amooz.common.R
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.component.SimpleHeader
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.LocalSnackBarProvider
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.OnBottomReached
import valsalio.amooz.common.extension.windowSafesPadding
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_student.component.InvitedFriendCard
import valsalio.amooz.feature_student.model.StudentInvitedFriendsModel

@Composable
fun InvitedFriendsScreen(
    onOpenOtherProfile: (Int?) -> Unit,
    onOpenProfile: () -> Unit,
    onOpenCrisp: () -> Unit,
    onExit: () -> Unit
) {
    // hiltViewModel returns the view model held by the nearest ViewModelStoreOwner, so it outlives
    // recompositions of this screen.
    val model = hiltViewModel<InvitedFriendsViewModel>()
    InvitedFriendsScreen(model, onOpenOtherProfile, onOpenProfile, onOpenCrisp, onExit)
}

@Composable
fun InvitedFriendsScreen(
    viewModel: InvitedFriendsViewModel,
    onOpenOtherProfile: (Int?) -> Unit,
    onOpenProfile: () -> Unit,
    onOpenCrisp: () -> Unit,
    onExit: () -> Unit
) {
    val viewState by rememberStateWithLifecycle(viewModel.state)
    val uiAction = viewModel.uiAction

    // The effect restarts only when selectedUserId changes value. A null id does nothing, and
    // setting the same id again does not run it again.
    LaunchedEffect(viewState.selectedUserId) {
        viewState.selectedUserId?.let {
            viewModel.syncUserSelected()
        }
    }

    InvitedFriendsScreen(
        viewState,
        uiAction,
        {
            // Navigation runs before the view model is told. Both get the same id, which may be
            // null here.
            onOpenOtherProfile(it)
            viewModel.onOpenOtherProfile(it)
        },
        onOpenProfile,
        viewModel::onFollowStateChanged,
        viewModel::clearMessage,
        viewModel::onRefresh,
        viewModel::getLoadMore,
        onOpenCrisp,
        onExit
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun InvitedFriendsScreen(
    state: InvitedFriendsState,
    uiActionSharedFlow: SharedFlow<InvitedFriendsUiAction>,
    onOpenOtherProfile: (Int?) -> Unit,
    onOpenProfile: () -> Unit,
    onFollowStateChanged: (StudentInvitedFriendsModel) -> Unit,
    clearMessage: () -> Unit,
    onRefresh: () -> Unit,
    getLoadMore: () -> Unit,
    onOpenCrisp: () -> Unit,
    onExit: () -> Unit
) {
    val students = state.invitedFriends.students
    val listState = rememberLazyListState()
    // Kept apart from the view model's isRefreshing so the indicator shows as soon as the user
    // pulls, before any new state arrives.
    var refreshing by remember { mutableStateOf(false) }
    val pullRefreshState = rememberPullRefreshState(refreshing, {
        refreshing = true
        onRefresh()
    })

    val localSnackBar = LocalSnackBarProvider.current

    // Keyed on Unit, so clearMessage runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        clearMessage()
    }

    TrackScreenViewEvent("referral_list", "profile")

    // Collects for as long as the screen stays in composition. None is ignored, and ShowSnackBar
    // passes its data to the snack bar host.
    LaunchedEffect(Unit) {
        uiActionSharedFlow.collect {
            when (it) {

                InvitedFriendsUiAction.None -> {
                }

                is InvitedFriendsUiAction.ShowSnackBar -> {
                    localSnackBar.showMessage(it.data)
                }
            }
        }
    }

    // This effect only ever clears the flag. For example, a pull sets refreshing to true, the view
    // model turns isRefreshing true and then false, and this effect hides the indicator.
    LaunchedEffect(state.paginationState.isRefreshing) {
        if (!state.paginationState.isRefreshing) {
            refreshing = false
        }
    }

    // Reassigned on each recomposition. A shake hands the given callback a new, empty ReportModel.
    LocalShakeDetectorProvider.current.dataShakeDetected = {
        it(ReportModel())
    }

    BaseScaffold(
        modifier = Modifier
            .background(MainTheme.colors.whiteFlexible)
            .windowSafesPadding()
            .sentryTag("screen_invite_friends"),
        topBar = {
            SimpleHeader(
                title = stringResource(R.string.people_you_invited),
                icon = painterResource(R.drawable.ic_arrow_back_black_24dp),
                onActionClick = {
                    onExit()
                }
            )
        },
        loadingBoxState = state.loadingBoxState,
        backgroundColor = MainTheme.colors.background,
        onRetryClick = onRefresh,
        onOpenCrisp = onOpenCrisp
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pullRefresh(pullRefreshState),
            contentAlignment = Alignment.TopStart
        ) {

            LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
                // A null students list draws no cards. Null entries draw nothing but still use an
                // index from items.
                students?.let {
                    items(it.size) { index ->
                        it[index]?.let {
                            InvitedFriendCard(
                                modifier = Modifier.fillMaxWidth(),
                                student = it,
                                isMe = it.id?.let { state.myId == it } ?: false,
                                onFollowStateChanged = {
                                    onFollowStateChanged(it)
                                },
                                onOpenOtherProfile = { invitedFriend, isForMe ->
                                    if (isForMe) {
                                        // The user's own card opens their profile. Other cards
                                        // forward only a non-null id, so onOpenOtherProfile never
                                        // gets null from this path.
                                        onOpenProfile()
                                    } else {
                                        invitedFriend.id?.let(onOpenOtherProfile)
                                    }
                                }
                            )
                        }
                    }
                }

                // The loading row appears only for page loads, not during a refresh, where the
                // pull indicator already shows progress.
                if (state.paginationState.isLoading && !state.paginationState.isRefreshing) {
                    item {
                        InvitedFriendsLoadingItem()
                    }
                }
            }

            PullRefreshIndicator(
                refreshing = refreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                contentColor = MainTheme.colors.systemColorBlue
            )
        }

    }

    // Hands getLoadMore to OnBottomReached on this list's state. When and how often it fires is
    // decided by that extension.
    listState.OnBottomReached {
        getLoadMore()
    }
}
