package valsalio.amooz.feature_mediacast.screen.mediacast

import android.content.pm.ActivityInfo
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import valsalio.amooz.common.component.CustomAlertDialog
import valsalio.amooz.common.component.ExitConfirmation
import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialog
import valsalio.amooz.common.component.bottomSheetDialog.rememberBottomSheetDialogState
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.LocalSnackBarProvider
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.onResume
import valsalio.amooz.common.extension.getActivity
import valsalio.amooz.common.extension.iif
import valsalio.amooz.common.extension.windowSafesPadding
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.model.media.MediaContentType
import valsalio.amooz.common.model.media.MediacastSettingModel
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_mediacast.model.ScreenMode
import valsalio.amooz.feature_shared.HintScaffold
import valsalio.amooz.feature_shared.component.sentence.model.HighlightableText
import valsalio.amooz.feature_shared_domain.VideoController

@Composable
internal fun MediacastScreen(
    state: MediacastScreenState,
    uiEvent: SharedFlow<MediacastScreenEvent>,
    handle: SavedStateHandle? = null,
    unMarkAllBlueLexemes: () -> Unit,
    onLexemeClicked: (HighlightableText, Int, Rect, Offset) -> Unit,
    onItemSelected: (Int, Boolean) -> Unit,
    videoController: VideoController,
    togglePlayer: () -> Unit,
    toggleScreenMode: () -> Unit,
    toggleRotation: () -> Unit,
    toggleScrollType: () -> Unit,
    toggleRepeatMode: () -> Unit,
    onLexemeModalResult: (String) -> Unit,
    onExit: () -> Unit,
    onMenuClick: () -> Unit,
    onCopy: () -> Unit,
    updateSetting: (MediacastSettingModel) -> Unit,
    onSpeedSelected: (Float) -> Unit,
    showSelectMode: () -> Unit,
    onAIButtonClicked: () -> Unit,
    onConfirmNextSession: () -> Unit,
    onCancelNextSession: () -> Unit,
    closeBottomSheet: () -> Unit,
    onCancelUnMarkationDialog: () -> Unit,
    onConfirmUnMarkationDialog: () -> Unit,
    onReport: (ReportModel) -> Unit,
    retryLoadingMediacast: () -> Unit,
    retryLoadingCookedText: () -> Unit,
) {
    val snackBarInfo = LocalSnackBarProvider.current
    val bottomSheetState = rememberBottomSheetDialogState()
    val coroutineScope = rememberCoroutineScope()
    var showExitDialog by remember { mutableStateOf(false) }
    TrackScreenViewEvent(screenName = "mediacast", screenClass = "session")
    // Keyed on Unit, so the collector starts once and is not restarted by recomposition.
    LaunchedEffect(Unit) {
        uiEvent.collect { event ->
            when (event) {
                is MediacastScreenEvent.ShowSnackBar -> {
                    snackBarInfo.showSnackBar(snackBarMessage = event.value)
                }

                // A successful login closes the sheet through the handler's onHide.
                MediacastScreenEvent.OpenLoginModal -> bottomSheetState.show(bottomSheet = { bottomSheetHandler ->
                    LoginModal(
                        onLoginSuccessful = bottomSheetHandler.onHide,
                        loginRepository = null
                    )
                })

                MediacastScreenEvent.InvokeCustomMessageModal -> TODO()
            }
        }
    }
    // The shake detector hands over its report callback, which gets this screen's report data
    LocalShakeDetectorProvider.current.setDataShakeDetected {
        // This registration runs on every recomposition, so the report always carries the current
        // parentCourseId.
        it(
            ReportModel(
                courseCode = state.parentCourseId,
                className = "mediacast",
            )
        )
    }
    val view = LocalView.current
    // Keyed on Unit, so the screen stays on for the whole life of this screen and is released only
    // when it leaves composition.
    DisposableEffect(Unit) {
        view.keepScreenOn = true
        onDispose {
            view.keepScreenOn = false
        }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    onResume(lifecycleOwner) {
        // The result is removed right after it is delivered, so a later resume does not deliver
        // the same result twice.
        handle?.get<String?>("LEXEME_MODAL_RESULT")?.let {
            onLexemeModalResult(it)
            handle.remove<String>("LEXEME_MODAL_RESULT")
        }
    }
    val scrollState = rememberScrollState()
    val context = LocalContext.current
    // Keyed on the boolean, not on screenMode, so this runs only when crossing between normal and
    // non-normal modes. onDispose runs before each re-run too, so every such switch also hides the
    // bottom sheet and briefly resets orientation to unspecified before the new value is applied.
    DisposableEffect(state.screenMode != ScreenMode.normal) {
        val activity = getActivity(context)
        activity?.run {
            // Normal mode locks the activity to portrait; any other mode lets it rotate freely.
            if (state.screenMode != ScreenMode.normal)
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            else
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        onDispose {
            coroutineScope.launch {
                bottomSheetState.hide()
            }
            // Leaving the screen always releases the orientation lock, whatever mode it ended in.
            activity?.run { requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED }
        }
    }
    val controller = rememberSystemUiController()
    // Read during composition because the LaunchedEffect body below cannot read the theme.
    val whiteFlexible = MainTheme.colors.whiteFlexible
    // Normal mode uses the theme's whiteFlexible bars; every other mode uses black bars to match
    // the video.
    LaunchedEffect(state.screenMode) {
        controller.setSystemBarsColor(if (state.screenMode == ScreenMode.normal) whiteFlexible else Color.Black)
    }
    // Non-normal modes pad only for the display cutout, so content can draw under the system bars.
    // Normal mode keeps clear of both the status and navigation bars.
    HintScaffold(
        modifier = Modifier
            .iif(state.screenMode != ScreenMode.normal) {
                displayCutoutPadding()
            }
            .iif(state.screenMode == ScreenMode.normal) {
                navigationBarsPadding()
                    .statusBarsPadding()
            }
            .windowSafesPadding()
            .sentryTag("screen_mediacast"),
        background = MainTheme.colors.background,
        topBar = {
            if (state.screenMode == ScreenMode.normal)
                MediaCastHeader(
                    title = state.mediacastTitle,
                    isTransparent = false,
                    onSelectMode = state.onSelectMode,
                    selectedCount = state.selectedItems.size,
                    onTitleClick = {
                        if (!state.onSelectMode && state.loadingState == LoadingBoxState.Success)
                            showExitDialog = true
                        else
                            onExit()
                    },
                    onMenuClick = onMenuClick,
                    onCopy = onCopy
                )
        },
        videoController = videoController,
        scrollState = scrollState,
        loadingState = state.loadingState,
        errorReason = state.errorReason,
        errorTitle = if (state.loadingState == LoadingBoxState.Error && state.isMediaDownloading) stringResource(
            valsalio.amooz.common.R.string.download_cancel_title
        ) else null,
        retryLoading = retryLoadingMediacast,
        bottomSheet = {
            BottomSheetDialog(
                state = bottomSheetState,
                content = mediacastSettingSheetContent(
                    state = state,
                    updateSetting = updateSetting,
                    showSelectMode = showSelectMode,
                    closeBottomSheet = closeBottomSheet,
                )
            )
        },
    ) {
        // Once the session is finished, nothing inside the scaffold body is drawn.
        if (state.isFinished)
            return@HintScaffold
        // This is passed as a MutableState so the video controller content can toggle it. It only
        // gates the overlay header drawn in non-normal modes.
        val isTopBarVisible = remember { mutableStateOf(true) }
        val isAudio = state.mediaContentType == MediaContentType.audio
        // The next-session suggestion is only overlaid outside normal mode, although the bottom
        // box below shows whenever a next session exists.
        val showNextVideo =
            state.nextSession != null && state.screenMode != ScreenMode.normal
        val nextVideoSuggestion = nextVideoSuggestionContent(
            state = state,
            showNextVideo = showNextVideo,
            onCancelNextSession = onCancelNextSession,
            onConfirmNextSession = onConfirmNextSession,
        )
        MediacastScreenManager(
            isAudio = isAudio,
            playItem = state.playItem,
            screenMode = state.screenMode,
            simpleSentenceList = state.simpleSentenceList,
            sentenceStyleList = state.sentenceStyleList,
            mediacastSetting = state.mediacastSetting,
            subtitleType = state.subtitleType,
            isTopBarVisible = isTopBarVisible.value,
            isBottomBoxVisible = state.nextSession != null,
            onLexemeClicked = onLexemeClicked,
            nextVideoSuggestion = nextVideoSuggestion,
            content = mediacastSentencesContent(
                state = state,
                retryLoadingCookedText = retryLoadingCookedText,
                isAudio = isAudio,
                showSelectMode = showSelectMode,
                unMarkAllBlueLexemes = unMarkAllBlueLexemes,
                onLexemeClicked = onLexemeClicked,
                onItemSelected = onItemSelected,
            ),
            videoControllerComponent = mediacastVideoControllerContent(
                state = state,
                nextVideoSuggestion = nextVideoSuggestion,
                onSpeedSelected = onSpeedSelected,
                toggleScreenMode = toggleScreenMode,
                toggleRotation = toggleRotation,
                togglePlayer = togglePlayer,
                toggleScrollType = toggleScrollType,
                toggleRepeatMode = toggleRepeatMode,
                isTopBarVisible = isTopBarVisible,
            ),

        )
        // In non-normal modes the scaffold's topBar is empty, so this transparent header overlays
        // the content instead. Its title toggles the screen mode rather than exiting.
        if (state.screenMode != ScreenMode.normal && isTopBarVisible.value)
            MediaCastHeader(
                title = state.mediacastTitle,
                onSelectMode = state.onSelectMode,
                selectedCount = state.selectedItems.size,
                onTitleClick = toggleScreenMode,
                onMenuClick = onMenuClick,
                onCopy = onCopy,
                isTransparent = true
            )
        // downloadProgress is a percentage that is scaled to a 0–1 fraction, so 45 becomes 0.45.
        if (state.isMediaDownloading)
            DownloadingProgress(
                progress = state.downloadProgress.toFloat() / 100f,
            )
        if (showNextVideo)
            Box(
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(), contentAlignment = Alignment.TopStart
            ) {
                nextVideoSuggestion()
            }
        ExitConfirmation(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(16.dp),
            isVisible = !state.onSelectMode && state.screenMode == ScreenMode.normal,
            onClick = {
                if (state.screenMode != ScreenMode.normal)
                    toggleScreenMode()
                else
                    onExit()
            }
        )
        if (state.onSelectMode)
            MediaCastAIButton(
                modifier = Modifier.align(Alignment.BottomCenter),
                isEnabled = state.selectedItems.isEmpty(),
                onClick = onAIButtonClicked
            )
        // This dialog is not cancelable, so it closes only through the confirm or cancel
        // callbacks, which must clear isUnMarkationDialogVisible.
        if (state.isUnMarkationDialogVisible) {
            val primaryColor = MainTheme.colors.systemColorBlue
            CustomAlertDialog(
                title = stringResource(valsalio.amooz.common.R.string.changing_word_states),
                description = stringResource(valsalio.amooz.common.R.string.changing_word_state_description),
                isCancelable = false,
                confirmText = stringResource(valsalio.amooz.common.R.string.yes_continue),
                cancelText = stringResource(valsalio.amooz.common.R.string.back),
                headerColor = primaryColor,
                confirmButtonColor = primaryColor,
                onConfirmation = onConfirmUnMarkationDialog,
                onCancel = onCancelUnMarkationDialog,
            )
        }
        if (showExitDialog) {
            CustomAlertDialog(
                title = stringResource(valsalio.amooz.common.R.string.exit_this_section),
                description = stringResource(valsalio.amooz.common.R.string.sign_out_description),
                isCancelable = false,
                confirmText = stringResource(valsalio.amooz.common.R.string.exit_section),
                confirmButtonColor = MainTheme.colors.error,
                cancelText = stringResource(valsalio.amooz.common.R.string.back),
                onConfirmation = {
                    coroutineScope.launch {
                        // The dialog flag is cleared before onExit runs.
                        showExitDialog = false
                        onExit()
                    }
                },
                onCancel = {
                    showExitDialog = false
                }
            )
        }
    }
}
