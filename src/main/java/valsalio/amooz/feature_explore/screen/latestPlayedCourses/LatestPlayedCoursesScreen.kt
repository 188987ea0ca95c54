/*
 * Shows a paginated, pull-to-refresh list of recently played courses. The first overload gets the
 * view model from Hilt, the second turns the view model's state into lifecycle-aware Compose state
 * and passes its methods down as callbacks, and the third draws the screen from plain state and
 * lambdas. A refresh starts from a pull gesture or the scaffold's retry action, and more pages are
 * requested as the list nears its end. One-off navigation events arrive through a shared flow that
 * is collected while the screen is in composition.
 */
package valsalio.amooz.feature_explore.screen.latestPlayedCourses

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import io.sentry.compose.SentryModifier.sentryTag

import kotlinx.coroutines.flow.SharedFlow

import valsalio.amooz.common.R
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.component.SimpleHeader
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.OnBottomReached
import valsalio.amooz.common.extension.windowSafesPadding
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.model.CourseType
import valsalio.amooz.feature_explore.component.LatestPlayedCourseItem

@Composable
fun LatestPlayedCoursesScreen(
    onExit: () -> Unit,
    onOpenCrisp: () -> Unit,
    navigateToHome: () -> Unit,
) {
    LatestPlayedCoursesScreen(
        viewModel = hiltViewModel(),
        onExit = onExit,
        onOpenCrisp = onOpenCrisp,
        navigateToHome = navigateToHome,
    )
}

@Composable
fun LatestPlayedCoursesScreen(
    viewModel: LatestPlayedCoursesViewModel,
    onExit: () -> Unit,
    onOpenCrisp: () -> Unit,
    navigateToHome: () -> Unit,
) {
    // The state flow is read through rememberStateWithLifecycle, and the view model's methods go
    // down as plain function references, so the renderer below needs no view model.
    LatestPlayedCoursesScreen(
        state = rememberStateWithLifecycle(viewModel.state).value,
        uiAction = viewModel.uiAction,
        onOpenCrisp = onOpenCrisp,
        getLoadMore = viewModel::getLoadMore,
        onRefresh = viewModel::onRefresh,
        onExit = onExit,
        onSelectCourses = viewModel::onSelectCourses,
        navigateToHome = navigateToHome,
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LatestPlayedCoursesScreen(
    state: LatestPlayedCoursesState,
    uiAction: SharedFlow<LatestPlayedCoursesUiAction>,
    onOpenCrisp: () -> Unit,
    getLoadMore: () -> Unit,
    onRefresh: () -> Unit,
    onExit: () -> Unit,
    onSelectCourses: (Int) -> Unit,
    navigateToHome: () -> Unit,
) {
    val courses = state.courses
    val listState = rememberLazyListState()
    // This flag only drives the pull indicator. A pull sets it, and the effect below clears it
    // when paging reports the refresh is over.
    val refreshing = remember { mutableStateOf(false) }
    // Keyed on onRefresh, so the same lambda instance reaches rememberPullRefreshState until the
    // callback itself changes.
    val onPullRefresh = remember(onRefresh) {
        {
            refreshing.value = true
            onRefresh()
        }
    }
    val pullRefreshState = rememberPullRefreshState(refreshing.value, onPullRefresh)
    TrackScreenViewEvent("recently_played", "top_view")
    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves.
    LaunchedEffect(Unit) {
        uiAction.collect {
            when (it) {
                LatestPlayedCoursesUiAction.NavigateToHome -> navigateToHome()
            }
        }
    }
    // Clear the pull-to-refresh indicator once the pagination refresh has finished
    LaunchedEffect(state.paginationState.isRefreshing) {
        // This effect runs on first composition and whenever isRefreshing flips. A refresh started
        // from the scaffold's retry calls onRefresh directly and never sets the flag, so it never
        // shows the pull indicator.
        if (!state.paginationState.isRefreshing) {
            refreshing.value = false
        }
    }
    // The scaffold chooses between content, loading and error from loadingBoxState, and its retry
    // action reuses onRefresh.
    BaseScaffold(
        modifier = Modifier
            .background(MainTheme.colors.whiteFlexible)
            .windowSafesPadding()
            .sentryTag("screen_latest_played_courses"),
        topBar = {
            SimpleHeader(
                title = stringResource(R.string.latest_played_courses),
                onActionClick = onExit,
                icon = painterResource(R.drawable.ic_arrow_back_black_24dp),
            )
        },
        backgroundColor = MainTheme.colors.background,
        onRetryClick = onRefresh,
        onOpenCrisp = onOpenCrisp,
        loadingBoxState = state.loadingBoxState,
    ) {
        Box(
            Modifier
                .fillMaxSize()
                .pullRefresh(pullRefreshState)
        ) {
            LazyColumn(
                Modifier.fillMaxSize(),
                state = listState,
            ) {
                item {
                    Spacer(Modifier.height(16.dp))
                }
                // When courses is null, no course rows are emitted and the list holds only the top
                // and bottom spacers.
                courses?.let {

                    items(it.size) { index ->
                        val course = it[index]
                        // The square thumbnail is preferred, and imageUrl is used only when it is
                        // null. The click lambda is remembered per course and callback, so each
                        // row keeps a handler bound to its own course id.
                        LatestPlayedCourseItem(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            title = course.title,
                            tag = when (course.type) {
                                CourseType.COURSE -> stringResource(R.string.course)
                                CourseType.VIDEO -> stringResource(R.string.video)
                                CourseType.AUDIO -> stringResource(R.string.audio)
                                CourseType.BOOK -> stringResource(R.string.book)
                                // NONE maps to a null tag instead of a label string.
                                CourseType.NONE -> null
                            },
                            imageUrl = course.thumbnailSquare ?: course.imageUrl,
                            onClick = remember(onSelectCourses, course) {
                                { onSelectCourses(course.id) }
                            },
                        )
                        Spacer(Modifier.height(8.dp))
                    }

                }
                // The extra bottom item is added only while loading a further page, so a refresh
                // never adds this second loader at the end of the list.
                if (state.paginationState.isLoading && !state.paginationState.isRefreshing) {
                    item(content = ComposableSingletonsLatestPlayedCoursesScreenKt.lambda_2)
                }
                // An 80dp trailing spacer leaves empty room after the last row.
                item {
                    Spacer(Modifier.height(80.dp))
                }
            }
            // The indicator is drawn after the list in the same Box, so it sits on top of the
            // rows, centred at the top.
            PullRefreshIndicator(
                refreshing.value,
                pullRefreshState,
                Modifier.align(Alignment.TopCenter),
                contentColor = MainTheme.colors.systemColorBlue
            )
        }
    }

    // OnBottomReached is attached to the same list state with a buffer of 2, so getLoadMore is
    // asked for before the very last row scrolls into view.
    listState.OnBottomReached(
        buffer = 2,
        onLoadMore = { getLoadMore() }
    )
}
