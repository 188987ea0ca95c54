/*
 * Three LexemeModalScreen overloads build the modal in layers. The public one gets a Hilt view
 * model. The internal one reads that view model's state and binds each of its methods to a
 * callback. The stateless one draws everything from state and callbacks alone. It hosts the main
 * lexeme sheet plus comment and dictionary-settings sheets, and shows confirmation dialogs when
 * state flags ask for them. One-off actions from uiAction go to LexemeModalUiActionCollector,
 * which is the only place onExit is handed to, while exit requests go up through onExitRequest.
 */
package valsalio.amooz.feature_leitner.screen.lexemeModal

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import valsalio.amooz.common.R
import valsalio.amooz.common.component.CustomAlertDialog
import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialog
import valsalio.amooz.feature_leitner.component.LexemeDictionarySettingsSheet
import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialogBehaviors
import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialogPeekHeight
import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialogValue
import valsalio.amooz.common.component.bottomSheetDialog.rememberBottomSheetDialogState
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.onResume
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.navigation.navType.LexemeSearchNavType
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_leitner.model.DictionaryModel
import valsalio.amooz.feature_leitner.model.LexemeModalModel
import valsalio.amooz.feature_leitner.model.LexemeStateModel
import valsalio.amooz.feature_shared.LocalMediaControllerInfo
import valsalio.amooz.feature_shared.LocalVideoControllerInfo
import valsalio.amooz.feature_shared_domain.MediaController
import valsalio.amooz.feature_shared_domain.VideoController

/**
 * Entry point for navigation: callers pass only navigation callbacks and an optional saved state
 * handle, and the view model comes from hiltViewModel for the current owner.
 */
@Composable
fun LexemeModalScreen(
    handle: SavedStateHandle? = null,
    onLexemeWordClicked: (LexemeSearchNavType) -> Unit,
    onNavigateToStore: (ShoppingNavType) -> Unit,
    onNavigateToUnSafeDirectPurchase: () -> Unit,
    onExit: (LexemeModalModel?) -> Unit,
) {
    val viewModel: LexemeModalViewModel = hiltViewModel()
    LexemeModalScreen(
        handle = handle,
        viewModel = viewModel,
        onLexemeWordClicked = onLexemeWordClicked,
        onNavigateToStore = onNavigateToStore,
        onNavigateToUnSafeDirectPurchase = onNavigateToUnSafeDirectPurchase,
        onExit = onExit,
    )
}

/**
 * Adapts the view model to the stateless overload by passing method references, so the layer below
 * never touches the view model itself.
 */
@Composable
internal fun LexemeModalScreen(
    handle: SavedStateHandle? = null,
    viewModel: LexemeModalViewModel,
    onLexemeWordClicked: (LexemeSearchNavType) -> Unit,
    onNavigateToStore: (ShoppingNavType) -> Unit,
    onNavigateToUnSafeDirectPurchase: () -> Unit,
    onExit: (LexemeModalModel?) -> Unit,
) {
    // The state holder is unwrapped here, so each recomposition hands a plain LexemeModalState
    // snapshot downward.
    val state = rememberStateWithLifecycle(viewModel.state).value
    LexemeModalScreen(
        handle = handle,
        state = state,
        uiAction = viewModel.uiAction,
        mediaController = viewModel.mediaController,
        videoController = viewModel.videoController,
        onNewLexemeRequest = viewModel::onNewLexemeRequest,
        onSelectTab = viewModel::onSelectTab,
        onLexemeRememberStateChanged = viewModel::onLexemeRememberStateChanged,
        onLexemeStateChanged = viewModel::onLexemeStateChanged,
        onLexemeCommentChanged = viewModel::onLexemeCommentChanged,
        onShowMeaning = viewModel::onShowMeaning,
        onSearchWord = viewModel::onSearchWord,
        onRemoveWord = viewModel::removeWord,
        onDismissWordRemovalDialog = viewModel::dismissWordRemovalDialog,
        onSelectDictionary = viewModel::selectDictionary,
        onShowDictionaryRemovalDialog = viewModel::onShowDictionaryRemovalDialog,
        onDismissDictionaryRemovalDialog = viewModel::onDismissDictionaryRemovalDialog,
        onDeleteDictionary = viewModel::onDeleteDictionary,
        onDownloadDictionary = viewModel::onDownloadDictionary,
        onSwapDictionaries = viewModel::onSwapDictionaries,
        onAddOrEditComment = viewModel::addOrEditLexemeComment,
        onLexemeWordClicked = onLexemeWordClicked,
        onPlayWordPronunciation = viewModel::playWordPronunciation,
        onShowRememberDelayOptions = viewModel::showRememberDelayOptions,
        onDismissRememberDelayOptions = viewModel::dismissRememberDelayOptions,
        onSetRememberDelay = viewModel::setRememberDelay,
        onNavigateToStore = onNavigateToStore,
        onNavigateToUnSafeDirectPurchase = onNavigateToUnSafeDirectPurchase,
        onRetryLexemeDefinitions = viewModel::retryLexemeDefinitions,
        onRetryLexemeExamples = viewModel::retryLexemeExamples,
        onExitRequest = viewModel::onExitRequest,
        onExit = onExit,
    )
}

/**
 * Stateless layer: everything it shows comes from state, and every change goes out through a
 * callback. A null uiAction means no one-off actions are collected, because collect is called with
 * a safe call.
 */
@Composable
fun LexemeModalScreen(
    handle: SavedStateHandle? = null,
    state: LexemeModalState,
    uiAction: SharedFlow<LexemeModalUiAction>?,
    mediaController: MediaController?,
    videoController: VideoController?,
    onNewLexemeRequest: (String) -> Unit,
    onSelectTab: (Int) -> Unit,
    onLexemeRememberStateChanged: (Boolean) -> Unit,
    onLexemeStateChanged: (LexemeStateModel) -> Unit,
    onLexemeCommentChanged: (String) -> Unit,
    onShowMeaning: () -> Unit,
    onSearchWord: () -> Unit,
    onRemoveWord: () -> Unit,
    onDismissWordRemovalDialog: () -> Unit,
    onSelectDictionary: (Int?) -> Unit,
    onShowDictionaryRemovalDialog: (Int) -> Unit,
    onDismissDictionaryRemovalDialog: () -> Unit,
    onDeleteDictionary: () -> Unit,
    onDownloadDictionary: (Int) -> Unit,
    onSwapDictionaries: (List<DictionaryModel>) -> Unit,
    onAddOrEditComment: () -> Unit,
    onLexemeWordClicked: (LexemeSearchNavType) -> Unit,
    onPlayWordPronunciation: () -> Unit,
    onShowRememberDelayOptions: () -> Unit,
    onDismissRememberDelayOptions: () -> Unit,
    onSetRememberDelay: (String) -> Unit,
    onNavigateToStore: (ShoppingNavType) -> Unit,
    onNavigateToUnSafeDirectPurchase: () -> Unit,
    onRetryLexemeDefinitions: () -> Unit,
    onRetryLexemeExamples: () -> Unit,
    onExitRequest: () -> Unit,
    onExit: (LexemeModalModel?) -> Unit,
) {
    val shakeDetectorProvider = LocalShakeDetectorProvider.current
    val view = LocalView.current
    // The registered lambda gets a callback `it` and passes it a ReportModel that captures the
    // hosting view. This registration runs again on every recomposition of this function.
    shakeDetectorProvider.setDataShakeDetected {
        it(ReportModel(captureView = view))
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Pick up a lexeme request left in the saved state handle while this modal was in the background.
    onResume(lifecycleOwner) {
        if (handle != null) {
            // The key is the agreed slot another screen writes a pending lexeme into. A missing
            // key or null value leaves the modal unchanged.
            val newLexemeRequest = handle.get<String>("LEXEME_MODAL_NEW_LEXEME_REQUEST")
            if (newLexemeRequest != null) {
                onNewLexemeRequest(newLexemeRequest)
                // Removing the key after handling stops the same request from being replayed on
                // the next resume.
                handle.remove<String>("LEXEME_MODAL_NEW_LEXEME_REQUEST")
            }
        }
    }
    val scope = rememberCoroutineScope()
    val tabs = LexemeModalTabs.entries
    // The initial value follows state.initExpandedSheet. For example, true opens the sheet
    // Expanded, and false opens it Peeked at the 470 dp peek height set below.
    // skipPartiallyExpanded is passed as true.
    val bottomSheetState = rememberBottomSheetDialogState(initialState = if (state.initExpandedSheet) BottomSheetDialogValue.Expanded else BottomSheetDialogValue.Peeked, skipPartiallyExpanded = true)
    val commentSheetState = rememberBottomSheetDialogState()
    val dictionarySettingsSheetState = rememberBottomSheetDialogState()
    // These mutable holders are shared with the sheet content, which writes measured heights into
    // them. They start at 0.
    val tabLayoutHeight = remember { mutableIntStateOf(0) }
    val buttonsHeight = remember { mutableIntStateOf(0) }
    // Starts true and feeds the main sheet's draggable flag. The sheet content updates it while
    // the definition pager scrolls.
    val definitionPagerScrolling = remember { mutableStateOf(true) }

    // Back asks to exit only when neither the comment sheet nor the dictionary-settings sheet is
    // visible. Otherwise the press is consumed here and nothing happens.
    BackHandler {
        scope.launch {
            if (commentSheetState.isVisible.not() && dictionarySettingsSheetState.isVisible.not()) {
                onExitRequest()
            }
        }
    }

    // Keyed on visibility, so it reruns each time the main sheet shows or hides. Whenever it finds
    // the sheet hidden, including on first composition, it requests exit from the view model.
    LaunchedEffect(bottomSheetState.isVisible) {
        if (!bottomSheetState.isVisible) {
            onExitRequest()
        }
    }

    val context = LocalContext.current
    // Keyed on Unit, so the collector is created once. The context, controllers and callbacks it
    // holds are those from the first composition.
    LaunchedEffect(Unit) {
        uiAction?.collect(
            LexemeModalUiActionCollector(
                context = context,
                mediaController = mediaController,
                videoController = videoController,
                onExit = onExit,
                lexemeBottomSheetState = bottomSheetState,
                commentBottomSheetState = commentSheetState,
                onNavigateToStore = onNavigateToStore,
                onNavigateToUnSafeDirectPurchase = onNavigateToUnSafeDirectPurchase,
            )
        )
    }

    // The dialog exists only while the state flag is set. Confirm calls onRemoveWord and dismiss
    // calls onDismissWordRemovalDialog, and this layer keeps no dialog state of its own.
    if (state.showWordRemovalDialog) {
        CustomAlertDialog(title = stringResource(id = R.string.leitner_remove_dialog_title), description = stringResource(id = R.string.leitner_remove_dialog_description), confirmText = stringResource(id = R.string.leitner_remove_dialog_confirm), dismissText = stringResource(id = R.string.back), confirmColor = MainTheme.colors.error, onConfirm = onRemoveWord, onDismiss = onDismissWordRemovalDialog)
    }
    // Reached through the settings sheet: its delete action calls onShowDictionaryRemovalDialog,
    // so deletion needs this confirmation before onDeleteDictionary runs.
    if (state.showDictionaryDeleteDialog) {
        CustomAlertDialog(title = stringResource(id = R.string.lexeme_modal_dictionary_delete_title), description = stringResource(id = R.string.lexeme_modal_dictionary_delete_description), confirmText = stringResource(id = R.string.lexeme_modal_dictionary_delete_confirm), dismissText = stringResource(id = R.string.cancel), confirmColor = MainTheme.colors.error, onConfirm = onDeleteDictionary, onDismiss = onDismissDictionaryRemovalDialog)
    }
    // Makes the media and video controllers available as composition locals, so every sheet below
    // can read them without extra parameters.
    CompositionLocalProvider(
        LocalMediaControllerInfo provides mediaController, LocalVideoControllerInfo provides videoController,
    ) {
        // Main lexeme sheet. dismissable is false, so closing goes through onDismissRequest, the
        // back handler or the visibility effect, all of which call onExitRequest.
        BottomSheetDialog(
            modifier = Modifier.testTag("lexeme_modal"),
            state = bottomSheetState,
            peekHeight = BottomSheetDialogPeekHeight.dp(470),
            properties = BottomSheetDialogBehaviors(
                dismissable = false,
                draggable = bottomSheetState.isExpanded || !definitionPagerScrolling.value,
            ),
            onDismissRequest = onExitRequest,
        ) {
            LexemeModalScreenSheetContent(
                state = state,
                lexemeBottomSheetState = bottomSheetState,
                onSetRememberDelay = onSetRememberDelay,
                onShowRememberDelayOptions = onShowRememberDelayOptions,
                onDismissRememberDelayOptions = onDismissRememberDelayOptions,
                onLexemeRememberStateChanged = onLexemeRememberStateChanged,
                onLexemeStateChanged = onLexemeStateChanged,
                coroutineScope = scope,
                onShowMeaning = onShowMeaning,
                lexemeTabHeight = tabLayoutHeight,
                onSelectTab = onSelectTab,
                onSearchWord = onSearchWord,
                onLexemeWordClicked = onLexemeWordClicked,
                onPlayWordPronunciation = onPlayWordPronunciation,
                tabs = tabs,
                onRetryLexemeDefinitions = onRetryLexemeDefinitions,
                onRetryLexemeExamples = onRetryLexemeExamples,
                onSelectDictionary = onSelectDictionary,
                dictionarySettingsBottomSheetState = dictionarySettingsSheetState,
                onAddOrEditComment = onAddOrEditComment,
                lexemeDefinitionPagerScrolling = definitionPagerScrolling,
                lexemeButtonsHeight = buttonsHeight,
            )
        }
        // Comment editor sheet. Its content gets the sheet state and scope so it can hide itself,
        // and while it is visible, back does not request exit.
        BottomSheetDialog(state = commentSheetState, properties = BottomSheetDialogBehaviors(dismissable = false)) {
            LexemeCommentSheetContent(state = state, onLexemeCommentChanged = onLexemeCommentChanged, coroutineScope = scope, commentBottomSheetState = commentSheetState)
        }
        BottomSheetDialog(state = dictionarySettingsSheetState, properties = BottomSheetDialogBehaviors(dismissable = false)) {
            // The settings sheet's delete action opens the confirmation dialog rather than
            // deleting at once. Download and swap go straight to the view model.
            LexemeDictionarySettingsSheet(
                dictionaries = state.dictionaries,
                onDeleteDictionary = onShowDictionaryRemovalDialog,
                onDownloadDictionary = onDownloadDictionary,
                onSwapDictionaries = onSwapDictionaries,
                onDismiss = { scope.launch { dictionarySettingsSheetState.hide() } },
            )
        }
    }
}
