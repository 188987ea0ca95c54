/*
 * Shows the Leitner word list through three layered overloads of LeitnerListScreen. The first gets
 * a Hilt view model, the second binds that view model's state and methods, and the third only
 * draws from a LeitnerListState and reports every action through callbacks. The top bar shows a
 * removal header while words are selected; otherwise it shows a title with a sort menu and a
 * search card. The content shows an optional removal confirmation dialog above a lazy list of word
 * rows. Results from the lexeme modal come back through the SavedStateHandle and are read when the
 * screen resumes.
 */
package valsalio.amooz.feature_leitner.screen.leitnerList

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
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
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.LocalLifecycleOwner
import io.sentry.compose.SentryModifier.sentryTag
import valsalio.amooz.common.R
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.component.CustomAlertDialog
import valsalio.amooz.common.component.SearchCard
import valsalio.amooz.common.component.SimpleHeader
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.LocalSnackBarProvider
import valsalio.amooz.common.compose.onResume
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.navigation.navType.LexemeModalNavType
import valsalio.amooz.common.navigation.navType.LexemeSearchNavType
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_leitner.component.LeitnerListRemovalHeader
import valsalio.amooz.feature_leitner.model.LeitnerModel
import valsalio.amooz.feature_leitner.model.LeitnerSoringModel

/**
 * This is the entry point for navigation; it takes the view model from Hilt instead of receiving
 * one, then delegates to the overload below.
 */
@Composable
fun LeitnerListScreen(
    handle: SavedStateHandle? = null,
    onExit: () -> Unit,
    onNavigateToLexemeSearch: (LexemeSearchNavType) -> Unit,
    onShowLexemeModal: (LexemeModalNavType) -> Unit
) {
    val model = hiltViewModel<LeitnerListViewModel>()
    LeitnerListScreen(
        handle = handle,
        viewModel = model,
        onExit = onExit,
        onNavigateToLexemeSearch = onNavigateToLexemeSearch,
        onShowLexemeModal = onShowLexemeModal
    )
}

@Composable
fun LeitnerListScreen(
    handle: SavedStateHandle? = null,
    viewModel: LeitnerListViewModel,
    onExit: () -> Unit,
    onNavigateToLexemeSearch: (LexemeSearchNavType) -> Unit,
    onShowLexemeModal: (LexemeModalNavType) -> Unit
) {
    // The delegated state makes this composable recompose whenever the view model publishes a new
    // LeitnerListState.
    val state by rememberStateWithLifecycle(viewModel.state)
    val snackBarProvider = LocalSnackBarProvider.current
    // This runs once when the composable enters composition, not on each recomposition, and gives
    // the view model the snack bar provider it uses to show messages.
    LaunchedEffect(Unit) {
        viewModel.localSnackBar = snackBarProvider
    }
    // The search lambda reads currentWordsEasiness when it is clicked, not when it is composed, so
    // the search always gets the view model's current value and is limited to Leitner words.
    LeitnerListScreen(
        handle = handle,
        state = state,
        onExit = onExit,
        onSortLeitnerList = viewModel::sortLeitnerList,
        onSelectWord = viewModel::selectWord,
        onSelectAllWords = viewModel::selectAllWords,
        onRemoveWords = viewModel::removeWords,
        onShowWordRemovalDialog = viewModel::showWordRemovalDialog,
        onDismissWordRemovalDialog = viewModel::dismissWordRemovalDialog,
        onPlayWordPronunciation = viewModel::playWordPronunciation,
        onNavigateToLexemeSearch = {
            onNavigateToLexemeSearch(
                LexemeSearchNavType(
                    onlyLeitner = true,
                    leitnerEasiness = viewModel.currentWordsEasiness
                )
            )
        },
        onShowLexemeModal = onShowLexemeModal,
        onLexemeModalResult = viewModel::onLexemeModalResult,
        onLeitnerListScreenView = viewModel::eventLeitnerListScreenView,
    )
}

/**
 * This overload holds no view model, so it can be driven by a fixed state; every user action
 * leaves through one of these callbacks.
 */
@Composable
fun LeitnerListScreen(
    handle: SavedStateHandle? = null,
    state: LeitnerListState,
    onExit: () -> Unit,
    onSortLeitnerList: (LeitnerSoringModel) -> Unit,
    onSelectWord: (Boolean, Int) -> Unit,
    onSelectAllWords: (Boolean) -> Unit,
    onRemoveWords: () -> Unit,
    onShowWordRemovalDialog: () -> Unit,
    onDismissWordRemovalDialog: () -> Unit,
    onPlayWordPronunciation: (LeitnerModel) -> Unit,
    onNavigateToLexemeSearch: () -> Unit,
    onShowLexemeModal: (LexemeModalNavType) -> Unit,
    onLexemeModalResult: (String) -> Unit,
    onLeitnerListScreenView: () -> Unit,
) {

    val shakeDetector = LocalShakeDetectorProvider.current
    // The shake handler is set again on every recomposition; on a shake it submits an empty
    // ReportModel.
    shakeDetector.setDataShakeDetected { onSubmit ->
        onSubmit(
            ReportModel()
        )
    }
    val showRemovalUI = state.showSelectionUI()
    // Back is intercepted only while the selection UI is visible, and there it clears the
    // selection instead of leaving the screen; otherwise back falls through to the normal
    // handlers.
    BackHandler(enabled = showRemovalUI) {
        onSelectAllWords(false)
    }

    // The screen view event fires once per entry into composition, not on recompositions.
    LaunchedEffect(Unit) {
        onLeitnerListScreenView()
    }

    // Consume the result left by the lexeme modal when returning to this screen
    onResume(LocalLifecycleOwner.current) {
        if (handle != null) {
            handle.get<String>("LEXEME_MODAL_RESULT")?.let {
                onLexemeModalResult(it)
                // The key is removed after it is handled, so a later resume does not deliver the
                // same modal result a second time.
                handle.remove<String>("LEXEME_MODAL_RESULT")
            }
        }
    }

    // Dropdown visibility is local UI state, not part of LeitnerListState; the header's second
    // action and the sort menu share this one MutableState, and it resets if the screen leaves
    // composition.
    val showSortDropdown = remember { mutableStateOf(false) }
    BaseScaffold(
        modifier = Modifier
            .background(MainTheme.colors.whiteFlexible)
            .padding(WindowInsets.statusBars.asPaddingValues())
            .sentryTag("screen_leitner_list"),
        topBar = {
            if (state.showSelectionUI()) {
                // The remove action only opens the confirmation dialog; words are deleted only
                // when that dialog is confirmed.
                LeitnerListRemovalHeader(
                    selectedCount = state.selectedWordsIds.size,
                    allSelected = state.allWordsSelected(),
                    onSelectAll = onSelectAllWords,
                    onRemove = onShowWordRemovalDialog
                )
            } else {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The second icon hosts the sort menu, and clicking it flips showSortDropdown,
                    // so a second click closes an open menu.
                    SimpleHeader(
                        title = state.headerTitle,
                        onActionClick = onExit,
                        icon = painterResource(id = R.drawable.ic_arrow_back_black_24dp),
                        secondIconContent = {
                            with(
                                LeitnerSortMenuContent(
                                    state = state,
                                    onSortLeitnerList = onSortLeitnerList,
                                    sortMenuVisible = showSortDropdown,
                                )
                            ) { Content() }
                        },
                        onSecondActionClick = { showSortDropdown.value = !showSortDropdown.value },
                    )
                    Spacer(modifier = Modifier.height(16.dp))

                    // Tapping the search card runs the lambda built in the second overload, which
                    // opens search limited to Leitner words.
                    SearchCard {
                        onNavigateToLexemeSearch()
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        },
        content = {
            if (state.showWordRemovalDialog) {
                // The dialog stays on screen for as long as showWordRemovalDialog is true, so
                // either button must lead the view model to clear that flag, or the dialog
                // remains.
                CustomAlertDialog(
                    title = stringResource(R.string.clear_selected_items),
                    description = stringResource(
                        id = R.string.leitner_remove_dialog_list_description
                    ),
                    confirmText = stringResource(R.string.leitner_remove_dialog_confirm),
                    dismissText = stringResource(R.string.back),
                    onConfirm = onRemoveWords,
                    onDismiss = onDismissWordRemovalDialog,
                    confirmColor = MainTheme.colors.error
                )
            }
            LazyColumn {
                state.run {
                    // Rows have no stable key and are addressed by index. Each row builds a
                    // LeitnerListItemContent over the whole list and draws its own entry; with
                    // three words, Content is called with 0, 1 and 2.
                    itemsIndexed(leitnerWords) { index, _ ->
                        with(
                            LeitnerListItemContent(
                                items = leitnerWords,
                                state = state,
                                onSelectWord = onSelectWord,
                                onPlayWordPronunciation = onPlayWordPronunciation,
                                onShowLexemeModal = onShowLexemeModal,
                            )
                        ) { Content(index) }
                    }
                }
                // This spacer adds 100dp after the last word, so the list can scroll past its
                // final row.
                item {
                    Spacer(modifier = Modifier.size(100.dp))
                }
            }
        }
    )
}
