/*
 * Shows a pull-to-refresh, paginated list of the users who reacted to a feed item, each with their
 * reaction badge and a follow control. The Hilt overload only obtains the view model, and the
 * view-model overload turns it into plain state and callbacks. The stateless overload renders that
 * state and sends user actions back through the callbacks. The view model's state flows down into
 * the list, and one-off snackbar messages arrive separately through a shared flow. Reaching the
 * end of the list asks for the next page, and pulling down triggers a refresh.
 */
package valsalio.amooz.feature_feed.screen.allReactions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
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
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.coroutines.flow.SharedFlow
import valsalio.amooz.common.R as SharedR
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
import valsalio.amooz.feature_feed.component.ReactionCard
import valsalio.amooz.feature_feed.mapper.getReactionRes
import valsalio.amooz.feature_feed.model.StudentDataModel

@Composable
internal fun AllReactionsScreen(
    onOpenOtherProfile: (Int) -> Unit,
    onOpenProfile: () -> Unit,
    onOpenCrisp: () -> Unit,
    onExit: () -> Unit,
) {
    // The view model comes from Hilt and is scoped to the current ViewModelStoreOwner, so it
    // outlives recompositions of this screen.
    val viewModel = hiltViewModel<AllReactionsViewModel>()
    AllReactionsScreen(viewModel, onOpenOtherProfile, onOpenProfile, onOpenCrisp, onExit)
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AllReactionsScreen(
    viewModel: AllReactionsViewModel,
    onOpenOtherProfile: (Int) -> Unit,
    onOpenProfile: () -> Unit,
    onOpenCrisp: () -> Unit,
    onExit: () -> Unit,
) {
    val viewState by viewModel.state.rememberStateWithLifecycle()
    val uiAction = viewModel.uiAction
    // Keyed on selectedUserId, so the effect restarts on every change. It syncs only when the new
    // value is non-null: going from null to 5 syncs, while going from 5 to null restarts the
    // effect and does nothing.
    LaunchedEffect(key1 = viewState.selectedUserId) {
        if (viewState.selectedUserId != null) {
            viewModel.syncUserSelected()
        }
    }
    // Opening another profile first navigates through the caller's callback and then tells the
    // view model, in that order.
    AllReactionsScreen(
        state = viewState,
        onFollowStateChanged = viewModel::onFollowStateChanged,
        uiActionSharedFlow = uiAction,
        clearMessage = viewModel::clearMessage,
        onRefresh = viewModel::onRefresh,
        getLoadMore = viewModel::getLoadMore,
        onOpenProfile = onOpenProfile,
        onOpenCrisp = onOpenCrisp,
        onExit = onExit,
        onOpenOtherProfile = {
            onOpenOtherProfile(it)
            viewModel.onOpenOtherProfile(it)
        }
    )
}

@ExperimentalMaterialApi
@Composable
fun AllReactionsScreen(
    state: AllReactionsState,
    uiActionSharedFlow: SharedFlow<ReactionsUiAction>,
    onOpenOtherProfile: (Int) -> Unit,
    onOpenProfile: () -> Unit,
    onFollowStateChanged: (StudentDataModel) -> Unit,
    clearMessage: () -> Unit,
    onRefresh: () -> Unit,
    getLoadMore: () -> Unit,
    onOpenCrisp: () -> Unit,
    onExit: () -> Unit,
) {
    val colors = MainTheme.colors
    val isLight = colors.isLight
    // Reactions may be null, which is handled the same as an empty list below.
    val reactions = state.feedReactionModel.reactions
    val lazyListState = rememberLazyListState()

    // This is a local flag because the indicator must appear as soon as the user pulls, before the
    // view model reports paginationState.isRefreshing. It is cleared by the effect below.
    var isRefreshing by remember { mutableStateOf(false) }
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = {
            isRefreshing = true
            onRefresh()
        },
    )

    val snackBarProvider = LocalSnackBarProvider.current
    TrackScreenViewEvent("feed_all_reactions", "interface")
    // LaunchedEffect(Unit) runs once each time this screen enters composition, so a stale message
    // from an earlier visit is cleared before new ones are collected.
    LaunchedEffect(Unit) {
        clearMessage()
    }
    LaunchedEffect(Unit) {
        // Collection lasts while the screen is composed and is cancelled when it leaves. Actions
        // emitted while no collector is active reach this screen only if the flow replays them.
        uiActionSharedFlow.collect { effect ->
            when (effect) {
                ReactionsUiAction.None -> Unit
                is ReactionsUiAction.ShowSnackBar -> {
                    snackBarProvider.showMessage(effect.data)
                }
            }
        }
    }
    // Hide the pull-to-refresh indicator once the pagination refresh has finished
    LaunchedEffect(state.paginationState.isRefreshing) {
        // The effect fires on both changes of the key, but only the true-to-false transition hides
        // the indicator. A refresh that starts in the view model therefore never turns it on here.
        if (!state.paginationState.isRefreshing) {
            isRefreshing = false
        }
    }

    val shakeDetectorProvider = LocalShakeDetectorProvider.current
    shakeDetectorProvider.setDataShakeDetected {
        it(ReportModel(

        ))
    }
    // The retry action calls onRefresh directly and does not set isRefreshing, so retrying from
    // the loading box does not show the pull indicator.
    BaseScaffold(
        topBar = {
            SimpleHeader(
                title = stringResource(SharedR.string.reactions),
                onActionClick = { onExit() },
            )
        },
        loadingBoxState = state.loadingBoxState,
        onRetryClick = onRefresh,
        onOpenCrisp = onOpenCrisp,
        modifier = Modifier
            .background(MainTheme.colors.whiteFlexible)
            .windowSafesPadding()
            .sentryTag("screen_feed_reactions"),
        backgroundColor = MainTheme.colors.background,
        content = {
            Box(modifier = Modifier
                .fillMaxSize()
                .pullRefresh(pullRefreshState)) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize(),
                    state = lazyListState,
                ) {
                    if (!reactions.isNullOrEmpty()) {
                        // Item ids are used as LazyColumn keys, so they must be unique within the
                        // list. Compose rejects duplicate keys.
                        itemsIndexed(items = reactions,
                            key = { _, item ->
                            item.id
                        }) { _, reaction ->
                            val reactionStudent = state.feedReactionModel.students?.find {
                                // Each row searches the student list linearly for its author. If
                                // there is no matching student, or that student's data is null,
                                // the row renders nothing.
                                it?.id == reaction.studentId
                            }
                            reactionStudent?.data?.let { reactionStudentData ->
                                val reactionRes =
                                    reaction.emoji.getReactionRes(isLight = isLight)
                                // Both ids must be non-null to match. With myId and the student id
                                // both null, isMe is false rather than true.
                                val isMe =
                                    reactionStudentData.id != null && state.myId == reactionStudentData.id
                                ReactionCard(
                                    modifier = Modifier.fillMaxWidth(),
                                    student = reactionStudentData,
                                    badgeRes = reactionRes,
                                    isMe = isMe,
                                    onFollowStateChanged = {
                                        onFollowStateChanged(reactionStudentData)
                                    },
                                    onOpenOtherProfile = { student, isMe ->
                                        if (isMe) {
                                            // Tapping your own card goes to your own profile
                                            // screen instead of the other-profile route.
                                            onOpenProfile()
                                        } else {
                                            // A student without an id is ignored, so no navigation
                                            // happens.
                                            student.id?.let(onOpenOtherProfile)
                                        }
                                    }
                                )
                            }
                        }
                    }
                    if (state.paginationState.isLoading && !state.paginationState.isRefreshing) {
                        item {
                        }
                    }
                }
                // The indicator is driven by the local flag, not by the pagination state. Once it
                // is hidden, OnBottomReached below calls getLoadMore when the list scrolls to
                // within a buffer of 3 items of its end.
                PullRefreshIndicator(
                    isRefreshing,
                    pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter),
                    contentColor = MainTheme.colors.systemColorBlue,
                )
            }
            lazyListState.OnBottomReached(
                buffer = 3,
                onLoadMore = { getLoadMore() },
            )
        })
}
