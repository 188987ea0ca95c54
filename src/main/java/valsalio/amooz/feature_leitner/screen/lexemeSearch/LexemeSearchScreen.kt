/*
 * Renders a lexeme search UI through three layered overloads: the outermost gets a Hilt view
 * model, the middle one binds that view model's state, paging flow and callbacks, and the
 * innermost takes plain values and lambdas. The innermost chooses a bottom sheet dialog or a
 * full-screen scaffold from state.isDialogMode, and both layouts share SearchList. SearchList
 * shows either the in-memory Leitner words or the paged search results. Results from the lexeme
 * modal come back through the SavedStateHandle key "LEXEME_MODAL_RESULT", which is read on each
 * resume and then removed.
 */
package valsalio.amooz.feature_leitner.screen.lexemeSearch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import androidx.paging.compose.LazyPagingItems
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharedFlow
import valsalio.amooz.common.R
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.component.Divider
import valsalio.amooz.common.component.SearchBox
import valsalio.amooz.common.component.SimpleHeader
import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialog
import valsalio.amooz.common.component.bottomSheetDialog.rememberBottomSheetDialogState
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.LocalSnackBarProvider
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.onResume
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.windowSafesPadding
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.navigation.navType.LexemeModalNavType
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.keyboardAsState
import valsalio.amooz.feature_leitner.component.LexemeSearchHeader
import valsalio.amooz.feature_leitner.model.LexemeModel

@Composable
fun LexemeSearchScreen(
    handle: SavedStateHandle? = null,
    onExit: () -> Unit,
    onShowLexemeModal: (LexemeModalNavType) -> Unit,
) {
    // hiltViewModel resolves the view model from the nearest ViewModelStoreOwner, so the instance
    // outlives recompositions of this screen.
    val viewModel = hiltViewModel<LexemeSearchViewModel>()
    LexemeSearchScreen(
        handle = handle,
        viewModel = viewModel,
        onExit = onExit,
        onShowLexemeModal = onShowLexemeModal
    )
}

@Composable
fun LexemeSearchScreen(
    handle: SavedStateHandle? = null,
    viewModel: LexemeSearchViewModel,
    onExit: () -> Unit,
    onShowLexemeModal: (LexemeModalNavType) -> Unit,
) {
    val state by viewModel.state.rememberStateWithLifecycle()
    // One LazyPagingItems instance serves both as the list's data source and as the source of
    // loadState for the empty-result check in LexemeSearch.
    val words = viewModel.pagingDataFlow.collectAsLazyPagingItems()
    val snackState = LocalSnackBarProvider.current
    // Keyed on Unit, so the snackbar host seen on first composition is handed to the view model
    // once; a later change of LocalSnackBarProvider is not passed on.
    LaunchedEffect(Unit) {
        viewModel.localSnackBar = snackState
    }
    LexemeSearchScreen(
        handle = handle,
        state = state,
        uiAction = viewModel.uiAction,
        pagingItems = words,
        onExit = onExit,
        onSearch = viewModel::onSearchQueryChanged,
        onPlayWordPronunciation = viewModel::playWordPronunciation,
        onShowLexemeModal = onShowLexemeModal,
        onLexemeModalResult = viewModel::onLexemeModalResult
    )
}

@Composable
fun LexemeSearchScreen(
    handle: SavedStateHandle? = null,
    state: LexemeSearchState,
    uiAction: SharedFlow<LexemeSearchUiAction>,
    pagingItems: LazyPagingItems<LexemeModel>,
    onExit: () -> Unit,
    onSearch: (String) -> Unit,
    onPlayWordPronunciation: (LexemeModel) -> Unit,
    onShowLexemeModal: (LexemeModalNavType) -> Unit,
    onLexemeModalResult: (String) -> Unit,

    ) {
    // Runs on every recomposition and registers a handler that calls the received function with a
    // default ReportModel.
    LocalShakeDetectorProvider.current.setDataShakeDetected {
        it(
            ReportModel()
        )
    }
    onResume(
        lifeCycleOwner = LocalLifecycleOwner.current,
        onResume = {
            handle?.get<String>("LEXEME_MODAL_RESULT")?.let {
                // Passes the result to the view model once per resume.
                onLexemeModalResult(it)
                // Removing the key after handling keeps a later resume from replaying the same
                // result; for example, after "abc" is handled, the next resume finds null and does
                // nothing.
                handle.remove<String>("LEXEME_MODAL_RESULT")
            }
        },
    )
    TrackScreenViewEvent(screenName = "word_search", screenClass = "bottom_sheet")
    LaunchedEffect(Unit) {
        // The collector gets the state from the first composition; with Unit as the key the effect
        // is not relaunched, so later state values do not reach it.
        uiAction.collect(LexemeSearchActionCollector(onShowLexemeModal, state))
    }
    val coroutineScope = rememberCoroutineScope()
    val searchBottomSheetState = rememberBottomSheetDialogState()
    // Tells the effect's first run (sheet not yet shown) apart from a later change of visibility;
    // without it the initially hidden sheet would call onExit at once.
    var hasInitialized by remember { mutableStateOf(false) }
    // Opens the sheet on first run; afterwards leaves the screen once the sheet is hidden.
    LaunchedEffect(searchBottomSheetState.isVisible) {
        if (hasInitialized) {
            // A hide after the sheet was shown, such as the sheet being dismissed, leaves the
            // screen.
            if (!searchBottomSheetState.isVisible) onExit()
        } else {
            hasInitialized = true
            delay(1L)
            // show() is only called on the first run; when visibility turns true, the effect
            // relaunches with hasInitialized already true, so it neither shows again nor exits.
            searchBottomSheetState.show()
        }
    }
    val controller = LocalSoftwareKeyboardController.current
    val keyboardState = keyboardAsState()
    // Both branches render the same SearchList with the same arguments and differ only in their
    // header and container.
    if (state.isDialogMode) BottomSheetDialog(
        state = searchBottomSheetState,
        modifier = Modifier.sentryTag("screen_lexeme_search"),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .shadow(
                    elevation = 12.dp,
                    shape = RoundedCornerShape(
                        topStart = 10.dp,
                        topEnd = 10.dp,
                    )
                )
                .background(
                    color = MainTheme.colors.background,
                    shape = RoundedCornerShape(
                        topStart = 10.dp,
                        topEnd = 10.dp,
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The field does not take initial focus when autoShowLexemeModal is set, and its 500
            // ms search delay matches the debounce given to SearchBox in the scaffold branch.
            LexemeSearchHeader(
                modifier = Modifier.padding(
                    start = 16.dp, top = 16.dp, end = 16.dp
                ),
                initialText = state.searchQuery,
                onSearch = onSearch,
                initialFocus = !state.autoShowLexemeModal,
                searchDelay = 500L,
                onExit = onExit,
            )
            Spacer(modifier = Modifier.height(16.dp))
            Divider()
            // The Int id from a list row is wrapped with origin "word_search", the same name
            // tracked as the screen view.
            SearchList(
                onlyLeitner = state.onlyLeitner,
                searchQuery = state.searchQuery,
                leitnerWords = state.leitnerWords,
                pagingItems = pagingItems,
                onPlayWordPronunciation = onPlayWordPronunciation,
                onShowLexemeModal = {
                    onShowLexemeModal(
                        LexemeModalNavType(
                            lexemeId = it,
                            origin = "word_search"
                        )
                    )
                },
            )
        }
    }
    else {
        BaseScaffold(
            modifier = Modifier
                .background(MainTheme.colors.whiteFlexible)
                .windowSafesPadding()
                .sentryTag("screen_lexeme_search"),
            topBar = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    SimpleHeader(
                        title = stringResource(R.string.gaph_title_leitner),
                        secondIcon = painterResource(R.drawable.ic_arrow_back_black_24dp),
                        onSecondActionClick = {
                            coroutineScope.launch {
                                // Launched in the remembered scope because the click handler runs
                                // outside composition; the keyboard state and controller go with
                                // onExit so the helper can act on the keyboard first.
                                hideKeyboardAndExit(keyboardState, controller, onExit)
                            }
                        }
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // Receives the same query, search callback, focus rule and 500 ms debounce as
                    // LexemeSearchHeader in the dialog branch.
                    SearchBox(
                        text = state.searchQuery,
                        modifier = Modifier.padding(horizontal = 16.dp),
                        onSearch = onSearch,
                        autoFocus = !state.autoShowLexemeModal,
                        debounce = 500L
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }
            },
        ) {
            SearchList(
                onlyLeitner = state.onlyLeitner,
                searchQuery = state.searchQuery,
                leitnerWords = state.leitnerWords,
                pagingItems = pagingItems,
                onPlayWordPronunciation = onPlayWordPronunciation,
                onShowLexemeModal = {
                    onShowLexemeModal(
                        LexemeModalNavType(
                            lexemeId = it,
                            origin = "word_search"
                        )
                    )
                },
            )
        }
    }
}

@Composable
private fun SearchList(
    onlyLeitner: Boolean,
    searchQuery: String,
    leitnerWords: ImmutableList<LexemeModel>,
    pagingItems: LazyPagingItems<LexemeModel>,
    onPlayWordPronunciation: (LexemeModel) -> Unit,
    onShowLexemeModal: (Int) -> Unit,
) {
    // True selects the in-memory leitnerWords list from state; false selects the paged
    // pagingItems, so only one of the two sources is shown at a time.
    if (onlyLeitner) {
        LeitnerOnlySearch(
            searchQuery,
            leitnerWords,
            onPlayWordPronunciation,
            onShowLexemeModal = onShowLexemeModal
        )
    } else {
        LexemeSearch(
            searchQuery,
            pagingItems,
            onPlayWordPronunciation,
            onShowLexemeModal = onShowLexemeModal
        )
    }
}

@Composable
private fun NoResultSearch() {
    // The composition is null until the raw resource is loaded, and LottieAnimation draws nothing
    // until then.
    val lottieFileResource by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_file_no_follow_result))
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LottieAnimation(
            composition = lottieFileResource,
            modifier = Modifier
                .size(104.dp, 103.dp),
            isPlaying = true,
            contentScale = ContentScale.FillWidth
        )
        Spacer(modifier = Modifier.height(24.dp))
        // ContentOrRtl takes direction from the text content and falls back to right-to-left when
        // the content gives none; maxLines = 1 cuts the title to a single line.
        Text(
            text = stringResource(R.string.no_results_found),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = MainTheme.typography.faSubtitle1.copy(
                textDirection = TextDirection.ContentOrRtl
            )
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.leitner_search_no_result_description),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MainTheme.typography.faPlaceholder.copy(
                textDirection = TextDirection.ContentOrRtl
            )
        )
    }
}

@Composable
private fun LeitnerOnlySearch(
    searchQuery: String,
    leitnerWords: ImmutableList<LexemeModel>,
    onPlayWordPronunciation: (LexemeModel) -> Unit,
    onShowLexemeModal: (Int) -> Unit,
) {
    val listState = rememberLazyListState()
    // Keyed on the query, so every new query scrolls back to the first item, and it also runs on
    // first composition.
    LaunchedEffect(searchQuery) {
        listState.scrollToItem(0)
    }
    // The empty view needs a non-blank query: a query of "ab" with no words shows NoResultSearch,
    // while a blank query with no words shows an empty LazyColumn.
    if (leitnerWords.isEmpty() && searchQuery.isBlank().not()) {
        NoResultSearch()
    } else
        LazyColumn(state = listState) {
            // Items are keyed by lexeme id, and LazyColumn requires keys to be unique within the
            // list.
            itemsIndexed(leitnerWords, key = { _, item -> item.id }) { index, _ ->
                LeitnerOnlySearchItemContent(leitnerWords, onPlayWordPronunciation, onShowLexemeModal, leitnerWords)(this, index)
            }
        }
}

@Composable
private fun LexemeSearch(
    searchQuery: String,
    pagingItems: LazyPagingItems<LexemeModel>,
    onPlayWordPronunciation: (LexemeModel) -> Unit,
    onShowLexemeModal: (Int) -> Unit,
) {
    val listState = rememberLazyListState()
    // Same scroll-to-top rule as in LeitnerOnlySearch, so a new query does not open its results at
    // the previous offset.
    LaunchedEffect(searchQuery) {
        listState.scrollToItem(0)
    }
    // The check also waits for the refresh to finish. After a new query, itemCount may be 0 while
    // refresh is Loading, which shows the empty list. Once refresh is no longer Loading with 0
    // items, NoResultSearch appears. A finished refresh in an error state with no items also shows
    // NoResultSearch.
    if (pagingItems.itemCount == 0 && searchQuery.isBlank()
            .not() && pagingItems.loadState.refresh != LoadState.Loading
    ) {
        NoResultSearch()
    } else
        LazyColumn(state = listState) {
            // itemKey uses the lexeme id for loaded items. For placeholders that are not loaded
            // yet, it falls back to a key based on the index.
            items(
                count = pagingItems.itemCount,
                key = pagingItems.itemKey { it.id }) { index ->
                LexemeSearchItemContent(pagingItems, onPlayWordPronunciation, onShowLexemeModal)(this, index)
            }
        }
}
