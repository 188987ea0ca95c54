/*
 * Shows a floating tooltip with a sentence's in-context translation and the matching word
 * translation highlighted, plus the review buttons for the current lexeme. The three overloads
 * form a chain. The first gets a Hilt view model, the second collects its state with lifecycle
 * awareness and binds its methods as callbacks, and the third is stateless and draws everything
 * from the state it receives. One-off actions arrive on a shared flow and are handled in a
 * coroutine tied to the composition. A word requested from the lexeme modal reaches this screen
 * through the saved-state handle and is consumed on resume.
 */
package valsalio.amooz.feature_leitner.screen.lexemeToolTip

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.SharedFlow
import valsalio.amooz.common.R
import valsalio.amooz.common.component.CustomAlertDialog
import valsalio.amooz.common.component.bottomSheetDialog.rememberBottomSheetDialogState
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.compose.onResume
import valsalio.amooz.common.model.LexemeModalAndToolTipModel
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.navigation.navType.LexemeSearchNavType
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_leitner.component.HighlightText
import valsalio.amooz.feature_leitner.component.LexemeSheetButtons
import valsalio.amooz.feature_leitner.model.LexemeModalModel
import valsalio.amooz.feature_leitner.model.LexemeStateModel
import valsalio.amooz.feature_shared_domain.MediaController
import valsalio.amooz.feature_shared_domain.VideoController
import valsalio.amooz.feature_tool_tip.ui.FloatingToolTip

/**
 * Entry point that resolves the view model through Hilt from the current ViewModelStoreOwner and
 * forwards the navigation callbacks to the view-model overload.
 */
@Composable
fun LexemeToolTipScreen(
    handle: SavedStateHandle? = null,
    onLexemeWordClicked: (LexemeSearchNavType) -> Unit,
    onNavigateToStore: (ShoppingNavType) -> Unit,
    onNavigateToUnSafeDirectPurchase: () -> Unit,
    onOpenLexemeModal: (LexemeModalAndToolTipModel?) -> Unit,
    onExit: (LexemeModalModel?) -> Unit,
) {
    LexemeToolTipScreen(
        handle = handle,
        viewModel = hiltViewModel(),
        onNavigateToStore = onNavigateToStore,
        onNavigateToUnSafeDirectPurchase = onNavigateToUnSafeDirectPurchase,
        onOpenLexemeModal = onOpenLexemeModal,
        onExit = onExit,
    )
}

@Composable
fun LexemeToolTipScreen(
    handle: SavedStateHandle? = null,
    viewModel: LexemeToolTipViewModel,
    onNavigateToStore: (ShoppingNavType) -> Unit,
    onNavigateToUnSafeDirectPurchase: () -> Unit,
    onOpenLexemeModal: (LexemeModalAndToolTipModel?) -> Unit,
    onExit: (LexemeModalModel?) -> Unit,
) {
    // The open-modal lambda reads lexemeModalAndToolTipModel when the icon is pressed, not during
    // composition, so it passes whatever value the view model holds at click time.
    LexemeToolTipScreen(
        handle = handle,
        state = viewModel.state.rememberStateWithLifecycle().value,
        uiAction = viewModel.uiAction,
        mediaController = viewModel.mediaController,
        videoController = viewModel.videoController,
        onNewLexemeRequest = viewModel::onNewLexemeRequest,
        onLexemeRememberStateChanged = viewModel::onLexemeRememberStateChanged,
        onLexemeStateChanged = viewModel::onLexemeStateChanged,
        onRemoveWord = viewModel::removeWord,
        onDismissWordRemovalDialog = viewModel::dismissWordRemovalDialog,
        onShowRememberDelayOptions = viewModel::showRememberDelayOptions,
        onDismissRememberDelayOptions = viewModel::dismissRememberDelayOptions,
        onSetRememberDelay = viewModel::setRememberDelay,
        onNavigateToStore = onNavigateToStore,
        onNavigateToUnSafeDirectPurchase = onNavigateToUnSafeDirectPurchase,
        onExitRequest = viewModel::onExitRequest,
        onOpenLexemeModal = { onOpenLexemeModal(viewModel.lexemeModalAndToolTipModel) },
        onExit = onExit,
    )
}

/**
 * Stateless overload: every behaviour comes in as state or callbacks. When uiAction is null, no
 * one-off actions are handled, and each null controller is simply not stopped on exit.
 */
@Composable
fun LexemeToolTipScreen(
    handle: SavedStateHandle? = null,
    state: LexemeToolTipState,
    uiAction: SharedFlow<LexemeToolTipUiAction>?,
    mediaController: MediaController?,
    videoController: VideoController?,
    onNewLexemeRequest: (String) -> Unit,
    onLexemeRememberStateChanged: (Boolean) -> Unit,
    onLexemeStateChanged: (LexemeStateModel) -> Unit,
    onRemoveWord: () -> Unit,
    onDismissWordRemovalDialog: () -> Unit,
    onShowRememberDelayOptions: () -> Unit,
    onDismissRememberDelayOptions: () -> Unit,
    onSetRememberDelay: (String) -> Unit,
    onNavigateToStore: (ShoppingNavType) -> Unit,
    onNavigateToUnSafeDirectPurchase: () -> Unit,
    onExitRequest: () -> Unit,
    onOpenLexemeModal: () -> Unit,
    onExit: (LexemeModalModel?) -> Unit,
) {
    val shakeDetectorInfo = LocalShakeDetectorProvider.current
    val view = LocalView.current
    // Hands the shake detector a lambda that, when called with a receiver, gives it a ReportModel
    // capturing this screen's root view.
    shakeDetectorInfo.setDataShakeDetected {
        it(
            ReportModel(
                captureView = view
            )
        )
    }

    TrackScreenViewEvent("translation_in_context", "interface")

    // The handle is checked on every resume, so a word requested while another screen was on top
    // is loaded once this screen returns.
    onResume(LocalLifecycleOwner.current, onResume = {
        handle
            ?.get<String>("LEXEME_MODAL_NEW_LEXEME_REQUEST")
            ?.let {
                onNewLexemeRequest(it)
                // Removing the key after use keeps a later resume from requesting the same word
                // again; with a null handle or no stored value, nothing happens.
                handle.remove<String>("LEXEME_MODAL_NEW_LEXEME_REQUEST")
            }
    })
    val bottomSheetDialogState = rememberBottomSheetDialogState()
    // Holds the last measured height of the button row in pixels, starting at 0 until the first
    // layout pass.
    val buttonsLayoutHeight = remember {
        mutableIntStateOf(0)
    }
    val context = LocalContext.current
    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves, not restarted on recomposition. Actions emitted while no collector is active
    // are not seen here.
    LaunchedEffect(Unit) {
        uiAction?.collect {
            when (it) {
                is LexemeToolTipUiAction.ShowToast -> Toast.makeText(
                    context,
                    it.message,
                    Toast.LENGTH_SHORT
                ).show()

                is LexemeToolTipUiAction.OnExit -> {
                    // Playback is stopped before the exit callback runs, so audio or video does
                    // not keep going after the tooltip is gone.
                    mediaController?.stop()
                    videoController?.stop()
                    onExit(it.lexemeToolTip)
                }

                // This action is received but has no effect on this screen.
                LexemeToolTipUiAction.ExpandLexemeBottomSheet -> {}

                // Opening and closing the comment sheet both go through the same remembered sheet
                // state, so the view model only signals intent.
                LexemeToolTipUiAction.ShowCommentBottomSheet -> bottomSheetDialogState.show()

                LexemeToolTipUiAction.HideCommentBottomSheet -> bottomSheetDialogState.hide()

                is LexemeToolTipUiAction.NavigateToStore -> {
                    onNavigateToStore(it.navType)
                }

                LexemeToolTipUiAction.NavigateToUnSafeDirectPurchase -> onNavigateToUnSafeDirectPurchase()
            }
        }
    }
    // The dialog shows only while the state flag is set. Confirm and dismiss go back to the view
    // model, which is expected to clear the flag.
    if (state.showWordRemovalDialog) {
        CustomAlertDialog(
            title = stringResource(R.string.leitner_remove_dialog_title),
            description = stringResource(R.string.leitner_remove_dialog_description),
            confirmText = stringResource(R.string.leitner_remove_dialog_confirm),
            dismissText = stringResource(R.string.back),
            confirmColor = MainTheme.colors.error,
            onConfirm = onRemoveWord,
            onDismiss = onDismissWordRemovalDialog
        )
    }
    // The popup is always visible while this screen is composed, and dragging is ignored.
    // Dismissal goes through onExitRequest, so the actual exit happens only when the view model
    // emits OnExit. A missing lexemeId is passed as 0L.
    FloatingToolTip(
        requestDismiss = { onExitRequest() },
        backgroundColor = MainTheme.colors.background,
        borderColor = MainTheme.colors.border,
        clickFrame = state.clickFrame,
        extra = state.lexemeId ?: 0L,
        isPopupVisible = true,
        screenPadding = 32.dp,
        onDrag = { _, _ -> },
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.padding(16.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The expand icon hands the current lexeme data to onOpenLexemeModal. Its
                    // content description is null, so accessibility services get no label for it.
                    IconButton(
                        onClick = onOpenLexemeModal,
                        modifier = Modifier.size(24.dp),
                        content = {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_expand),
                                contentDescription = null,
                            )
                        }
                    )
                    // Draws the sentence translation with the in-context word translation marked
                    // inside it. ContentOrRtl takes direction from the text itself and falls back
                    // to right-to-left when the content does not decide it.
                    HighlightText(
                        modifier = Modifier.fillMaxWidth(),
                        text = state.sentenceTranslation,
                        highlight = state.wordTranslationInContext,
                        style = MainTheme.typography.faBody
                            .copy(
                                color = MainTheme.colors.grey1,
                                textDirection = TextDirection.ContentOrRtl
                            )
                    )
                }
                // The remember and not-remember buttons both go to the same view-model method as
                // true or false. Delay options are passed only as their titles, so a chosen delay
                // comes back as a string.
                LexemeSheetButtons(
                    modifier = Modifier
                        .onGloballyPositioned { newSize ->
                            if (newSize.size.height != buttonsLayoutHeight.intValue)
                                // Writes only when the measured height differs, so repeated layout
                                // passes with an unchanged height make no state write. For
                                // example, 120 to 120 writes nothing, while 120 to 160 stores 160.
                                buttonsLayoutHeight.intValue = newSize.size.height
                        },
                    buttonHeight = 40.dp,
                    lexemeModel = state.lexemeModal?.word,
                    showNotRememberButton = state.showMeaningReviewButtons,
                    rememberDelayOptions = state.rememberDelayOptions.map { it.title },
                    onSetRememberDelay = onSetRememberDelay,
                    onShowRememberDelayOptions = onShowRememberDelayOptions,
                    onDismissRememberDelayOptions = onDismissRememberDelayOptions,
                    onLexemeRemembered = { onLexemeRememberStateChanged(true) },
                    onLexemeNotRemembered = { onLexemeRememberStateChanged(false) },
                    onLexemeStateChanged = onLexemeStateChanged,
                )
            }
        },
        modifier = Modifier
    )
}
