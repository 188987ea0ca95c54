/*
 * Builds the explore search screen in three layers. The first overload gets a view model from
 * Hilt. The second turns the view model's state and methods into plain values and callbacks, and
 * the third draws the UI from those alone. With empty input the list shows recent searches. With
 * typed input it shows the current results, a no-result panel or a spinner. Every row goes through
 * RenderSearchItem, which finds the full course, session, tag or lesson in the state's lists by
 * type and id. Selections go to the view model's recent-search method. Ui actions are collected
 * for the screen's lifetime, and scrolling near the end asks for the next page.
 */
package valsalio.amooz.feature_explore.screen.search

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import valsalio.amooz.common.R
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.component.CircularProgressIndicator
import valsalio.amooz.common.component.SearchBox
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.clickableNoRippleWithDelay
import valsalio.amooz.common.extension.isScrollingUp
import valsalio.amooz.common.extension.OnBottomReached
import valsalio.amooz.common.extension.windowSafesPadding
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.model.SearchExploreTypeModel
import valsalio.amooz.common.navigation.navType.PreviewNavType
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.keyboardAsState
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_explore.component.ExploreSearchItem
import valsalio.amooz.feature_explore.model.ExploreTagTypeModel
import valsalio.amooz.feature_explore.model.SearchExploreModel
import valsalio.amooz.feature_explore.model.SearchExploreResultModel

/**
 * Navigation entry point: obtains the view model through Hilt and forwards every callback to the
 * view-model overload unchanged.
 */
@Composable
fun ExploreSearchScreen(
    onOpenCrisp: () -> Unit,
    navigateToPreview: (PreviewNavType) -> Unit,
    navigateToExploreCourses: (Int, String, String) -> Unit,
    onExit: () -> Unit,
) {
    val exploreSearchViewModel: ExploreSearchViewModel = hiltViewModel()

    ExploreSearchScreen(
        viewModel = exploreSearchViewModel,
        onOpenCrisp = onOpenCrisp,
        navigateToPreview = navigateToPreview,
        navigateToExploreCourses = navigateToExploreCourses,
        onExit = onExit,
    )
}

/**
 * Adapts the view model to the stateless overload. No selection here calls navigateToPreview or
 * navigateToExploreCourses directly. Each one builds a PreviewNavType or tag fields and hands
 * them, with the chosen result, to addToRecentSearchList. Both navigation callbacks reach the UI
 * only through the uiAction collector.
 */
@Composable
fun ExploreSearchScreen(
    viewModel: ExploreSearchViewModel,
    onOpenCrisp: () -> Unit,
    navigateToPreview: (PreviewNavType) -> Unit,
    navigateToExploreCourses: (Int, String, String) -> Unit,
    onExit: () -> Unit,
) {
    // Each new state from the view model recomposes the stateless screen below with fresh values.
    val state by rememberStateWithLifecycle(viewModel.state)

    ExploreSearchScreen(
        state = state,
        uiAction = viewModel.uiAction,
        search = viewModel::onSearch,
        getLoadMore = viewModel::getLoadMore,
        onSelectCourse = { id, model ->
            viewModel.addToRecentSearchList(
                model,
                navType = PreviewNavType(SearchExploreTypeModel.COURSE, id)
            )
        },
        onSelectSession = { courseId, lessonId, id, model ->
            viewModel.addToRecentSearchList(
                model,
                navType = PreviewNavType(
                    SearchExploreTypeModel.SESSION,
                    courseId,
                    id,
                    lessonId
                )
            )
        },
        onSelectLesson = { courseId, id, model ->
            viewModel.addToRecentSearchList(
                model,
                navType = PreviewNavType(SearchExploreTypeModel.LESSON, courseId, null, id)
            )
        },
        showAllTags = { id, title, type, model ->
            viewModel.addToRecentSearchList(
                model,
                tagId = id,
                tagTitle = title,
                tagType = type
            )
        },
        onDelete = viewModel::deleteFromRecentSearchList,
        onOpenCrisp = onOpenCrisp,
        navigateToPreview = navigateToPreview,
        navigateToExploreCourses = navigateToExploreCourses,
        onExit = onExit,
    )
}

/**
 * Stateless body: everything shown comes from state, and every user action leaves through a
 * callback. The view model is never touched directly.
 */
@Composable
fun ExploreSearchScreen(
    state: ExploreSearchState,
    uiAction: SharedFlow<ExploreSearchUiAction>,
    search: (String) -> Unit,
    getLoadMore: () -> Unit,
    onOpenCrisp: () -> Unit,
    onSelectCourse: (Int, SearchExploreResultModel) -> Unit,
    onSelectSession: (Int?, Int?, Int, SearchExploreResultModel) -> Unit,
    onSelectLesson: (Int?, Int, SearchExploreResultModel) -> Unit,
    showAllTags: (Int, String, String, SearchExploreResultModel) -> Unit,
    navigateToPreview: (PreviewNavType) -> Unit,
    navigateToExploreCourses: (Int, String, String) -> Unit,
    onExit: () -> Unit,
    onDelete: (Int) -> Unit,
) {


    // One list state is shared by the header's scroll-direction check, the LazyColumn and the
    // load-more trigger, so all three read the same scroll position.
    val lazyListState = rememberLazyListState()
    // Both lists are null until their data block exists in state. The branches below treat null as
    // having nothing to draw.
    val searchResult = state.searchExploreData?.searchResult
    val recentSearchResult = state.recentSearchData?.searchResult

    // Passed to the search box as autoFocus. It starts true and is set false only by the exit
    // sequence in the header.
    var inputFocus by remember {
        mutableStateOf(true)
    }

    // Each composition replaces the shake handler with one that sends an empty ReportModel.
    val shakeDetection = LocalShakeDetectorProvider.current
    shakeDetection.dataShakeDetected = { sendReport ->
        sendReport(ReportModel())
    }

    val keyboardController = LocalSoftwareKeyboardController.current
    val keyboardState = keyboardAsState()
    val coroutineScope = rememberCoroutineScope()

    TrackScreenViewEvent("search_explore", "interface")

    // Keyed on Unit, so collection starts once and runs while the screen stays in composition.
    // Recomposition does not restart it, so the collector keeps the callbacks and keyboard objects
    // from the first composition.
    LaunchedEffect(Unit) {
        uiAction.collect(ExploreSearchUiActionCollector(keyboardState, keyboardController, navigateToExploreCourses, navigateToPreview))
    }

    BaseScaffold(
        modifier = Modifier
            .background(MainTheme.colors.whiteFlexible)
            .windowSafesPadding()
            .fillMaxSize()
            .sentryTag("screen_explore_search"),
        backgroundColor = MainTheme.colors.background,
        onOpenCrisp = onOpenCrisp,
        loadingBoxState = LoadingBoxState.Success
    ) { paddingValue ->
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header is visible only while isScrollingUp reports true for the list, so it
            // hides as the user scrolls down through rows.
            val scrollUp by lazyListState.isScrollingUp()
            AnimatedVisibility(visible = scrollUp) {
                Header(
                    enteredText = state.enteredText,
                    isFocused = inputFocus,
                    search = { value ->
                        search(value)
                    }) {
                    // Exit order: drop the focus request, hide the keyboard, wait 400 ms, then
                    // call onExit. It runs in the remembered scope so the delay survives
                    // recomposition.
                    inputFocus = false
                    coroutineScope.launch {
                        keyboardController?.hide()
                        delay(400)
                        onExit()
                    }
                }
            }


            // The no-result case needs typed text and a result list that exists and is empty. A
            // null result list falls through to the list branch instead. For example, text "abc"
            // with an empty list shows NoResultSearch when nothing is loading, and a full-area
            // spinner while a page loads.
            if (state.enteredText.isNotEmpty() && searchResult?.isEmpty() == true) {
                if (!state.paginationState.isLoading) {
                    NoResultSearch(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .padding(horizontal = 16.dp),
                        state.enteredText
                    )
                } else {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .fillMaxSize()
                            .fillMaxWidth()
                            .weight(1f)
                    )
                }

            } else {
                // Covers both empty input and typed input with non-empty or null results. Which
                // rows appear is decided inside.
                LazyColumn(
                    modifier = Modifier
                        .background(MainTheme.colors.whiteFlexible)
                        .fillMaxWidth(),
                    state = lazyListState,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Empty input shows only recent searches, even if old search results are still
                    // held in state.
                    if (state.enteredText.isEmpty()) {
                        if (recentSearchResult != null && state.recentSearchData != null) {
                            // Deleted recents stay in the list and are only hidden by
                            // RecentSearchItem. The two fixed items are therefore added only while
                            // at least one entry is not deleted, and they vanish once all are
                            // deleted.
                            if (recentSearchResult.any { !it.isDeleted }) {
                                item(content = `ComposableSingletons$ExploreSearchScreenKt`.`lambda-2`)
                                item(content = `ComposableSingletons$ExploreSearchScreenKt`.`lambda-1`)
                            }
                            // LazyColumn requires keys to be unique within the list. A repeated
                            // key makes it throw, so the key pairs the result type with its id.
                            itemsIndexed(recentSearchResult, key = { _, event -> "${event.type}:${event.id}" }) { _, item ->
                                RecentSearchItem(
                                    recentSearchData = state.recentSearchData,
                                    searchResult = item,
                                    onSelectCourse = onSelectCourse,
                                    onSelectSession = onSelectSession,
                                    onSelectLesson = onSelectLesson,
                                    onDelete = onDelete,
                                    showAllTags = showAllTags
                                )
                            }

                        }
                    } else {
                        // Results are drawn only when the data block and a non-empty result list
                        // are both present. Each row is keyed by its id.
                        if (state.searchExploreData != null && searchResult != null && searchResult.isNotEmpty()) {
                            itemsIndexed(
                                searchResult,
                                key = { _, event -> event.id }) { index, item ->
                                SearchItem(
                                    searchExploreData = state.searchExploreData,
                                    searchResult = item,
                                    index = index,
                                    onSelectCourse = onSelectCourse,
                                    onSelectSession = onSelectSession,
                                    onSelectLesson = onSelectLesson,
                                    onDelete = onDelete,
                                    showAllTags = showAllTags
                                )
                            }
                        }

                        // While a page is loading, a fixed item is appended after any result rows.
                        if (state.paginationState.isLoading) {
                            item(content = `ComposableSingletons$ExploreSearchScreenKt`.`lambda-3`)
                        }
                    }

                }
            }
        }

        // Placed in the scaffold content so it watches the same list state in every branch. The
        // buffer of 3 is passed to OnBottomReached, whose own code decides how near the end
        // counts. Each trigger calls getLoadMore.
        lazyListState.OnBottomReached(
            buffer = 3,
            onLoadMore = {
                getLoadMore()
            }
        )
    }

}

/**
 * Row holding the search box and a back arrow. The box shows enteredText from state, and every
 * search goes straight to the caller.
 */
@Composable
fun Header(
    modifier: Modifier = Modifier,
    enteredText: String,
    isFocused: Boolean,
    search: (String) -> Unit,
    onExit: () -> Unit
) {
    // A height of IntrinsicSize.Min lets the arrow's box take fillMaxHeight, matching the row
    // height that the search box sets.
    Row(
        modifier = modifier
            .padding(vertical = 16.dp)
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The weight gives the box all width left over after the arrow's box has been measured.
        SearchBox(
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp),
            text = enteredText,
            onSearch = {
                search(it)
            },
            autoFocus = isFocused,
        )

        // The whole full-height box with its horizontal padding is the tap target, not just the 24
        // dp icon.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .padding(horizontal = 16.dp)
                .clickableNoRippleWithDelay {
                    // The screen wires this to its exit sequence, which hides the keyboard before
                    // leaving.
                    onExit()
                }
        ) {
            Image(
                modifier = Modifier
                    .height(24.dp)
                    .align(Alignment.Center),
                painter = painterResource(id = R.drawable.ic_arrow_back_black_24dp),
                contentDescription = null,
                colorFilter = ColorFilter.tint(MainTheme.colors.icon2)
            )
        }
    }


}

/**
 * Draws a recent entry with the close icon passed to the row. A deleted entry keeps its place in
 * the list but animates out through AnimatedVisibility instead of being removed.
 */
@Composable
fun RecentSearchItem(
    recentSearchData: SearchExploreModel,
    searchResult: SearchExploreResultModel,
    onSelectCourse: (Int, SearchExploreResultModel) -> Unit,
    onSelectSession: (Int?, Int?, Int, SearchExploreResultModel) -> Unit,
    onSelectLesson: (Int?, Int, SearchExploreResultModel) -> Unit,
    showAllTags: (Int, String, String, SearchExploreResultModel) -> Unit,
    onDelete: (Int) -> Unit
) {

    AnimatedVisibility(visible = !searchResult.isDeleted) {
        RenderSearchItem(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            searchExploreData = recentSearchData,
            searchResult = searchResult,
            icon = painterResource(R.drawable.ic_close_black_24dp),
            onSelectCourse = onSelectCourse,
            onSelectSession = onSelectSession,
            onSelectLesson = onSelectLesson,
            onDelete = onDelete,
            showAllTags = showAllTags
        )
    }
    // The 8 dp gap follows the same flag but is not animated. It disappears at once when an entry
    // is deleted, while the row itself animates out.
    if (searchResult.isDeleted.not()) {
        Spacer(modifier = Modifier.height(8.dp))
    }

}

/**
 * Draws a result row with no icon. Only the first row gets 8 dp above it, so with the trailing 8
 * dp each row is separated by 8 dp and the list starts with the same gap.
 */
@Composable
fun SearchItem(
    searchExploreData: SearchExploreModel,
    searchResult: SearchExploreResultModel,
    index: Int = 0,
    onSelectCourse: (Int, SearchExploreResultModel) -> Unit,
    onSelectSession: (Int?, Int?, Int, SearchExploreResultModel) -> Unit,
    onSelectLesson: (Int?, Int, SearchExploreResultModel) -> Unit,
    showAllTags: (Int, String, String, SearchExploreResultModel) -> Unit,
    onDelete: (Int) -> Unit
) {

    if (index == 0){
        Spacer(modifier = Modifier.height(8.dp))
    }

    RenderSearchItem(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        searchExploreData = searchExploreData,
        searchResult = searchResult,
        icon = null,
        onSelectCourse = onSelectCourse,
        onSelectSession = onSelectSession,
        onSelectLesson = onSelectLesson,
        onDelete = onDelete,
        showAllTags = showAllTags
    )


    Spacer(modifier = Modifier.height(8.dp))
}

/**
 * Shows an animation, then a one-line message with the typed text inserted into the string
 * resource, then a description. Both texts are laid out right-to-left regardless of locale.
 */
@Composable
fun NoResultSearch(modifier: Modifier, enteredText: String) {

    // Loaded asynchronously from a raw resource. The composition stays null until loading
    // finishes, and the animation box keeps its 104 by 103 dp size meanwhile.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_file_no_follow_result))

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LottieAnimation(
            modifier = Modifier
                .size(width = 104.dp, height = 103.dp),
            composition = composition,
            contentScale = ContentScale.FillWidth
        )

        Spacer(Modifier.height(24.dp))
        // maxLines is 1, so a long query is cut to a single line rather than wrapping.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.no_results_found_for_explore, enteredText),
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = MainTheme.typography.faBody.copy(
                textDirection = TextDirection.Rtl
            )
        )
        Spacer(Modifier.height(8.dp))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.not_result_description_for_explore),
            textAlign = TextAlign.Center,
            style = MainTheme.typography.faTag.copy(
                textDirection = TextDirection.Rtl
            )
        )
    }
}

/**
 * Resolves a result to its full item by searching the list for its type for a matching id. For
 * example, a COURSE result with id 7 is drawn from the course whose id is 7. If that list is null
 * or has no match, nothing is drawn, the same as for NONE. The title comes from the item and the
 * subtitle from the result's description.
 */
@Composable
fun RenderSearchItem(
    modifier: Modifier = Modifier,
    searchExploreData: SearchExploreModel,
    searchResult: SearchExploreResultModel,
    icon: Painter? = null,
    onSelectCourse: (Int, SearchExploreResultModel) -> Unit,
    onSelectSession: (Int?, Int?, Int, SearchExploreResultModel) -> Unit,
    onSelectLesson: (Int?, Int, SearchExploreResultModel) -> Unit,
    showAllTags: (Int, String, String, SearchExploreResultModel) -> Unit,
    onDelete: (Int) -> Unit
) {

    when (searchResult.type) {
        SearchExploreTypeModel.NONE -> {
            // Nothing
        }

        SearchExploreTypeModel.COURSE -> {
            // The square thumbnail is preferred, and imageUrl is used only when it is null.
            // Sessions and lessons follow the same rule.
            val item = searchExploreData.courses?.firstOrNull { it.id == searchResult.id }
            if (item != null) {
                ExploreSearchItem(
                    modifier,
                    item.title,
                    searchResult.description,
                    item.thumbnailSquare ?: item.imageUrl,
                    icon,
                    onDelete = {
                        onDelete(searchResult.id)
                    },
                    onClick = {
                        onSelectCourse(item.id, searchResult)
                    }
                )
            }
        }

        SearchExploreTypeModel.SESSION -> {
            // Sessions are looked up only in the sessions list, so a session id that matches a
            // course id does not cross over.
            val item = searchExploreData.sessions?.firstOrNull { it.id == searchResult.id }
            if (item != null) {
                ExploreSearchItem(
                    modifier,
                    item.title,
                    searchResult.description,
                    item.thumbnailSquare ?: item.imageUrl,
                    icon,
                    onDelete = {
                        onDelete(searchResult.id)
                    },
                    onClick = {
                        onSelectSession(item.courseId, item.lessonId, item.id, searchResult)
                    }
                )
            }
        }

        SearchExploreTypeModel.TAG -> {
            val item = searchExploreData.tags?.firstOrNull { it.id == searchResult.id }
            if (item != null) {
                // isPeople is passed only for tags. The other types leave that argument at
                // ExploreSearchItem's default.
                val isPeople = item.type == ExploreTagTypeModel.PEOPLE
                ExploreSearchItem(
                    modifier,
                    item.title,
                    searchResult.description,
                    item.thumbnail,
                    icon,
                    isPeople,
                    onDelete = {
                        onDelete(searchResult.id)
                    },
                    onClick = {
                        item.id?.let {
                            // A tag with a null id does nothing on click. The type is sent as its
                            // enum name in lower case, so PEOPLE becomes "people", and a null
                            // title is sent as an empty string.
                            showAllTags(it, item.title.orEmpty(), item.type.name.lowercase(), searchResult)
                        }
                    }
                )
            }
        }

        SearchExploreTypeModel.LESSON -> {
            val item = searchExploreData.lessons?.firstOrNull { it.id == searchResult.id }
            if (item != null) {
                // Unlike the other types, the row's title is the lesson's description rather than
                // a title field.
                ExploreSearchItem(
                    modifier,
                    item.description,
                    searchResult.description,
                    item.thumbnailSquare ?: item.imageUrl,
                    icon,
                    onDelete = {
                        onDelete(searchResult.id)
                    },
                    onClick = {
                        onSelectLesson(item.courseId, item.id, searchResult)
                    }
                )
            }
        }
    }
}
