/*
 * Builds the Leitner main screen in three layered overloads: the first obtains a
 * `LeitnerViewModel` through Hilt, the second turns that view model's state flow and methods into
 * plain values and callbacks, and the third renders only from what it is passed. In the stateless
 * overload, the view model's one-shot `uiAction` events are turned into snackbars and navigation
 * calls. On each resume it re-checks the default sort and consumes a lexeme-modal result left in
 * the `SavedStateHandle`. The top bar switches between a bulk-removal header and a
 * title-and-search header according to `showSelectionUI()`, while the body wraps the word list in
 * a `LoadingBox` whose retry re-runs the lexeme transfer. `LeitnerReviewState` separately maps the
 * three review states to an empty card, a start button or a completion card.
 */
package valsalio.amooz.feature_leitner.screen.leitner

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Text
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
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.LocalLifecycleOwner
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.coroutines.flow.SharedFlow
import valsalio.amooz.common.R as GR
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.component.CustomAlertDialog
import valsalio.amooz.common.component.LoadingBox
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.component.SearchCard
import valsalio.amooz.common.component.SimpleHeader
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.LocalSnackBarProvider
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.onResume
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.navigation.navType.LexemeModalNavType
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.RtlRow
import valsalio.amooz.common_domain.model.isSuccess
import valsalio.amooz.feature_leitner.component.LeitnerListRemovalHeader
import valsalio.amooz.feature_leitner.model.LeitnerModel
import valsalio.amooz.feature_leitner.model.LeitnerSoringModel

@Composable
fun LeitnerScreen(
    handle: SavedStateHandle? = null,
    isOnTop: Boolean? = null,
    onNavigateToLexemeSearch: () -> Unit,
    onNavigateToLeitnerList: (String) -> Unit,
    onNavigateToLeitnerReview: () -> Unit,
    onNavigateToStore: (ShoppingNavType) -> Unit,
    onNavigateToUnSafeDirectPurchase: () -> Unit,
    onShowLexemeModal: (LexemeModalNavType) -> Unit
) {
    // The view model comes from the nearest `ViewModelStoreOwner`, so recompositions reuse the
    // same instance rather than creating a new one.
    val viewModel = hiltViewModel<LeitnerViewModel>()
    LeitnerScreen(
        handle = handle,
        viewModel = viewModel,
        isOnTop = isOnTop,
        onNavigateToLexemeSearch = onNavigateToLexemeSearch,
        onNavigateToLeitnerList = onNavigateToLeitnerList,
        onNavigateToLeitnerReview = onNavigateToLeitnerReview,
        onNavigateToStore = onNavigateToStore,
        onNavigateToUnSafeDirectPurchase = onNavigateToUnSafeDirectPurchase,
        onShowLexemeModal = onShowLexemeModal
    )
}

@Composable
fun LeitnerScreen(
    handle: SavedStateHandle? = null,
    viewModel: LeitnerViewModel,
    isOnTop: Boolean? = null,
    onNavigateToLexemeSearch: () -> Unit,
    onNavigateToLeitnerList: (String) -> Unit,
    onNavigateToLeitnerReview: () -> Unit,
    onNavigateToStore: (ShoppingNavType) -> Unit,
    onNavigateToUnSafeDirectPurchase: () -> Unit,
    onShowLexemeModal: (LexemeModalNavType) -> Unit
) {
    // Reading through the `by` delegate makes each new state value recompose this overload and,
    // through it, the stateless one below.
    val state by rememberStateWithLifecycle(viewModel.state)
    // Keyed on `isOnTop`, this effect runs once on first composition, even when the value is null,
    // and again on every later change, so the view model always learns the current top-of-stack
    // flag.
    LaunchedEffect(isOnTop) {
        viewModel.onScreenOnTopChanged(isOnTop)
    }
    // Each view-model callback is passed as a method reference, so the stateless overload never
    // touches the view model; note that the retry callback maps to `transferLexemes` and sorting
    // maps to `sortLeitnerList`.
    LeitnerScreen(
        handle = handle,
        state = state,
        uiAction = viewModel.uiAction,
        onSortLeitnerList = viewModel::sortLeitnerList,
        onNavigateToLexemeSearch = onNavigateToLexemeSearch,
        onNavigateToLeitnerList = onNavigateToLeitnerList,
        onRequestToLeitnerReview = viewModel::requestToLeitnerReview,
        onNavigateToLeitnerReview = onNavigateToLeitnerReview,
        onNavigateToStore = onNavigateToStore,
        onNavigateToUnSafeDirectPurchase = onNavigateToUnSafeDirectPurchase,
        onShowLexemeModal = onShowLexemeModal,
        checkLeitnerDefaultSortingModel = viewModel::checkLeitnerDefaultSortingModel,
        onSelectWord = viewModel::selectWord,
        onSelectAllWords = viewModel::selectAllWords,
        onRemoveWords = viewModel::removeWords,
        onShowWordRemovalDialog = viewModel::showWordRemovalDialog,
        onDismissWordRemovalDialog = viewModel::dismissWordRemovalDialog,
        onRetryTransferLexemes = viewModel::transferLexemes,
        onPlayWordPronunciation = viewModel::playWordPronunciation,
        onLexemeModalResult = viewModel::onLexemeModalResult
    )
}

/**
 * Renders purely from `state` and callbacks, so any caller can drive it with its own
 * `LeitnerState`, its own `SharedFlow` and its own lambdas.
 */
@Composable
fun LeitnerScreen(
    handle: SavedStateHandle? = null,
    state: LeitnerState,
    uiAction: SharedFlow<LeitnerUiAction>,
    onSortLeitnerList: (LeitnerSoringModel) -> Unit,
    onNavigateToLexemeSearch: () -> Unit,
    onNavigateToLeitnerList: (String) -> Unit,
    onRequestToLeitnerReview: () -> Unit,
    onNavigateToLeitnerReview: () -> Unit,
    onNavigateToStore: (ShoppingNavType) -> Unit,
    onNavigateToUnSafeDirectPurchase: () -> Unit,
    onShowLexemeModal: (LexemeModalNavType) -> Unit,
    checkLeitnerDefaultSortingModel: () -> Unit,
    onSelectWord: (Boolean, Int) -> Unit,
    onSelectAllWords: (Boolean) -> Unit,
    onRemoveWords: () -> Unit,
    onShowWordRemovalDialog: () -> Unit,
    onDismissWordRemovalDialog: () -> Unit,
    onRetryTransferLexemes: () -> Unit,
    onPlayWordPronunciation: (LeitnerModel) -> Unit,
    onLexemeModalResult: (String) -> Unit
) {
    val shakeDetectorProvider = LocalShakeDetectorProvider.current
    // Runs on every composition, re-registering the shake handler; when triggered, it hands a
    // fresh default `ReportModel` to the callback it receives.
    shakeDetectorProvider.setDataShakeDetected {
        it(ReportModel())
    }
    // Only while the selection UI is showing does the back press get intercepted, and it deselects
    // every word instead of leaving the screen; otherwise back falls through to normal navigation.
    BackHandler(
        enabled = state.showSelectionUI(),
        onBack = {
            onSelectAllWords(false)
        }
    )
    val lifecycleOwner = LocalLifecycleOwner.current
    // Runs on every resume, not just the first, so returning from another screen re-applies the
    // default sort check before any modal result is handled.
    onResume(lifecycleOwner) {
        checkLeitnerDefaultSortingModel()
        // Consume a result left by the lexeme modal, then clear it
        if (handle != null) {
            // The key must match the one the lexeme modal writes, and the value is read as a
            // `String`; if nothing was written, this is null and nothing happens.
            val modalResult = handle.get<String>("LEXEME_MODAL_RESULT")
            if (modalResult != null) {
                onLexemeModalResult(modalResult)
                // Removing the entry after handling stops the same result from being delivered
                // again on the next resume.
                handle.remove<String>("LEXEME_MODAL_RESULT")
            }
        }
    }
    TrackScreenViewEvent("leitner_list_main", "top_view")
    val snackBarState = LocalSnackBarProvider.current
    // Keyed on `Unit`, the collector starts once and lives as long as this composition, so every
    // action emitted while it is active is handled exactly once here.
    LaunchedEffect(Unit) {
        uiAction.collect { action ->
            when (action) {
                is LeitnerUiAction.ShowSnackBar -> {
                    snackBarState.showMessage(action.data)
                }

                is LeitnerUiAction.NavigateToLeitnerReview -> {
                    onNavigateToLeitnerReview()
                }

                is LeitnerUiAction.NavigateToStore -> {
                    onNavigateToStore(action.navType)
                }

                // `NavigateToUnSafeDirectPurchase` is matched by equality rather than with `is`
                // because it carries no data, unlike the other three actions.
                LeitnerUiAction.NavigateToUnSafeDirectPurchase -> {
                    onNavigateToUnSafeDirectPurchase()
                }
            }
        }
    }

    // A `MutableState` is passed whole to the sort menu so that both the menu and the header's
    // second action can read and flip the same visibility flag.
    val showMenu = remember { mutableStateOf(false) }
    BaseScaffold(
        modifier = Modifier
            .background(MainTheme.colors.whiteFlexible)
            .padding(WindowInsets.statusBars.asPaddingValues())
            .sentryTag("screen_leitner"),
        topBar = {
            if (state.showSelectionUI()) LeitnerListRemovalHeader(
                selectedCount = state.selectedWordsIds.size,
                allSelected = state.allWordsSelected(),
                onSelectAll = { onSelectAllWords(it) },
                onRemove = { onShowWordRemovalDialog() }
            )
            else {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The second icon slot hosts the sort menu, and clicking it toggles
                    // `showMenu`, so a second click hides a menu that is already open.
                    SimpleHeader(
                        title = stringResource(id = GR.string.gaph_title_leitner),
                        secondIconContent = {
                            LeitnerSortMenuBoxContent(
                                state = state,
                                sortMenuVisible = showMenu,
                                onSortLeitnerList = {
                                    onSortLeitnerList(it)
                                },
                            )
                        },
                        onSecondActionClick = { showMenu.value = !showMenu.value }
                    )
                    Spacer(Modifier.height(16.dp))
                    // The search card and its trailing spacer appear only when the loading state
                    // reports success, so they stay hidden while lexemes are loading or transfer
                    // has failed.
                    if (state.loadingBoxState.isSuccess()) {
                        SearchCard(
                            onClicked = { onNavigateToLexemeSearch() }
                        )
                        Spacer(Modifier.height(16.dp))
                    }
                }
            }
        },
    ) { _ ->
        if (state.showWordRemovalDialog)
            CustomAlertDialog(
                title = stringResource(id = GR.string.clear_selected_items),
                description = stringResource(id = GR.string.leitner_remove_dialog_list_description),
                confirmText = stringResource(id = GR.string.leitner_remove_dialog_confirm),
                dismissText = stringResource(id = GR.string.back),
                confirmColor = MainTheme.colors.error,
                onDismiss = onDismissWordRemovalDialog,
                onConfirm = onRemoveWords
            )

        // The word list is shown through `LoadingBox`, which decides from `loadingBoxState`
        // whether to show the content or the transfer title with a retry that calls the view
        // model's `transferLexemes`.
        LoadingBox(
            title = stringResource(GR.string.leitner_transfer_lexemes),
            onRetryClick = onRetryTransferLexemes,
            state = state.loadingBoxState,
        ) {
            // These arguments are positional, so their order must match the parameter order of
            // `LeitnerScreenContent`; swapping two callbacks with the same function type would
            // still compile.
            LeitnerScreenContent(
                state,
                onNavigateToLeitnerList,
                onRequestToLeitnerReview,
                onSelectWord,
                onPlayWordPronunciation,
                onShowLexemeModal
            )
        }
    }
}


/**
 * Maps each review state to its own widget: `Empty` gives an empty card, `NeedReview` gives a
 * start button wired to `navigateToLeitnerReview`, and `Reviewed` gives a card with a done
 * message, an icon and a summary row.
 */
@Composable
internal fun LeitnerReviewState(
    reviewState: LeitnerState.LeitnerReviewState,
    navigateToLeitnerReview: () -> Unit
) {
    when (reviewState) {
        // The card has no content, so only its shape, background and elevation appear, keeping a
        // placeholder in the layout.
        LeitnerState.LeitnerReviewState.Empty -> Card(
            shape = MainTheme.shapes.round10,
            backgroundColor = MainTheme.colors.whiteFlexible,
            elevation = 1.dp
        ) {
        }

        LeitnerState.LeitnerReviewState.NeedReview -> {
            RoundedButton(
                text = stringResource(GR.string.leitner_start_review_words),
                onClick = navigateToLeitnerReview
            )
        }

        is LeitnerState.LeitnerReviewState.Reviewed -> {
            Card(
                shape = MainTheme.shapes.round10,
                backgroundColor = MainTheme.colors.whiteFlexible,
                elevation = 1.dp
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // `Arrangement.End` together with the weighted text keeps the celebrate icon
                    // at the row's end, with the message filling the width before it.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.End
                    ) {
                        // `weight(1f)` gives the text all width left after the spacer and the 24
                        // dp icon, so long messages wrap instead of pushing the icon off screen;
                        // `ContentOrRtl` lays out text right-to-left unless its content says
                        // otherwise.
                        Text(
                            modifier = Modifier.weight(1f),
                            text = stringResource(GR.string.leitner_review_done),
                            style = MainTheme.typography.faSubtitle2
                                .copy(color = MainTheme.colors.grey1, textDirection = TextDirection.ContentOrRtl)
                        )
                        Spacer(Modifier.width(8.dp))
                        Image(
                            painter = painterResource(GR.drawable.ic_celebrate_24dp),
                            contentDescription = null,
                            modifier = Modifier
                                .size(24.dp)
                        )
                    }
                    Spacer(Modifier.height(16.dp))
                    RtlRow(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Inside this `is` branch, `reviewState` is smart-cast to `Reviewed`,
                        // which is the type the row content receives.
                        LeitnerReviewStateRowContent(reviewState = reviewState)
                    }
                }
            }
        }
    }
}
