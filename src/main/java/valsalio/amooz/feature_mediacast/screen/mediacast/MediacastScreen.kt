/*
 * Renders the mediacast lesson screen with Jetpack Compose. The Hilt entry overload hands the view
 * model's state, event flow and handler references to an internal stateless overload. That
 * overload turns one-off events into snackbars and bottom-sheet changes, sets orientation,
 * screen-on and system-bar colors, and builds a HintScaffold with header, dialogs and download
 * bar. MediacastScreenManager picks one of three layouts from the screen mode and the device
 * orientation. In the full-screen layouts and in the transcript list, the player's cookedTextId is
 * read as the current sentence index, which picks the subtitle lines and drives auto-scroll;
 * GetSubTitleStyle turns the user's settings into the text styles they all share.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import valsalio.amooz.common.R
import valsalio.amooz.common.component.AIButton
import valsalio.amooz.common.component.CustomAlertDialog
import valsalio.amooz.common.component.ExitConfirmation
import valsalio.amooz.common.component.RoundedLinearProgressIndicator
import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialog
import valsalio.amooz.common.component.bottomSheetDialog.rememberBottomSheetDialogState
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.LocalSnackBarProvider
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.onResume
import valsalio.amooz.common.compose.rememberMyActivityObserver
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.activity
import valsalio.amooz.common.extension.animateScrollToItemWithSpec
import valsalio.amooz.common.extension.getActivity
import valsalio.amooz.common.extension.iif
import valsalio.amooz.common.extension.windowSafesPadding
import valsalio.amooz.common.model.FontTypeModel
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.model.getValue as getFontSizeValue
import valsalio.amooz.common.model.media.LearningWithoutLeitnerStyle
import valsalio.amooz.common.model.media.LineTrackType
import valsalio.amooz.common.model.media.MediaContentType
import valsalio.amooz.common.model.media.MediacastSettingModel
import valsalio.amooz.common.model.media.ScrollType
import valsalio.amooz.common.model.media.SubtitleType
import valsalio.amooz.common.model.media.getValue as getLineSpacingValue
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.isAutoRotateEnabled
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.PlayerState
import valsalio.amooz.feature_mediacast.model.ScreenMode
import valsalio.amooz.feature_mediacast.model.SimpleSentenceModel
import valsalio.amooz.feature_mediacast.model.SubtitleStyle
import valsalio.amooz.feature_shared.HintScaffold
import valsalio.amooz.feature_shared.LocalVideoControllerInfo
import valsalio.amooz.feature_shared.component.sentence.model.ClickableOffsets
import valsalio.amooz.feature_shared.component.sentence.model.HighlightableText
import valsalio.amooz.feature_shared.component.sentence.ui.HCSText
import valsalio.amooz.feature_shared_domain.PlayItem
import valsalio.amooz.feature_shared_domain.VideoController

// Entry composable of the mediacast screen: obtains the Hilt-provided view model and
// passes it, with the optional saved state handle, to the view model overload.
@Composable
fun MediacastScreen(handle: SavedStateHandle? = null) {
    val viewModel: MediacastScreenViewModel = hiltViewModel()
    MediacastScreen(viewModel, handle)
}

// Collects the screen state and events, hands the snackbar provider and the activity's
// foreground state to the view model, and passes the view model's handlers on to the
// screen content.
@Composable
fun MediacastScreen(
    model: MediacastScreenViewModel = hiltViewModel(),
    handle: SavedStateHandle? = null
) {
    // Delegated read of the view model's state: each new state value recomposes this overload and
    // is passed down whole, so the stateless overload below always works from one consistent
    // snapshot.
    val state by rememberStateWithLifecycle(model.state)
    // The flow itself is passed on, not collected here; the stateless overload collects it in its
    // own LaunchedEffect.
    val uiEvent = model.uiEvent
    val scope = rememberCoroutineScope()
    val snackBarProvider = LocalSnackBarProvider.current

    // Keyed on Unit, so the provider is handed to the view model once, when this overload enters
    // composition, rather than on every recomposition.
    LaunchedEffect(Unit) {
        model.localSnackBar = snackBarProvider
    }

    val context = LocalContext.current
    // Assigned directly during composition rather than in an effect, so the view model's flag is
    // refreshed with the observer's current answer on every recomposition of this overload.
    model.isActivityInForeground = rememberMyActivityObserver(context.activity).isActivityInForeground()

    // Handlers are passed as method references so the stateless overload never touches the view
    // model; onReport is read as a property value, and only videoController is an object handed
    // down.
    MediacastScreen(
        state = state,
        uiEvent = uiEvent,
        handle = handle,
        unMarkAllBlueLexemes = model::onUnMarkAllBlueLexemesClick,
        onLexemeClicked = model::onLexemeClicked,
        videoController = model.videoController,
        togglePlayer = model::togglePlayer,
        toggleScreenMode = model::toggleScreenMode,
        toggleRotation = model::toggleRotation,
        toggleScrollType = model::toggleScrollType,
        toggleRepeatMode = model::toggleRepeatMode,
        onLexemeModalResult = model::onLexemeModalResult,
        onItemSelected = model::onItemSelected,
        onExit = model::exit,
        onMenuClick = model::onMenuClick,
        onCopy = model::onCopy,
        updateSetting = model::updateSetting,
        onSpeedSelected = model::onSpeedSelected,
        showSelectMode = model::showSelectMode,
        onAIButtonClicked = model::onAIButtonClicked,
        onConfirmNextSession = model::onConfirmNextSession,
        onCancelNextSession = model::onCancelNextSession,
        closeBottomSheet = model::closeBottomSheet,
        onConfirmUnMarkationDialog = model::onConfirmUnMarkationDialog,
        onCancelUnMarkationDialog = model::onCancelUnMarkationDialog,
        onReport = model.onReport,
        retryLoadingMediacast = model::onRetry,
        retryLoadingCookedText = model::retryLoadingCookedText
    )
}

/**
 * Stateless body of the screen: it gets a state snapshot, the one-off event flow and one callback
 * per user action, and owns only local UI state (bottom sheet, exit dialog, overlay visibility).
 * Side effects set up here last while it stays composed: event collection, keeping the screen on,
 * the orientation lock and the system-bar color.
 */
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
    // Held with remember, not rememberSaveable, so the exit dialog closes if the activity is
    // recreated, for example by a rotation while it is open.
    var showExitDialog by remember { mutableStateOf(false) }
    TrackScreenViewEvent(screenName = "mediacast", screenClass = "session")
    // Keyed on Unit, so one collector runs for as long as this composable stays composed. As with
    // any SharedFlow, events emitted before collection starts are not seen unless the flow replays
    // them.
    LaunchedEffect(Unit) {
        uiEvent.collect { event ->
            when (event) {
                is MediacastScreenEvent.ShowSnackBar -> {
                    snackBarInfo.showMessage(event.data)
                }

                MediacastScreenEvent.ShowBottomSheet -> bottomSheetState.show()

                MediacastScreenEvent.CloseBottomSheet -> bottomSheetState.hide()
            }
        }
    }
    // The shake detector hands over its report callback, which gets this screen's report data
    LocalShakeDetectorProvider.current.setDataShakeDetected {
        // This block runs on every recomposition, so the registered lambda is replaced each time
        // and always builds the report from the latest state's parentCourseId.
        it(
            ReportModel(
                id = state.parentCourseId,
                type = "mediacast",
            )
        )
    }
    val view = LocalView.current
    // Keeps the display awake while the screen is shown; onDispose turns the flag off again so the
    // view does not stay awake after leaving.
    DisposableEffect(Unit) {
        view.keepScreenOn = true
        onDispose {
            view.keepScreenOn = false
        }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    onResume(lifecycleOwner) {
        // A result string left in the saved state handle under this key is forwarded on resume and
        // then removed, so the same result is not delivered again on the next resume. Nothing
        // happens when handle is null or the key is absent.
        handle?.get<String?>("LEXEME_MODAL_RESULT")?.let {
            onLexemeModalResult(it)
            handle.remove<String>("LEXEME_MODAL_RESULT")
        }
    }
    val scrollState = rememberScrollState()
    val context = LocalContext.current
    // Keyed on a Boolean, so the effect reruns only when moving between normal and any full-screen
    // mode, not between the two full-screen modes. On a key change the old onDispose runs first:
    // going normal to full landscape sets UNSPECIFIED and hides the sheet, then the new run sets
    // UNSPECIFIED again. Going back to normal briefly sets UNSPECIFIED, then the new run sets
    // PORTRAIT.
    DisposableEffect(state.screenMode != ScreenMode.normal) {
        val activity = context.getActivity()
        activity?.run {
            if (state.screenMode != ScreenMode.normal)
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            else
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        onDispose {
            // onDispose cannot suspend, so closing the bottom sheet is launched on the remembered
            // coroutine scope.
            coroutineScope.launch {
                bottomSheetState.hide()
            }
            activity?.run { requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED }
        }
    }
    val controller = rememberSystemUiController()
    val whiteFlexible = MainTheme.colors.whiteFlexible
    // Reruns on every screen-mode change: normal mode colors the system bars with the theme's
    // whiteFlexible, both full-screen modes use black. A theme color change alone does not rerun
    // it, since the key is only the mode.
    LaunchedEffect(state.screenMode) {
        controller.setSystemBarsColor(if (state.screenMode == ScreenMode.normal) whiteFlexible else Color.Black)
    }
    // Full-screen modes pad only for the display cutout, so content draws behind the system bars;
    // normal mode pads for the status and navigation bars instead.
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
        backgroundColor = MainTheme.colors.background,
        topBar = {
            if (state.screenMode == ScreenMode.normal)
                MediaCastHeader(
                    title = state.mediacastTitle,
                    isTransparent = false,
                    onSelectMode = state.onSelectMode,
                    selectedCount = state.selectedItems.size,
                    onExit = {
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
        loadingBoxState = state.loadingState,
        loadingErrorReason = state.errorReason,
        title = if (state.loadingState == LoadingBoxState.Error && state.isMediaDownloading) stringResource(
            valsalio.amooz.common.R.string.download_cancel_title
        ) else null,
        onRetryClick = retryLoadingMediacast,
        bottomSheetDialog = {
            BottomSheetDialog(
                state = bottomSheetState,
                content = {
                    MediacastSettingSheetContent(
                        state = state,
                        updateSetting = updateSetting,
                        showSelectMode = showSelectMode,
                        closeBottomSheet = closeBottomSheet,
                    )
                }
            )
        },
    ) {
        // Once the session is finished the content lambda returns early and draws nothing of its
        // own.
        if (state.isFinished)
            return@HintScaffold
        // The MutableState itself is handed to the player content as isControllersVisible, so a
        // value written there is what this lambda reads for showSuggestions and for the overlay
        // header below.
        val isTopBarVisible = remember { mutableStateOf(true) }
        // Passed to the manager as isVideoExpanded: for audio the simple layout puts the player
        // below the transcript, for video it puts it above.
        val isAudio = state.mediaContentType == MediaContentType.audio
        // This local flag also requires a full-screen mode and only controls the overlay further
        // down; the manager is given the plain nextSession != null check instead.
        val showNextVideo =
            state.nextSession != null && state.screenMode != ScreenMode.normal
        // One lambda serves up to three places: inside the simple portrait column, inside the
        // player content, and in the full-screen overlay. isNextPreviewSessionInFullScreen tells
        // it which case applies.
        val nextVideoSuggestion: @Composable () -> Unit = {
            NextSessionSuggestion(
                state = state,
                isNextPreviewSessionInFullScreen = showNextVideo,
                onCancelNextSession = onCancelNextSession,
                onConfirmNextSession = onConfirmNextSession,
            )
        }
        MediacastScreenManager(
            isVideoExpanded = isAudio,
            playItem = state.playItem,
            screenMode = state.screenMode,
            simpleSentenceList = state.simpleSentenceList,
            sentenceStyleList = state.sentenceStyleList,
            mediacastSetting = state.mediacastSetting,
            subtitleType = state.subtitleType,
            showSuggestions = isTopBarVisible.value,
            showNextVideo = state.nextSession != null,
            onLexemeClicked = onLexemeClicked,
            nextVideoSuggestion = nextVideoSuggestion,
            transcriptsContent = {
                MediacastCookedTextContent(
                    state = state,
                    retryLoadingCookedText = retryLoadingCookedText,
                    isAudio = isAudio,
                    showSelectMode = showSelectMode,
                    unMarkAllBlueLexemes = unMarkAllBlueLexemes,
                    onLexemeClicked = onLexemeClicked,
                    onItemSelected = onItemSelected,
                )
            },
            mediacastPlayerContent = {
                MediacastPlayerContent(
                    state = state,
                    nextVideoSuggestion = nextVideoSuggestion,
                    onSpeedSelected = onSpeedSelected,
                    toggleScreenMode = toggleScreenMode,
                    toggleRotation = toggleRotation,
                    togglePlayer = togglePlayer,
                    toggleScrollType = toggleScrollType,
                    toggleRepeatMode = toggleRepeatMode,
                    isControllersVisible = isTopBarVisible,
                )
            },

        )
        // Full-screen header drawn on top of the layout while the controls are visible; its back
        // button leaves full screen through toggleScreenMode rather than exiting the screen.
        if (state.screenMode != ScreenMode.normal && isTopBarVisible.value)
            MediaCastHeader(
                title = state.mediacastTitle,
                onSelectMode = state.onSelectMode,
                selectedCount = state.selectedItems.size,
                onExit = toggleScreenMode,
                onMenuClick = onMenuClick,
                onCopy = onCopy,
                isTransparent = true
            )
        // downloadProgress is treated as a percentage: 45 becomes 0.45f for the progress bar, with
        // toFloat applied before the division.
        if (state.isMediaDownloading)
            DownloadingProgress(
                progress = state.downloadProgress.toFloat() / 100f,
            )
        // The next-session suggestion overlays the whole content only in full-screen modes with a
        // next session present.
        if (showNextVideo)
            Box(
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(), contentAlignment = Alignment.TopStart
            ) {
                nextVideoSuggestion()
            }
        // Exit confirmation control at the bottom, shown only in normal mode and outside select
        // mode.
        if (!state.onSelectMode && state.screenMode == ScreenMode.normal) ExitConfirmation(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(16.dp),
            onExit = {
                if (state.screenMode != ScreenMode.normal)
                    toggleScreenMode()
                else
                    onExit()
            }
        )
        // Select mode replaces the exit control with the AI button, enabled only once at least one
        // item is selected.
        if (state.onSelectMode)
            MediaCastAIButton(
                modifier = Modifier.align(Alignment.BottomCenter),
                enabled = state.selectedItems.isNotEmpty(),
                action = onAIButtonClicked
            )
        // Back press and outside taps are disabled, so the dialog closes only through one of its
        // two buttons.
        if (state.isUnMarkationDialogVisible) {
            val primaryColor = MainTheme.colors.systemColorBlue
            CustomAlertDialog(
                title = stringResource(valsalio.amooz.common.R.string.changing_word_states),
                description = stringResource(valsalio.amooz.common.R.string.changing_word_state_description),
                properties = DialogProperties(usePlatformDefaultWidth = false, dismissOnBackPress = false, dismissOnClickOutside = false),
                confirmText = stringResource(valsalio.amooz.common.R.string.yes_continue),
                dismissText = stringResource(valsalio.amooz.common.R.string.back),
                titleColor = primaryColor,
                confirmColor = primaryColor,
                onConfirm = onConfirmUnMarkationDialog,
                onDismiss = onCancelUnMarkationDialog,
            )
        }
        // The exit dialog also ignores back press and outside taps; confirming clears the flag
        // before the exit handler runs.
        if (showExitDialog) {
            CustomAlertDialog(
                title = stringResource(valsalio.amooz.common.R.string.exit_this_section),
                description = stringResource(valsalio.amooz.common.R.string.sign_out_description),
                properties = DialogProperties(usePlatformDefaultWidth = false, dismissOnBackPress = false, dismissOnClickOutside = false),
                confirmText = stringResource(valsalio.amooz.common.R.string.exit_section),
                confirmColor = MainTheme.colors.error,
                dismissText = stringResource(valsalio.amooz.common.R.string.back),
                onConfirm = {
                    coroutineScope.launch {
                        showExitDialog = false
                        onExit()
                    }
                },
                onDismiss = {
                    showExitDialog = false
                }
            )
        }
    }
}

/**
 * Full-width AI action button with 16dp side and bottom insets; when enabled is false the button
 * is drawn disabled through isDisable.
 */
@Composable
fun MediaCastAIButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    action: () -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.Transparent)
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp)
    ) {
        AIButton(
            modifier = Modifier
                .iif(enabled) {
                    this
                }
                .fillMaxWidth()
                .background(
                    MainTheme.colors.whiteFlexible,
                    MainTheme.shapes.round10
                ),
            aiButtonText = stringResource(R.string.askFromAI),
            isDisable = !enabled,
            onButtonClicked = action
        )
    }
}

/**
 * ColumnScope extension because it takes weight(1f), filling the column's remaining height and
 * centering the error animation, texts and retry row in it. The caller's modifier is applied to
 * both the outer column and the retry row.
 */
@Composable
fun ColumnScope.RetryLoadingCookedText(
    modifier: Modifier = Modifier,
    onRetryClick: () -> Unit
) {
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.lottie_error)
    )
    Column(
        modifier = modifier
            .fillMaxWidth()
            .weight(1f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LottieAnimation(
            composition = composition,
            modifier = Modifier
                .size(150.dp)
                .scale(1f),
            contentScale = ContentScale.FillBounds
        )
        // Together with the next spacer this leaves 32dp between the animation and the title.
        Spacer(modifier = Modifier.height(8.dp))
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.loading_title_error),
            style = MainTheme.typography.faSubtitle1
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.loading_description_error),
            style = MainTheme.typography.faTag
        )
        Spacer(modifier = Modifier.height(12.dp))
        Row(
            modifier = modifier
                .padding(16.dp)
                // Click handling without a ripple indication
                .composed {
                    // composed lets remember run for each modified element, so the click gets its
                    // own interaction source; with indication null no ripple is drawn.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onRetryClick
                    )
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.loading_retry),
                style = MainTheme.typography.button.copy(
                    color = MainTheme.colors.systemColorBlue
                )
            )
            Spacer(modifier = Modifier.width(8.dp))
            Image(
                painter = painterResource(R.drawable.ic_retry_blue_18dp),
                contentDescription = null
            )
        }
    }
}

/**
 * BoxScope extension so it can align itself to the bottom of the caller's box: a 56dp bar where
 * the progress indicator takes all width left by the label.
 */
@Composable
fun BoxScope.DownloadingProgress(progress: Float) {
    Row(
        modifier = Modifier
            .height(56.dp)
            .fillMaxWidth()
            .align(Alignment.BottomCenter)
            .background(
                MainTheme.colors.whiteFlexible
            )
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RoundedLinearProgressIndicator(progress = progress, modifier = Modifier.weight(1f), color = MainTheme.colors.grey1, backgroundColor = MainTheme.colors.border)
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = stringResource(R.string.downloading_with_dots),
            style = MainTheme.typography.faSubtitle2.copy(color = MainTheme.colors.grey1)
        )
    }
}


/**
 * Top bar used in both layouts. In select mode the left button copies and shows the selected
 * count; otherwise it opens the menu and shows the title. isTransparent switches to white icons
 * and text on a clear background for full screen.
 */
@Composable
fun MediaCastHeader(
    title: String?,
    isTransparent: Boolean,
    onSelectMode: Boolean,
    selectedCount: Int,
    onExit: () -> Unit,
    onMenuClick: () -> Unit,
    onCopy: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .background(if (isTransparent) Color.Transparent else MainTheme.colors.whiteFlexible)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = {
            if (onSelectMode) onCopy()
            else onMenuClick()
        }) {
            // With nothing selected in select mode only the tint turns disabled; the button still
            // calls onCopy when tapped.
            Icon(
                painter = painterResource(if (onSelectMode) R.drawable.ic_copy_black_24dp else R.drawable.ic_more_vert),
                contentDescription = null,
                tint = if (selectedCount == 0 && onSelectMode) MainTheme.colors.disable else if (isTransparent) MainTheme.colors.whiteFix else MainTheme.colors.icon2,
            )
        }
        // TextDirection.Content takes the direction from the text itself, so a title in either
        // script lays out correctly; a null title shows as an empty string.
        Text(
            text = if (onSelectMode) stringResource(R.string.selected_items_count, selectedCount) else title ?: "",
            modifier = Modifier.weight(1f),
            style = MainTheme.typography.faBodyOpposite.copy(
                color = if (isTransparent) MainTheme.colors.whiteFix else MainTheme.colors.grey1,
                textAlign = TextAlign.Start,
                textDirection = TextDirection.Content
            ),
        )

        IconButton(onClick = {
            onExit()
        }) {
            // Transparent header shows a back arrow, the opaque one a close icon; both call
            // onExit, whose meaning depends on the caller.
            Icon(
                painter = painterResource(if (isTransparent) R.drawable.ic_arrow_back_black_24dp else R.drawable.ic_close_black_24dp),
                contentDescription = null,
                tint = if (isTransparent) MainTheme.colors.whiteFix else MainTheme.colors.icon2,
            )
        }
    }
}

/**
 * Chooses the layout. Normal mode always gets the simple portrait layout. Otherwise the landscape
 * layout wins when the mode is full_landscape, or when the device is in landscape with auto-rotate
 * on; only then is full_portrate checked. For example, full_portrate with the phone turned to
 * landscape and auto-rotate on gives the landscape layout. A mode matching no branch draws
 * nothing.
 */
@Composable
fun MediacastScreenManager(
    isVideoExpanded: Boolean,
    playItem: PlayItem,
    screenMode: ScreenMode,
    simpleSentenceList: ImmutableList<SimpleSentenceModel>,
    sentenceStyleList: ImmutableList<ImmutableList<HighlightableText>>,
    mediacastSetting: MediacastSettingModel,
    subtitleType: SubtitleType,
    showSuggestions: Boolean,
    showNextVideo: Boolean,
    onLexemeClicked: (HighlightableText, Int, Rect, Offset) -> Unit,
    nextVideoSuggestion: @Composable () -> Unit,
    transcriptsContent: @Composable ColumnScope.() -> Unit,
    mediacastPlayerContent: @Composable ColumnScope.() -> Unit,
) {
    val configuration = LocalConfiguration.current
    val isCurrentlyLLandScape by remember {
        derivedStateOf {
            configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        }
    }
    val context = LocalContext.current

    if (screenMode == ScreenMode.normal) {
        SimplePortraitMediacast(
            isVideoExpanded = isVideoExpanded,
            playItem = playItem,
            showNextVideo = showNextVideo,
            nextVideoSuggestion = nextVideoSuggestion,
            transcriptsContent = transcriptsContent,
            mediacastPlayerContent = mediacastPlayerContent
        )
    } else if (screenMode == ScreenMode.full_landscape || (isCurrentlyLLandScape && isAutoRotateEnabled(context))) {
        FullLandScapeMediacast(
            playItem = playItem,
            simpleSentenceList = simpleSentenceList,
            sentenceStyleList = sentenceStyleList,
            mediacastSetting = mediacastSetting,
            subtitleType = subtitleType,
            onLexemeClicked = onLexemeClicked,
            areControlsShown = showSuggestions,
            mediacastPlayerContent = mediacastPlayerContent
        )
    } else if (screenMode == ScreenMode.full_portrate) {
        FullPortraitMediacast(
            playItem = playItem,
            simpleSentenceList = simpleSentenceList,
            sentenceStyleList = sentenceStyleList,
            mediacastSetting = mediacastSetting,
            subtitleType = subtitleType,
            onLexemeClicked = onLexemeClicked,
            mediacastPlayerContent = mediacastPlayerContent
        )
    }
}

/**
 * Normal-mode layout in one column. Video: player, then transcript. Audio: optional next-session
 * suggestion, then transcript, then player at the bottom.
 */
@Composable
fun SimplePortraitMediacast(
    isVideoExpanded: Boolean,
    playItem: PlayItem,
    showNextVideo: Boolean,
    nextVideoSuggestion: @Composable () -> Unit,
    transcriptsContent: @Composable ColumnScope.() -> Unit,
    mediacastPlayerContent: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize().fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (!isVideoExpanded) {
            // mediacast player
            mediacastPlayerContent()
        }
        // The suggestion appears here only for audio with a next session, capped at 220dp high so
        // the transcript keeps most of the column.
        if (isVideoExpanded && showNextVideo) {
            Box(
                modifier = Modifier.heightIn(max = 220.dp),
                contentAlignment = Alignment.TopStart
            ) {
                nextVideoSuggestion()
            }
        }
        transcriptsContent()
        if (isVideoExpanded) {
            // mediacast player
            mediacastPlayerContent()
        }
    }
}

// Full-portrait mediacast layout: the translated line above the player content,
// the clickable main line below it, both following the current sentence index.
@Composable
fun FullPortraitMediacast(
    playItem: PlayItem,
    simpleSentenceList: ImmutableList<SimpleSentenceModel>,
    sentenceStyleList: ImmutableList<ImmutableList<HighlightableText>>,
    mediacastSetting: MediacastSettingModel,
    subtitleType: SubtitleType,
    onLexemeClicked: (lexeme: HighlightableText, sentenceIndex: Int, clickFrame: Rect, clickOffset: Offset) -> Unit,
    mediacastPlayerContent: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The player's cookedTextId is used as the index of the current sentence;
        // distinctUntilChanged skips repeats, and the value is null before the first emission or
        // when no controller info is provided.
        val sentenceIndex = LocalVideoControllerInfo.current
            ?.playerStateFlow(playItem)
            ?.map { it.cookedTextId }
            ?.distinctUntilChanged()
            ?.collectAsState(null)
            ?.value
        val subtitleStyle = GetSubTitleStyle(mediacastSetting)
        // A null index becomes -1, and getOrNull returns null for it and for any index past the
        // end, so both cases fall through to the spacers below.
        val currentWord = simpleSentenceList.getOrNull(sentenceIndex ?: -1)
        val translate = currentWord?.translate?.takeIf { it.isNotBlank() }
        // The translation line shows for the both and transtale subtitle types, in the English or
        // the Persian style chosen by isEnglishTranslate.
        if (translate != null && (subtitleType == SubtitleType.both || subtitleType == SubtitleType.transtale)) {
            Text(
                text = translate,
                style = if (currentWord?.isEnglishTranslate == true) subtitleStyle.enFontStyle.copy(color = MainTheme.colors.whiteFix) else subtitleStyle.faFontStyle.copy(
                    color = MainTheme.colors.whiteFix
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .weight(.3f)
                    .wrapContentHeight(Alignment.Bottom),
            )
        } else {
            // The empty slot takes the same 0.3 weight as the text, so the player stays at the
            // same height whether or not a line is shown.
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .weight(.3f)
                    .wrapContentHeight(Alignment.Bottom),
            )
        }
        Spacer(Modifier.height(16.dp))
        mediacastPlayerContent.invoke(this)
        Spacer(Modifier.height(16.dp))
        // The main line shows for the both and main subtitle types, aligned to the top start for
        // English text and to the top end otherwise.
        val text = currentWord?.text?.takeIf { it.isNotBlank() }
        if (text != null && (subtitleType == SubtitleType.both || subtitleType == SubtitleType.main)) {
            val isEnglish = currentWord?.isEnglishText == true
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .weight(.3f),
                contentAlignment = if (isEnglish) Alignment.TopStart else Alignment.TopEnd
            ) {
                // The click lambda is remembered per callback and sentence index, so HCSText gets
                // a stable lambda between recompositions for the same sentence.
                HCSText(
                    text = text,
                    modifier = Modifier.wrapContentWidth(),
                    textStyles = (sentenceIndex?.let { sentenceStyleList[it] }
                        ?: persistentListOf()),
                    style = if (isEnglish)subtitleStyle.enFontStyle.copy(color =MainTheme.colors.whiteFix) else subtitleStyle.faFontStyle.copy(
                        color = MainTheme.colors.whiteFix
                    ),
                    textStylesAlpha = .6f,
                    isUnderLineForWithoutLeitner = mediacastSetting.learningWithoutLeitnerStyle == LearningWithoutLeitnerStyle.gray_underline,
                    onItemHintClick = remember(onLexemeClicked, sentenceIndex) {
                        { clickFrame, clickOffset, item, _ ->
                            if (item?.key is HighlightableText) {
                                // sentenceIndex is non-null here because text can only be non-null
                                // after a sentence was found at that index.
                                onLexemeClicked(
                                    item?.key as HighlightableText,
                                    sentenceIndex!!,
                                    clickFrame,
                                    clickOffset
                                )
                            }
                        }
                    }
                )
            }
        } else {
            // Keeps the lower slot at weight 0.3 so the layout stays balanced when the main line
            // is hidden.
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .weight(.3f),
            )
        }
    }
}

// Full-screen landscape mediacast layout: the player content with the translated and main
// subtitle lines of the current sentence.
@Composable
fun FullLandScapeMediacast(
    playItem: PlayItem,
    simpleSentenceList: ImmutableList<SimpleSentenceModel>,
    sentenceStyleList: ImmutableList<ImmutableList<HighlightableText>>,
    mediacastSetting: MediacastSettingModel,
    subtitleType: SubtitleType,
    onLexemeClicked: (HighlightableText, Int, Rect, Offset) -> Unit,
    areControlsShown: Boolean,
    mediacastPlayerContent: @Composable ColumnScope.() -> Unit,
) {
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        val context = LocalContext.current
        // Forces landscape (unless auto-rotate is on) and hides the system bars while shown.
        DisposableEffect(Unit) {
            val activity = context.getActivity()
            if (activity == null) {
                onDispose { }
            } else {
                // The previous orientation is saved so onDispose can restore it; auto-rotate is
                // checked again at dispose time, so if it was turned on meanwhile nothing is
                // restored.
                val originalOrientation = activity.requestedOrientation
                if (!isAutoRotateEnabled(context)) {
                    activity.requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
                val windowInsetsController = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
                windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
                // With this behavior a swipe shows the bars only for a while before they hide
                // again.
                windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                onDispose {
                    if (!isAutoRotateEnabled(context)) {
                        activity.requestedOrientation = originalOrientation
                    }
                    // The system bars come back when the landscape layout leaves composition.
                    windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
                }
            }
        }
        val videoControllerInfo = LocalVideoControllerInfo.current
        // Same sentence index as in the portrait layout: the player's cookedTextId, without
        // repeats, null until the first emission.
        val currentIndex = videoControllerInfo?.playerStateFlow(playItem)
            ?.map { it.cookedTextId }
            ?.distinctUntilChanged()
            ?.collectAsState(null)
            ?.value
        val subtitleStyle = GetSubTitleStyle(mediacastSetting)
        // The player is centered in the black box; the subtitle column below is drawn over it,
        // with the translation at the top and the main line at the bottom, split apart by the
        // weighted spacer.
        Column(Modifier.align(Alignment.Center)) {
            mediacastPlayerContent()
        }
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            AnimatedVisibility(areControlsShown) {
            }
            val currentSentence = simpleSentenceList.getOrNull(currentIndex ?: -1)
            // The isNullOrBlank check also lets the compiler treat currentSentence and its
            // translation as non-null inside the branch.
            if (!currentSentence?.translate.isNullOrBlank()
                && (subtitleType == SubtitleType.both || subtitleType == SubtitleType.transtale)
            ) {
                Text(
                    currentSentence.translate,
                    Modifier
                        .padding(16.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(MainTheme.colors.blackTransparent1)
                        .padding(8.dp)
                        .align(Alignment.CenterHorizontally),
                    style = (if (currentSentence.isEnglishTranslate) subtitleStyle.enFontStyle else subtitleStyle.faFontStyle)
                        .copy(
                            color = MainTheme.colors.whiteFix,
                            textAlign = TextAlign.Center
                        )
                )
            }
            Spacer(Modifier.weight(1f))
            if (!currentSentence?.text.isNullOrBlank()
                && (subtitleType == SubtitleType.both || subtitleType == SubtitleType.main)
            ) {
                // Positional arguments give the style list of the current sentence (empty when the
                // index is null) and 0.6 as the alpha of those styles.
                HCSText(
                    currentSentence.text,
                    modifier = Modifier
                        .padding(16.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(MainTheme.colors.blackTransparent1)
                        .padding(8.dp)
                        .align(Alignment.CenterHorizontally),
                    currentIndex?.let { sentenceStyleList[it] } ?: persistentListOf(),
                    0.6f,
                    style = (if (currentSentence.isEnglishText) subtitleStyle.enFontStyle else subtitleStyle.faFontStyle)
                        .copy(
                            color = MainTheme.colors.whiteFix,
                            textAlign = TextAlign.Center
                        ),
                    isUnderLineForWithoutLeitner = mediacastSetting.learningWithoutLeitnerStyle == LearningWithoutLeitnerStyle.gray_underline,
                    onItemHintClick = { clickableRect, clickOffsetInClickableRectPx, clickableOffset, _ ->
                        if (clickableOffset != null) handleHighlightableClick(
                            clickableOffset,
                            currentIndex,
                            clickableRect,
                            clickOffsetInClickableRectPx,
                            onLexemeClicked
                        )
                    }
                )
            }
            AnimatedVisibility(areControlsShown) {
            }
        }
    }

}

// Forwards a click to the callback when the clicked item carries a highlightable text;
// the index is expected to be present at that point.
private fun handleHighlightableClick(item: ClickableOffsets, index: Int?, clickFrame: Rect, offset: Offset, onTextClick: (HighlightableText, Int, Rect, Offset) -> Unit) {
    // Only taps whose key is a HighlightableText reach the callback; the index is unwrapped with
    // !!, so a null index here would throw.
    if (item.key is HighlightableText) {
        val text = item.key
        onTextClick(text, index!!, clickFrame, offset)
    }
}

/**
 * Lays out the transcript sentences in a lazy column, keeps the highlighted
 * sentence in view and applies the subtitle style.
 */
@Composable
fun ColumnScope.TranscriptList(
    playItem: PlayItem,
    simpleSentenceList: ImmutableList<SimpleSentenceModel>,
    sentenceStyleList: ImmutableList<ImmutableList<HighlightableText>>,
    isAudio: Boolean,
    selectModeEnabled: Boolean,
    blueLexicalItemEnabled: Boolean,
    mediacastSetting: MediacastSettingModel,
    subtitleType: SubtitleType,
    scrollType: ScrollType,
    showSelectMode: () -> Unit,
    unMarkAllBlueLexemes: () -> Unit,
    onLexemeClicked: (model: HighlightableText, sentenceId: Int, rect: Rect, lexemePositionByCharcter: Offset) -> Unit,
    onItemSelected: (id: Int, selected: Boolean) -> Unit,
) {
    // With no sentences a weighted empty box still takes the remaining height, so anything placed
    // after the list keeps its position, and no list state is created.
    if (simpleSentenceList.isEmpty()) {
        Box(Modifier.weight(1f)) {}
        return
    }
    val lazyListState = rememberLazyListState()
    val videoControllerInfo = LocalVideoControllerInfo.current
    // cookedTextId is used as the item index for scrolling and passed on as highlightedId for
    // drawing the current line.
    val currentItemFlow = videoControllerInfo?.playerStateFlow(playItem)
        ?.map { it.cookedTextId }
        ?.distinctUntilChanged()
    val selectedPlayingChunkId = currentItemFlow?.collectAsState(null)?.value
    // Runs on each change of the playing sentence. keep_in_midle: if the item is visible it is
    // scrolled so its center meets the viewport's middle; with viewportEndOffset 1000 the middle
    // is 500, and an item at offset 700 sized 100 has center 750, so the list scrolls by 250. If
    // the item is not visible, it is scrolled to the top. scrollType is read when the effect
    // starts, so a new scroll type applies from the next sentence change.
    LaunchedEffect(selectedPlayingChunkId) {
        selectedPlayingChunkId?.let { newValue ->
            if (scrollType == ScrollType.keep_in_midle) {
                lazyListState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == newValue }?.let {
                    val center = lazyListState.layoutInfo.viewportEndOffset / 2
                    val childCenter = it.offset + it.size / 2
                    lazyListState.animateScrollBy((childCenter - center).toFloat())
                } ?: lazyListState.animateScrollToItem(newValue)
            } else if (scrollType == ScrollType.keep_in_page) {
                // keep_in_page scrolls only when the index leaves firstVisible until firstVisible
                // plus the last visible position. With item 10 first and six items visible,
                // indexes 10 to 14 stay put, and 15, the last and possibly partly visible one, is
                // brought to the top with a slow spring.
                if (!(newValue in lazyListState.firstVisibleItemIndex until (lazyListState.layoutInfo.visibleItemsInfo.lastIndex + lazyListState.firstVisibleItemIndex))) {
                    lazyListState.animateScrollToItemWithSpec(
                        index = newValue,
                        scrollOffset = 0,
                        spec = SpringSpec(stiffness = Spring.StiffnessVeryLow),
                    )
                }
            }
        }
    }
    val subTitleStyle = GetSubTitleStyle(mediacastSetting)
    // Active-line tracking is on only for the ActiveGradiantLine setting.
    val isHighlightActive = mediacastSetting.lineTrack == LineTrackType.ActiveGradiantLine
    // Audio gets an edge-to-edge list with no side or bottom inset and square corners; video gets
    // 16dp insets and 16dp rounded corners. The list takes the remaining height through weight
    // only in select mode.
    LazyColumn(
        modifier = Modifier
            .padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = if (isAudio) 0.dp else 16.dp,
            )
            .padding(
                horizontal = if (isAudio) 0.dp else 16.dp,
            )
            .clip(RoundedCornerShape(if (isAudio) 0.dp else 16.dp))
            .background(MainTheme.colors.accent3)
            .iif(selectModeEnabled) {
                weight(1f)
            },
        state = lazyListState,
        contentPadding = PaddingValues(vertical = 2.dp),
    ) {
        // Items are keyed by sentence id, so row state follows the sentence when the list changes;
        // as LazyColumn requires, two sentences with the same id would make it throw.
        items(
            count = simpleSentenceList.size,
            key = { simpleSentenceList[it].id },
        ) { index ->
            TranscriptItemContent(
                index = index,
                items = simpleSentenceList,
                onItemSelected = onItemSelected,
                isAudio = isAudio,
                simpleSentenceList = simpleSentenceList,
                haveBlueLexeme = blueLexicalItemEnabled,
                onSelectMode = selectModeEnabled,
                unMarkAllBlueLexemes = unMarkAllBlueLexemes,
                showSelectMode = showSelectMode,
                subtitleType = subtitleType,
                textStyle = subTitleStyle,
                highlightedId = selectedPlayingChunkId,
                sentenceStyleList = sentenceStyleList,
                mediacastSetting = mediacastSetting,
                isActiveLineTracker = isHighlightActive,
                onLexemeClicked = { text, index, rect, offset -> onLexemeClicked(text as HighlightableText, index as Int, rect as Rect, offset as Offset) },
                controller = videoControllerInfo ?: return@items,
                playItem = playItem
            )
        }
    }
}

/**
 * Builds the English and Persian subtitle text styles from the user's mediacast settings.
 */
@Composable
fun GetSubTitleStyle(mediacastSetting: MediacastSettingModel): SubtitleStyle {
    // The setting's line-spacing value multiplies the theme's base line height: with a base of
    // 24.sp and a factor of 1.5 the result is 36.sp. The same factor applies to both languages.
    val lineSpacing = mediacastSetting.lineSpacing.getLineSpacingValue()
    return SubtitleStyle(
        faFontStyle = (
                when (mediacastSetting.faFontType) {
                    // Persian text uses the chosen font, falling back to faBody for any other
                    // type, and is always right-aligned with RTL direction at the user's Persian
                    // font size.
                    FontTypeModel.IranSansFaNum -> MainTheme.typography.faBody
                    FontTypeModel.Nazanin -> MainTheme.typography.bNazanin
                    else -> MainTheme.typography.faBody
                }
                ).let {
                it.copy(
                    fontSize = mediacastSetting.faFontSize.getFontSizeValue().sp,
                    lineHeight = it.lineHeight * lineSpacing,
                    textAlign = TextAlign.Right,
                    textDirection = TextDirection.Rtl,
                )
            },

        enFontStyle = (
                when (mediacastSetting.enFontType) {
                    // English text uses the chosen font, falling back to enBody for any other
                    // type, and is always left-aligned with LTR direction at the user's English
                    // font size.
                    FontTypeModel.Comme -> MainTheme.typography.enBody
                    FontTypeModel.Calibri -> MainTheme.typography.calibri
                    else -> MainTheme.typography.enBody
                }
                ).let {
                it.copy(
                    fontSize = mediacastSetting.enFontSize.getFontSizeValue().sp,
                    lineHeight = it.lineHeight * lineSpacing,
                    textAlign = TextAlign.Left,
                    textDirection = TextDirection.Ltr,
                )
            },
    )
}
