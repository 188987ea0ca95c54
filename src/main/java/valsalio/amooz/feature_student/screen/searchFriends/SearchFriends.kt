/*
 * Shows a screen for searching students and following them as friends. Three overloads chain
 * together: the first gets the view model from Hilt, the second turns its state and methods into
 * plain values and callbacks, and the third draws the UI from those alone. The UI has a back
 * header and constraint-based content holding the student list, the search field and two
 * animations. One-off UI actions from the view model go to the snackbar collector, and reaching
 * the list's bottom asks for the next page.
 */
package valsalio.amooz.feature_student.screen.searchFriends

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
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
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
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
import valsalio.amooz.feature_student.model.FollowState
import valsalio.amooz.feature_student.model.StudentSuggestionModel

/**
 * Navigation entry point; it passes its callbacks on by position, in the order the second overload
 * declares them: view model, profile callback, exit.
 */
@Composable
fun SearchFriendsScreen(onExit: () -> Unit, onOpenOtherProfile: (Int) -> Unit) {
    val viewModel = hiltViewModel<SearchFriendsViewModel>()
    SearchFriendsScreen(
        viewModel,
        onOpenOtherProfile,
        onExit
    )
}

/**
 * Each view model method is wrapped in a lambda remembered per view model instance, so the
 * stateless overload gets the same callback objects across recompositions.
 */
@Composable
fun SearchFriendsScreen(
    viewModel: SearchFriendsViewModel,
    onOpenOtherProfile: (Int) -> Unit,
    onExit: () -> Unit
) {
    // Reading through the delegate means each new state value recomposes this function.
    val state by viewModel.state.rememberStateWithLifecycle()
    SearchFriendsScreen(
        state = state,
        uiActionSharedFlow = viewModel.uiAction,
        search = remember(viewModel) { { viewModel.onSearch(it) } },
        follow = remember(viewModel) { { followState, position, friendModel -> viewModel.follow(followState, position, friendModel) } },
        onOpenOtherProfile = onOpenOtherProfile,
        getLoadMore = remember(viewModel) { viewModel::getLoadMore },
        onExit = onExit
    )
}

/**
 * Holds only UI-local state, namely the scroll position and the two animation compositions;
 * everything else comes in as parameters.
 */
@Composable
fun SearchFriendsScreen(
    state: SearchFriendsState,
    uiActionSharedFlow: SharedFlow<SearchFriendUiAction>,
    search: (query: String) -> Unit,
    follow: (followState: FollowState, position: Int, friendModel: StudentSuggestionModel) -> Unit,
    onOpenOtherProfile: (Int) -> Unit,
    getLoadMore: () -> Unit,
    onExit: () -> Unit,
) {
    // Both animations are loaded from raw resources and handed to the content, which picks between
    // the no-result and searching cases.
    val compositionResult = rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.lottie_file_no_follow_result),
    )
    val searchingCompositionResult = rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.lottie_file_searching),
    )
    val snackbarHostState = LocalSnackBarProvider.current
    val list = state.students
    // This list state is shared by the content's list and the bottom-reached check, so both see
    // one scroll position.
    val lazyColumnListState = rememberLazyListState()
    TrackScreenViewEvent("search_friends", "profile")
    // The keyed-on-Unit effect starts once and lives as long as the screen, so actions are
    // collected only while this screen is shown.
    LaunchedEffect(Unit) {
        uiActionSharedFlow.collect(SearchFriendsActionCollector(snackbarHostState))
    }
    // A shake report from this screen carries an empty ReportModel
    LocalShakeDetectorProvider.current.dataShakeDetected = remember { { it(ReportModel()) } }
    BaseScaffold(
        modifier = Modifier
            .background(MainTheme.colors.whiteFlexible)
            .windowSafesPadding()
            .sentryTag("screen_search_friends"),
        topBar = {
            SimpleHeader(
                title = stringResource(R.string.add_new_friend),
                icon = painterResource(R.drawable.ic_arrow_back_black_24dp),
                onActionClick = onExit
            )
        },
        backgroundColor = MainTheme.colors.background
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // The call builds a composable lambda that the trailing parentheses invoke at once,
            // inside this ConstraintLayout's scope, with a remembered tracker that is reused
            // across recompositions.
            SearchFriendsConstraintContent(
                contentTracker = remember { mutableStateOf(Unit) },
                scope = this,
                onHelpersChanged = {},
                students = list,
                state = state,
                listState = lazyColumnListState,
                follow = follow,
                onOpenOtherProfile = onOpenOtherProfile,
                search = search,
                compositionSearching = searchingCompositionResult,
                compositionNotResult = compositionResult,
            )()
        }
        // Requests the next page once the list is scrolled to its end
        lazyColumnListState.OnBottomReached(
            onLoadMore = remember(getLoadMore) { suspend { getLoadMore() } }
        )
    }
}
