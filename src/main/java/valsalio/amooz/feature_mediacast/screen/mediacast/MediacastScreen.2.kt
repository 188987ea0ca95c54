package valsalio.amooz.feature_mediacast.screen.mediacast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import valsalio.amooz.common.compose.localSnackBarProvider
import valsalio.amooz.common.compose.rememberMyActivityObserver
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.activity

// Collects the screen state and events, hands the snackbar provider and the activity's
// foreground state to the view model, and passes the view model's handlers on to the
// screen content.
@Composable
fun MediacastScreen(
    model: MediacastScreenViewModel = hiltViewModel(),
    handle: SavedStateHandle? = null
) {
    val state by rememberStateWithLifecycle(model.state)
    // Events are handed on uncollected; the content decides how to consume them.
    val uiEvent = model.uiEvent
    val scope = rememberCoroutineScope()
    val snackBarProvider = localSnackBarProvider.current

    // The Unit key makes this run once while the screen stays in composition, so the provider
    // captured on first composition stays set even if the local provider changes later.
    LaunchedEffect(Unit) {
        model.setLocalSnackBar(snackBarProvider)
    }

    val context = LocalContext.current
    // This runs during composition rather than in an effect, so the foreground flag is passed to
    // the view model again on every recomposition.
    model.setActivityInForeground(rememberMyActivityObserver(context.activity).isActivityInForeground())

    // onReport is passed as a property value, not a method reference, so it is read anew at each
    // recomposition.
    MediacastScreen(
        state = state,
        uiEvent = uiEvent,
        savedStateHandle = handle,
        onUnMarkAllBlueLexemesClick = model::onUnMarkAllBlueLexemesClick,
        onLexemeClick = model::onLexemeClicked,
        videoController = model.videoController,
        onPlayerClick = model::togglePlayer,
        onScreenModeButtonClick = model::toggleScreenMode,
        onLandscapeModeClicked = model::toggleRotation,
        onSnapModeClicked = model::toggleScrollType,
        onRepeatClick = model::toggleRepeatMode,
        onLexemeModalResult = model::onLexemeModalResult,
        onGroupInfoClick = model::onItemSelected,
        onExit = model::exit,
        onMenuClick = model::onMenuClick,
        onCopyBottomSheetClick = model::onCopy,
        onSettingChanged = model::updateSetting,
        onSpeedSelected = model::onSpeedSelected,
        onSelectModeClick = model::showSelectMode,
        onAIButtonClick = model::onAIButtonClicked,
        onConfirmNextSession = model::onConfirmNextSession,
        onCancelNextSession = model::onCancelNextSession,
        onDismissBottomSheet = model::closeBottomSheet,
        onConfirmRemoveAll = model::onConfirmUnMarkationDialog,
        onCancelRemoveAll = model::onCancelUnMarkationDialog,
        onReport = model.onReport,
        onRetry = model::onRetry,
        onRetryLoadCookedText = model::retryLoadingCookedText
    )
}
