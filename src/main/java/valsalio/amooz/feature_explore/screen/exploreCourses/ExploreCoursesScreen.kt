/*
 * Shows a tag's courses as a two-column, pull-to-refresh list with a sort menu in the header. The
 * three ExploreCoursesScreen overloads form a chain: the first gets an ExploreCoursesViewModel
 * from Hilt, the second collects its state and passes its methods on as callbacks, and the third
 * draws only from the ExploreCoursesState it is given and the callbacks it receives. User actions
 * (pull, retry, sort choice, nearing the list end) go back to the view model, and new state
 * arriving from it recomposes the screen. The refresh spinner is local state: a pull sets it, and
 * the state's pagination refresh flag clears it.
 */
package valsalio.amooz.feature_explore.screen.exploreCourses

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.MaterialTheme
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import io.sentry.compose.SentryModifier.sentryTag
import valsalio.amooz.common.R
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.component.SimpleHeader
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.OnBottomReached
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.model.SearchExploreTypeModel
import valsalio.amooz.feature_explore.component.ExploreCourseListItem
import valsalio.amooz.common.extension.windowSafesPadding
import valsalio.amooz.common.navigation.navType.PreviewNavType
import valsalio.amooz.common.theme.MainTheme

/**
 * Navigation-facing entry point; it needs a Hilt-enabled host because the view model is resolved
 * with hiltViewModel.
 */
@Composable
fun ExploreCoursesScreen(
    onSelectCourse: (PreviewNavType) -> Unit,
    onExit: () -> Unit,
    onOpenCrisp: () -> Unit
) {

    ExploreCoursesScreen(
        viewModel = hiltViewModel<ExploreCoursesViewModel>(),
        onSelectCourse = onSelectCourse,
        onExit = onExit,
        onOpenCrisp = onOpenCrisp
    )
}

@Composable
fun ExploreCoursesScreen(
    viewModel: ExploreCoursesViewModel,
    onSelectCourse: (PreviewNavType) -> Unit,
    onExit: () -> Unit,
    onOpenCrisp: () -> Unit
) {
    // The view model's state is collected through rememberStateWithLifecycle, and each new value
    // recomposes the stateless overload below.
    val state by rememberStateWithLifecycle(viewModel.state)
    // Method references bind to this view model instance, so the stateless layer calls it without
    // holding a reference to it.
    ExploreCoursesScreen(
        state = state,
        onOpenCrisp = onOpenCrisp,
        getLoadMore = viewModel::getLoadMore,
        onRefresh = viewModel::onRefresh,
        onSortClick = viewModel::onSortClick,
        onSelectCourse = onSelectCourse,
        onExploreCoursesScreenView = viewModel::eventExploreCoursesScreenView,
        onExit = onExit,
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ExploreCoursesScreen(
    state: ExploreCoursesState,
    onOpenCrisp: () -> Unit,
    getLoadMore: () -> Unit,
    onRefresh: () -> Unit,
    onSortClick: (TagsSortType) -> Unit,
    onSelectCourse: (PreviewNavType) -> Unit,
    onExploreCoursesScreenView: () -> Unit,
    onExit: () -> Unit,
) {
    val tags = state.tagsCourses
    val listState = rememberLazyListState()
    // The spinner flag lives here rather than in state, so the indicator shows the moment the user
    // pulls, before the view model reports anything.
    var isRefreshing by remember { mutableStateOf(false) }
    // The pull callback sets the flag first and then asks for a refresh; a retry from the scaffold
    // calls onRefresh directly and does not turn the spinner on.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, {
        isRefreshing = true
        onRefresh()
    })
    // Keyed on the state's refresh flag, this effect runs on first composition and whenever that
    // flag changes. Once the view model reports it is no longer refreshing, it hides the local
    // spinner.
    LaunchedEffect(state.paginationState.isRefreshing) {
        if (!state.paginationState.isRefreshing) {
            isRefreshing = false
        }
    }
    // Keyed on Unit, this runs once each time the screen enters composition, so the screen-view
    // event is not repeated on recomposition.
    LaunchedEffect(Unit) {
        onExploreCoursesScreenView()
    }
    // The header's second action toggles this flag, and the menu's dismiss request sets it back to
    // false.
    var isMenuVisible by remember { mutableStateOf(false) }
    //region view
    BaseScaffold(
        modifier = Modifier
            .background(MainTheme.colors.whiteFlexible)
            .windowSafesPadding()
            .sentryTag("screen_explore_courses"),
        topBar = {
            SimpleHeader(
                title = state.tagModel?.title.orEmpty(),
                onActionClick = onExit,
                icon = painterResource(R.drawable.ic_arrow_back_black_24dp),
                onSecondActionClick = { isMenuVisible = !isMenuVisible },
                secondIconContent = {
                    TagsOptionsMenu(
                        sortValues = state.sortValues,
                        sortType = state.sortType,
                        dropDownMenuVisible = isMenuVisible,
                        onDismissMenu = { isMenuVisible = false },
                        onSortClick = onSortClick
                    )
                }
            )
        },
        backgroundColor = MainTheme.colors.background,
        loadingBoxState = state.loadingBoxState,
        onRetryClick = onRefresh,
        onOpenCrisp = onOpenCrisp,
    ) {
        //region body
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pullRefresh(pullRefreshState),
        ) {
            // Splits the courses into pairs, one per row. For example, 5 courses give rows of 2, 2
            // and 1, and null courses give no rows at all.
            val courseRows = tags?.courses?.chunked(2)
            // The end padding of 16dp together with each item's start padding of 16dp gives equal
            // gutters: 16dp at the left, 16dp between the two items and 16dp at the right.
            LazyColumn(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .fillMaxSize(),
                state = listState
            ) {
                courseRows?.let {
                    items(courseRows.size) { index ->
                        Row(modifier = Modifier.fillMaxWidth()) {
                            // Both slots use weight(1f), so a full row splits the width in half.
                            // When a row holds only one course, the second slot is skipped and the
                            // first takes the whole row width.
                            courseRows[index].getOrNull(0)?.let { course ->
                                ExploreCourseListItem(
                                    course = course,
                                    modifier = Modifier.padding(top = 16.dp, start = 16.dp).weight(1f),
                                    itemWidth = null,
                                    onSelectCourse = { id ->
                                        onSelectCourse(PreviewNavType(SearchExploreTypeModel.COURSE, id))
                                    }
                                )
                            }
                            // The second slot is null only in the last row when the course count
                            // is odd.
                            courseRows[index].getOrNull(1)?.let { course ->
                                ExploreCourseListItem(
                                    course = course,
                                    modifier = Modifier.padding(top = 16.dp, start = 16.dp).weight(1f),
                                    itemWidth = null,
                                    onSelectCourse = { id ->
                                        onSelectCourse(PreviewNavType(SearchExploreTypeModel.COURSE, id))
                                    }
                                )
                            }
                        }
                    }
                }
                // The loading row is added only for paging loads, not during a refresh, so a
                // pull-to-refresh never shows a second loader under the spinner.
                if (state.paginationState.isLoading && !state.paginationState.isRefreshing) {
                    item(content = ComposableSingletonsExploreCoursesScreenKt.`lambda-1`)
                }
                item {
                    Spacer(modifier = Modifier)
                }
            }
            // The indicator is drawn after the list inside the same Box, so it appears on top of
            // the list at the top centre.
            PullRefreshIndicator(
                modifier = Modifier.align(Alignment.TopCenter),
                refreshing = isRefreshing, state = pullRefreshState,
                contentColor = MainTheme.colors.systemColorBlue
            )
        }
        //endregion
    }
    //endregion

    //region listener
    listState.OnBottomReached(buffer = 2) {
        // Asks for the next page when OnBottomReached, called with a buffer of 2, fires for this
        // list state; any guard against duplicate or in-flight page requests must come from the
        // view model.
        getLoadMore()
    }
    //endregion

}

/**
 * Sort icon with its dropdown menu. Each menu entry's title comes from a string array, and the
 * entry at the same index in sortValues is the sort it stands for.
 */
@Composable
private fun TagsOptionsMenu(
    sortValues: List<TagsSortType>,
    sortType: TagsSortType,
    dropDownMenuVisible: Boolean,
    onDismissMenu: () -> Unit,
    onSortClick: (TagsSortType) -> Unit
) {
    // The order of these titles must match sortValues, and sortValues needs at least as many
    // entries as this array, because both are read by the same index.
    val tagsSort = stringArrayResource(R.array.tags_sort)

    Box(
        modifier = Modifier.size(48.dp)
    ) {
        Image(
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.Center),
            painter = painterResource(R.drawable.ic_sort_black_24dp),
            colorFilter = ColorFilter.tint(MainTheme.colors.icon2),
            contentDescription = null
        )

        // The dropdown takes its background from the surface colour and its corners from the
        // medium shape. Overriding just those two values themes the menu without affecting the
        // rest of the screen.
        MaterialTheme(
            colors = MaterialTheme.colors.copy(surface = MainTheme.colors.whiteFlexible),
            shapes = MaterialTheme.shapes.copy(medium = MainTheme.shapes.round5)
        ) {
            DropdownMenu(
                expanded = dropDownMenuVisible,
                onDismissRequest = onDismissMenu
            ) {
                Column {
                    // The array's length, not sortValues, decides how many entries the menu has.
                    for ((index, value) in tagsSort.withIndex()) {
                        DropDownItem(
                            title = value,
                            isSelected = sortValues[index] == sortType,
                            onClick = {
                                onSortClick(sortValues[index])
                            }
                        )
                        // Dividers go only between entries; three titles give two dividers, after
                        // index 0 and index 1.
                        if (index < tagsSort.lastIndex)
                            Divider(color = MainTheme.colors.disable)
                    }
                }
            }
        }
    }
}

/**
 * One sort option of the menu: its title, on the selected colour when it is the sort in use; a tap
 * reports it.
 */
@Composable
private fun DropDownItem(title: String, isSelected: Boolean, onClick: () -> Unit) {
    // The click modifier comes before the background and width, so the whole full-width row, not
    // only the text, responds to taps.
    Box(
        modifier = Modifier
            .clickableNoRipple(true, onClick = onClick)
            .background(if (isSelected) MainTheme.colors.selectedNotifications else Color.Transparent)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Long titles are cut to one line with an ellipsis, and the text is aligned to the end
        // edge of the row.
        Text(
            text = title,
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MainTheme.typography.faBody
        )
    }
}
