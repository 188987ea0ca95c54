/*
 * Shows a paginated list of previously asked AI questions that can be pulled to refresh. The
 * no-argument entry gets its view model from Hilt. The middle overload reads the view model's
 * state and passes the view-model methods down as callbacks. The stateless overload does the
 * drawing. Tapping a card sends that card's result model to the navigation callback, scrolling
 * near the end asks for more, and pulling down refreshes. A local flag drives the pull spinner and
 * is cleared once the state's pagination reports that refreshing has stopped.
 */
package valsalio.amooz.feature_aichat.screen.previousQuestionsFromAi

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import io.sentry.compose.SentryModifier.sentryTag

import valsalio.amooz.common.R
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.component.SimpleHeader
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.OnBottomReached
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.windowSafesPadding
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_aichat.model.askFromAI.FilterAiQuestionResultModel

@Composable
fun PreviousQuestionsFromAiScreen() {
    // hiltViewModel returns the view model scoped to the current ViewModelStoreOwner, so
    // recompositions reuse the same instance instead of creating a new one.
    PreviousQuestionsFromAiScreen(hiltViewModel())
}

@Composable
fun PreviousQuestionsFromAiScreen(viewModel: PreviousQuestionsFromAiViewModel) {
    // Reading state through the delegate means each new state emitted by the view model recomposes
    // the stateless overload below.
    val state by viewModel.state.rememberStateWithLifecycle()
    PreviousQuestionsFromAiScreen(
        state = state,
        onOpenCrisp = viewModel::onOpenCrisp,
        getLoadMore = viewModel::getLoadMore,
        onRefresh = viewModel::onRefresh,
        onExit = viewModel::onExit,
        onNavigateToHistoryAiAssistant = viewModel::onNavigateToHistoryAiAssistant,
        eventScreenView = viewModel::eventScreenView
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PreviousQuestionsFromAiScreen(
    state: PreviousQuestionsFromAiState,
    onOpenCrisp: () -> Unit,
    getLoadMore: () -> Unit,
    onRefresh: () -> Unit,
    onExit: () -> Unit,
    onNavigateToHistoryAiAssistant: (FilterAiQuestionResultModel) -> Unit,
    eventScreenView: () -> Unit,
) {
    val lazyListState = rememberLazyListState()
    var isRefreshing by remember { mutableStateOf(false) }  // Local state to control the spinner
    // The flag is set before onRefresh runs, so the spinner appears at once, before the view
    // model's state has caught up with the refresh.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, {
        isRefreshing = true  // Start the spinner
        onRefresh()  // Trigger your data refresh logic
    })
    // Keyed on the state's refreshing value, this runs on first composition and again each time
    // that value changes; a change to false ends the pull spinner.
    LaunchedEffect(state.paginationState.isRefreshing) {
        if (!state.paginationState.isRefreshing) {
            // Reset manual isRefreshing once your data fetch is complete
            isRefreshing = false
        }
    }

    // The Unit key makes the screen-view event fire once when the screen enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        eventScreenView()
    }

    // The retry action reuses onRefresh, so a failed load is retried through the same path as a
    // pull-to-refresh. The scaffold's content padding is ignored.
    BaseScaffold(
        modifier = Modifier
            .background(MainTheme.colors.whiteFlexible)
            .windowSafesPadding()
            .sentryTag("screen_previous_questions_from_ai"),
        backgroundColor = MainTheme.colors.background,
        loadingBoxState = state.loadingBoxState,
        onRetryClick = onRefresh,
        onOpenCrisp = onOpenCrisp,
        topBar = {
            SimpleHeader(
                title = stringResource(R.string.previous_questions),
                icon = painterResource(R.drawable.ic_arrow_back_black_24dp),
                onActionClick = onExit
            )
        },
    ) { _ ->
        Box(
            Modifier
                .fillMaxSize()
                .pullRefresh(pullRefreshState),
            contentAlignment = Alignment.TopStart
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = lazyListState
            ) {
                // The top gap is a list item rather than padding, so it scrolls away with the
                // first card.
                item {
                    Spacer(Modifier.height(16.dp))
                }
                // A null results list adds no cards, and an empty list adds none either. Items are
                // built by index over the current list.
                state.filterAiQuestion.results?.let {
                    items(it.size) { index ->
                        val item = it[index]
                        Box(
                            Modifier
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth()
                                .shadow(1.dp, MainTheme.shapes.round10, clip = false)
                                .background(
                                    MainTheme.colors.whiteFlexible,
                                    MainTheme.shapes.round10
                                )
                                .padding(16.dp)
                                .clickableNoRipple {
                                    // The whole result model is handed on, so the next screen gets
                                    // everything that was loaded for this question.
                                    onNavigateToHistoryAiAssistant(item)
                                },
                            contentAlignment = Alignment.CenterStart
                        ) {
                            // A null title shows as blank text. ContentOrRtl takes the text
                            // direction from the content and falls back to right-to-left.
                            Text(
                                text = item.title ?: "",
                                style = MainTheme.typography.faSubtitle2.copy(
                                    textAlign = TextAlign.Start,
                                    textDirection = TextDirection.ContentOrRtl
                                ),
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                        // The gap follows every card, including the last one, before any footer.
                        Spacer(
                            Modifier.height(
                                16.dp
                            )
                        )
                    }


                }
                // The footer spinner shows only while loading outside a refresh. For example,
                // loading true and refreshing false adds the spinner and an 8dp gap, while loading
                // true and refreshing true adds nothing, so it never competes with the pull
                // indicator.
                if (state.paginationState.isLoading.not().not() &&
                    !state.paginationState.isRefreshing
                ) {
                    item {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentWidth(CenterHorizontally)
                        )
                    }
                    item {
                        Spacer(Modifier.height(8.dp))
                    }
                }
            }
            // This is drawn after the list inside the Box, so it sits on top at the top center. It
            // follows the local flag, not the state.
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                contentColor = MainTheme.colors.systemColorBlue
            )
        }
    }

    // The list state and a buffer of 4 go to the extension, which decides when to call getLoadMore
    // as the end of the list comes near.
    lazyListState.OnBottomReached(buffer = 4, onLoadMore = {
        getLoadMore()
    })
}
