/*
 * Builds the Explore screen in three layered composables. The outer one gets the view model from
 * Hilt, and the middle one turns view-model state and analytics calls into plain values and
 * callbacks. The innermost one has no view-model reference; it picks one of three bodies: a
 * direct-purchase warning, a locked placeholder or the unlocked feed. The unlocked feed is a
 * column with a search header and one lazy list. A single list state drives both the header's
 * visibility and the list's scrolling.
 */
package valsalio.amooz.feature_explore.screen.main

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.SharedFlow
import valsalio.amooz.common.R
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.component.BaseSnackBarHost
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.component.SearchCard
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.LocalSnackBarProvider
import valsalio.amooz.common.compose.onResume
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.isScrollingUp
import valsalio.amooz.common.extension.pxToDp
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.model.SearchExploreTypeModel
import valsalio.amooz.common.navigation.navType.ExploreAiAssistantsNavType
import valsalio.amooz.common.navigation.navType.PreviewNavType
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_explore.model.ExploreFullDataModel
import valsalio.amooz.feature_home.model.CourseModel

/**
 * Entry point used by navigation. It resolves ExploreViewModel through hiltViewModel and forwards
 * every callback by name, so the differing parameter order between overloads does not matter.
 */
@Composable
fun ExploreScreen(
    onOpenCrisp: () -> Unit,
    navigateToHome: () -> Unit,
    onSelectCourse: (PreviewNavType) -> Unit,
    navigateToSearch: () -> Unit,
    showAllCategories: (Int,String,List<Int>) -> Unit,
    showAllTags: (Int,String,String) -> Unit,
    navigateToPeopleProfile: (Int,String) -> Unit,
    navigateToLatestPlayedCourses: () -> Unit,
    navigateToExploreAiAssistants: (ExploreAiAssistantsNavType) -> Unit,
) {
    // hiltViewModel returns the same instance across recompositions for the current
    // ViewModelStoreOwner, so state survives recomposition here.
    val model: ExploreViewModel = hiltViewModel()
    ExploreScreen(
        viewModel = model,
        onSelectCourse = onSelectCourse,
        navigateToHome = navigateToHome,
        onOpenCrisp = onOpenCrisp,
        navigateToSearch =  navigateToSearch,
        showAllCategories =  showAllCategories,
        showAllTags =  showAllTags,
        navigateToPeopleProfile = navigateToPeopleProfile,
        navigateToLatestPlayedCourses = navigateToLatestPlayedCourses,
        navigateToExploreAiAssistants = navigateToExploreAiAssistants
    )
}

/**
 * Connects the view model to the stateless overload. State is read through a delegated property,
 * so each new value recomposes the screen.
 */
@Composable
fun ExploreScreen(
    viewModel: ExploreViewModel,
    onSelectCourse: (PreviewNavType) -> Unit,
    navigateToHome: () -> Unit,
    onOpenCrisp: () -> Unit,
    navigateToSearch: () -> Unit,
    showAllCategories: (Int,String,List<Int>) -> Unit,
    showAllTags: (Int,String,String) -> Unit,
    navigateToPeopleProfile: (Int,String) -> Unit,
    navigateToLatestPlayedCourses: () -> Unit,
    navigateToExploreAiAssistants: (ExploreAiAssistantsNavType) -> Unit
) {
    val state: ExploreState by rememberStateWithLifecycle(viewModel.state)
    // Registers checkUnLockExplore with the onResume helper for the current lifecycle owner, so
    // the lock status is checked again through that hook rather than only once.
    onResume(LocalLifecycleOwner.current) { viewModel.checkUnLockExplore() }
    // Narrows the outer three-argument showAllTags into two-argument callbacks. A tag row logs a
    // "more" click and passes "tag"; a category passes "category" with no event. For example,
    // showAllTags(5, "Design") calls eventExploreRowClickedOnMore("Design") and then
    // showAllTags(5, "Design", "tag").
    ExploreScreen(
        state = state,
        uiAction = viewModel.uiAction,
        onSelectCourse = onSelectCourse,
        onSelectLatestCourses = viewModel::onSelectLatestCourses,
        navigateToHome = navigateToHome,
        onOpenCrisp = onOpenCrisp,
        onRetryClick = viewModel::onRetry,
        navigateToSearch = navigateToSearch,
        showAllCategories = { id, name, tags ->
            viewModel.eventExploreRowClickedOnMore(name)
            showAllCategories(id, name, tags)
        },
        showAllTags = { id, name ->
            viewModel.eventExploreRowClickedOnMore(name)
            showAllTags(id, name, "tag")
        },
        showCategory = { id, name ->
            showAllTags(id, name, "category")
        },
        navigateToPeopleProfile = navigateToPeopleProfile,
        onExploreRowSwiped = viewModel::eventExploreRowSwiped,
        onExploreScreenView = viewModel::eventExploreScreenView,
        navigateToLatestPlayedCourses = navigateToLatestPlayedCourses,
        navigateToExploreAiAssistants = navigateToExploreAiAssistants
    )
}

/**
 * Stateless layer: everything it shows comes from state, and every action leaves through a
 * callback or the uiAction flow.
 */
@Composable
fun ExploreScreen(
    state: ExploreState,
    uiAction: SharedFlow<ExploreUiAction>,
    onSelectCourse: (PreviewNavType) -> Unit,
    onSelectLatestCourses: (Int) -> Unit,
    navigateToHome: () -> Unit,
    onOpenCrisp: () -> Unit,
    onRetryClick: () -> Unit,
    navigateToSearch: () -> Unit,
    showAllCategories: (Int,String,List<Int>) -> Unit,
    showAllTags: (Int,String) -> Unit,
    showCategory: (Int,String) -> Unit,
    navigateToPeopleProfile: (Int,String) -> Unit,
    onExploreRowSwiped: (String) -> Unit,
    onExploreScreenView: () -> Unit,
    navigateToLatestPlayedCourses: () -> Unit,
    navigateToExploreAiAssistants: (ExploreAiAssistantsNavType) -> Unit,
) {
    val snackBarHostState = LocalSnackBarProvider.current
    // Keyed on Unit, this runs once for as long as the screen stays in composition. The
    // screen-view event must come before collect, because collecting a SharedFlow suspends until
    // the effect is cancelled and any code after it would not run.
    LaunchedEffect(Unit) {
        onExploreScreenView()
        uiAction.collect(ExploreUiActionCollector(snackBarHostState, navigateToHome))
    }
    val density = LocalDensity.current
    // Bottom navigation-bar inset in pixels, converted with pxToDp and padded by 16 dp. For
    // example, an inset that converts to 24 dp gives 40 dp.
    val bottomInset = ((WindowInsets.navigationBars.getBottom(density)).pxToDp()) + 16.dp

    // Modifier order matters here. The background is applied before the status-bar padding, so the
    // area under the status bar is painted whiteFlexible. Extra bottom padding is added only when
    // loading has failed; otherwise it is 0 dp.
    BaseScaffold(
        modifier = Modifier
            .background(MainTheme.colors.whiteFlexible)
            .padding(WindowInsets.statusBars.asPaddingValues())
            .padding(
                bottom = if (state.loadingBoxState == LoadingBoxState.Error) bottomInset else 0.dp
            )
            .sentryTag("screen_explore"),
        snackbarHost = {
            BaseSnackBarHost(it)
        },
        backgroundColor = MainTheme.colors.background,
        loadingBoxState = state.loadingBoxState,
        onRetryClick = onRetryClick,
        onOpenCrisp = onOpenCrisp
    ) {

        // The branches are checked in order, so the unsafe-purchase screen wins even when Explore
        // is also locked. The feed appears only when both flags are true.
        when {
            state.isDirectPurchaseSafe.not() ->  {
                UnSafeDirectScreen(
                    onOpenCrisp = onOpenCrisp
                )
            }

            state.isUnLockExplore.not() ->  {
                LockExplore()
            }
            else -> {
                // Course clicks arrive as bare ids and are wrapped into PreviewNavType with type
                // COURSE. The same onExploreRowSwiped handler receives swipes from course-list,
                // people and banner rows alike.
                UnLockExplore(
                    model = state.exploreData,
                    latestSelectedCourses = state.latestSelectedCourses,
                    displayedItemsCount = state.displayedItemsCount,
                    onSelectCourse = { onSelectCourse(PreviewNavType(SearchExploreTypeModel.COURSE,it)) },
                    onSelectLatestCourses = onSelectLatestCourses,
                    navigateToSearch = navigateToSearch,
                    showAllCategories = showAllCategories,
                    showAllTags = showAllTags,
                    showCategory = showCategory,
                    onExploreCourseListTypeSwiped = onExploreRowSwiped,
                    onExplorePeopleTypeSwiped = onExploreRowSwiped,
                    onExploreBannerTypeSwiped = onExploreRowSwiped,
                    navigateToPeopleProfile = navigateToPeopleProfile,
                    navigateToLatestPlayedCourses = navigateToLatestPlayedCourses,
                    navigateToExploreAiAssistants = navigateToExploreAiAssistants
                )
            }
        }
    }
}

/**
 * Feed body: an animated header above a lazy list that takes the remaining height.
 */
@Composable
fun UnLockExplore(
    model: ExploreFullDataModel?,
    latestSelectedCourses: ImmutableList<CourseModel>?,
    displayedItemsCount: Int,
    onSelectCourse: (Int) -> Unit,
    onSelectLatestCourses: (Int) -> Unit,
    navigateToSearch: () -> Unit,
    showAllCategories: (Int,String,List<Int>) -> Unit,
    showAllTags: (Int,String) -> Unit,
    showCategory:(Int,String) -> Unit,
    onExploreCourseListTypeSwiped: (String) -> Unit,
    onExplorePeopleTypeSwiped: (String) -> Unit,
    onExploreBannerTypeSwiped: (String) -> Unit,
    navigateToPeopleProfile: (Int,String) -> Unit,
    navigateToLatestPlayedCourses: () -> Unit,
    navigateToExploreAiAssistants: (ExploreAiAssistantsNavType) -> Unit,
){
    // One list state is shared by the LazyColumn and by the header's visibility check, so
    // scrolling the list is what shows or hides the search header.
    val state = rememberLazyListState()
    Column(modifier = Modifier
        .fillMaxWidth()){
        // Visibility follows isScrollingUp on the shared list state; when the header hides, the
        // list below grows into the freed space.
        AnimatedVisibility(
            visible = state.isScrollingUp().value
        ) {
            Header(
                onSearchClick = navigateToSearch,
            )
        }
        // weight(1f) gives the list whatever height the header leaves, so the list resizes as the
        // header animates in or out.
        LazyColumn(
            modifier = Modifier.weight(1f),
            state = state,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // The latest-courses row is added only for a non-null, non-empty list; an empty list
            // adds no item at all.
            latestSelectedCourses?.takeIf { it.isNotEmpty() }?.let {
                item(
                    content = UnLockExploreLatestItem(
                        latestSelectedCourses = it,
                        displayedItemsCount = displayedItemsCount,
                        onSelectLatestCourses = onSelectLatestCourses,
                        navigateToLatestPlayedCourses = navigateToLatestPlayedCourses,
                    )
                )
            }
            // Each explore adds one lazy item per entry in its lists, and explores whose lists are
            // null add nothing. For example, explores with 3 and 2 lists add 5 items, each with
            // its index inside its own explore. A null model leaves only the latest row and the
            // spacer.
            model?.explores?.forEach { explore ->
                explore.lists?.let {
                    items(it.size,
                        itemContent = UnLockExploreListItem(
                            explore,
                            model,
                            showCategory,
                            showAllCategories,
                            navigateToPeopleProfile,
                            onExplorePeopleTypeSwiped,
                            onSelectCourse,
                            onExploreBannerTypeSwiped,
                            showAllTags,
                            onExploreCourseListTypeSwiped,
                            navigateToExploreAiAssistants
                        )
                    )
                }
            }
            // Keeps 64 dp of empty space after the last feed row.
            item {
                Spacer(Modifier.height(64.dp))
            }
        }
    }
}

/**
 * Search entry point: a search card between two 16 dp gaps. A tap calls onSearchClick instead of
 * accepting text here.
 */
@Composable
private fun Header(
    onSearchClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        SearchCard(
            placeholder = stringResource(R.string.explore_search_placeholder),
            onClicked = onSearchClick
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Placeholder shown while Explore is locked: a centered lock animation above a right-to-left title
 * and description.
 */
@Composable
fun LockExplore() {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The composition loads asynchronously, so its value may be null at first, and the
        // animation starts once it is parsed.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_file_lock_explore))
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // With isPlaying true and iterations set to 1, the lock animation plays one time and
            // then stays on its last frame.
            LottieAnimation(
                modifier = Modifier.size(192.dp),
                composition = composition,
                contentScale = ContentScale.FillWidth,
                isPlaying = true,
                iterations = 1
            )

            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.explore_empty_title),
                textAlign = TextAlign.Center,
                style = MainTheme.typography.faSubtitle1.copy(textDirection = TextDirection.Rtl)
            )

            Spacer(modifier = Modifier.height(8.dp))

            // The description string is formatted with a fixed argument of 0.
            Text(
                text = stringResource(R.string.explore_empty_description, 0),
                textAlign = TextAlign.Center,
                style = MainTheme.typography.faPlaceholder.copy(textDirection = TextDirection.Rtl)
            )

            Spacer(modifier = Modifier.height(64.dp))
        }
    }
}

/**
 * Warning screen for an unsafe direct purchase: an animation and message in the center, and a
 * support button at the bottom. It also installs a shake handler.
 */
@Composable
fun UnSafeDirectScreen( onOpenCrisp: () -> Unit ) {

    val shakeDetectorProvider = LocalShakeDetectorProvider.current
    // This assignment runs on every composition of this screen and replaces whatever handler the
    // shake-detector provider held. The handler answers a shake by sending a default ReportModel.
    shakeDetectorProvider.dataShakeDetected = { sendReport ->
        sendReport(ReportModel())
    }

    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.un_safe_direct_purchase))

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MainTheme.colors.background),
        contentAlignment = Alignment.TopStart
    ) {

        Column(modifier = Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {

            // No iterations or isPlaying values are given, so the library's playback defaults
            // apply. FillBounds stretches the frames to the 192 dp square.
            LottieAnimation(
                modifier = Modifier
                    .size(192.dp)
                    .scale(1f),
                composition = composition,
                contentScale = ContentScale.FillBounds,
            )

            Spacer(modifier = Modifier.height(24.dp))

            Text(
                text = stringResource(R.string.unSafeDirectPurchaseTitle),
                style = MainTheme.typography.faBody.copy(
                    color = MainTheme.colors.grey1,
                    textAlign = TextAlign.Center,
                    textDirection = TextDirection.Rtl
                ),
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        }

        // Pinned to the bottom center with 88 dp of vertical padding, so it sits clear of the
        // centered message. A tap calls onOpenCrisp, the same callback the scaffold receives.
        RoundedButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 88.dp),
            backgroundColor = MainTheme.colors.primary,
            text = stringResource(id = R.string.message_support),
            textColor = MainTheme.colors.whiteFix,
            icon = painterResource(id = R.drawable.ic_headphones),
            onClick = onOpenCrisp
        )
    }
}
