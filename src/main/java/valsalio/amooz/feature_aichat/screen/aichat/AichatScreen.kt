/*
 * Draws an AI chat session screen in Jetpack Compose through three overloads: the parameterless
 * one obtains the Hilt view model, the middle one reads its state and passes its methods on as
 * callbacks, and the stateless one renders everything. The chat history appears in a
 * bottom-anchored, reversed LazyColumn that may end with one status item, above either a text and
 * voice input or a continue button. Snack bar events, the shake-to-report hook, the microphone
 * permission request and the permission and exit dialogs are all set up inside the stateless
 * overload.
 */
package valsalio.amooz.feature_aichat.screen.aichat

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.coroutines.flow.SharedFlow
import valsalio.amooz.common.R
import valsalio.amooz.common.component.CustomAlertDialog
import valsalio.amooz.common.component.PermissionDialog
import valsalio.amooz.common.component.ProgressiveHeader
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.LocalSnackBarProvider
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.rememberMyActivityObserver
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.activity
import valsalio.amooz.common.extension.dpToPx
import valsalio.amooz.common.extension.pxToDp
import valsalio.amooz.common.extension.windowSafesPadding
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.function.Permission
import valsalio.amooz.common.util.function.checkAndRequestPermission
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_aichat.component.ChatInput
import valsalio.amooz.feature_aichat.component.RecordingStatus
import valsalio.amooz.feature_shared.HintScaffold
import valsalio.amooz.feature_shared_domain.MediaController

@Composable
fun AiChatScreen() {
    // hiltViewModel returns the instance held by the current ViewModelStoreOwner, so
    // recompositions reuse the same view model rather than creating a new one.
    val model = hiltViewModel<AiChatScreenViewModel>()
    AiChatScreen(
        viewModel = model
    )
}

@Composable
fun AiChatScreen(viewModel: AiChatScreenViewModel) {
    val state by rememberStateWithLifecycle(viewModel.state)
    // The flag is reassigned on every recomposition of this overload, so the view model always
    // holds the value the observer reported most recently.
    viewModel.isActivityInForeground =
        rememberMyActivityObserver(LocalContext.current.activity).isActivityInForeground()
    // The overload below receives only state, the event flow, the media controller and plain
    // lambdas, so it can be driven without any view model.
    AiChatScreen(
        state = state,
        uiEvent = viewModel.uiEvent,
        mediaController = viewModel.mediaController,
        onTextInput = viewModel::onTextInput,
        onRecordingStatusChanged = viewModel::onRecordingStatusChanged,
        onSubmitText = viewModel::onSubmitText,
        retryLoadingAichat = viewModel::retryLoadingAichat,
        toggleSilence = viewModel::toggleSilence,
        updatePlaybackSpeedSetting = viewModel::updatePlaybackSpeedSetting,
        onRetryClick = viewModel::onRetryClick,
        manageExitDialog = viewModel::showExitDialog,
        permissionNotGranted = viewModel::permissionNotGranted,
        openPermissionDialog = viewModel::openPermissionDialog,
        closePermissionDialog = viewModel::closePermissionDialog,
        onOpenAppSettings = viewModel::onOpenAppSettings,
        onContinue = viewModel::onContinue,
        onReport = viewModel::onReport,
        onExitDialogConfirmed = viewModel::onExitDialogConfirmed
    )
}

@Composable
fun AiChatScreen(
    state: AiChatScreenState,
    uiEvent: SharedFlow<AiChatScreenEvent>,
    mediaController: MediaController,
    onTextInput: (String) -> Unit,
    onRecordingStatusChanged: (RecordingStatus) -> Unit,
    onSubmitText: () -> Unit,
    retryLoadingAichat: () -> Unit,
    toggleSilence: () -> Unit,
    updatePlaybackSpeedSetting: (Float) -> Unit,
    onRetryClick: () -> Unit,
    manageExitDialog:(Boolean) -> Unit,
    permissionNotGranted: () -> Unit,
    openPermissionDialog: () -> Unit,
    closePermissionDialog: () -> Unit,
    onOpenAppSettings: () -> Unit,
    onContinue: () -> Unit,
    onReport: () -> Unit,
    onExitDialogConfirmed: () -> Unit,
) {
    val snackBarInfo = LocalSnackBarProvider.current
    // This popup flag and the sort menu flag further down live here and are handed to the header
    // menu; remember keeps them across recompositions but not across a configuration change.
    val playbackSpeedPopUpMenuVisible = remember { mutableStateOf(false) }
    TrackScreenViewEvent("ai_chat", "session")
    // Keying on Unit starts the collection once per composition and cancels it when the screen
    // leaves; an event emitted while no collector is active reaches it only if the flow replays
    // it.
    LaunchedEffect(Unit) {
        uiEvent.collect(SnackBarEventCollector(snackBarInfo))
    }
    val shakeDetectorInfo = LocalShakeDetectorProvider.current
    // The handler is replaced on every recomposition, so the ReportModel it builds carries the
    // current parentCourseId; the incoming function `it` is called with that model.
    shakeDetectorInfo.dataShakeDetected = {
        it(
            ReportModel(
                id = state.parentCourseId,
                type = "ai_thread",
            )
        )
    }

    val columnState = rememberScrollState()
    val sortMenuVisible = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    val context = LocalContext.current
    // The text is resolved here because stringResource may only be called during composition, not
    // inside the launcher's result callback.
    val message = stringResource(R.string.question_speak_set_permission)
    
    // Permission launcher
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (!isGranted) {
            // Only a denial is handled: the user sees a toast and the view model is notified. A
            // granted result does nothing in this callback.
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            permissionNotGranted()
        }
    }
    // loadingBoxState is fixed to Success, so loading and error are never shown by the scaffold;
    // they appear as items inside the chat list instead.
    HintScaffold(
        modifier = Modifier
            .background(MainTheme.colors.whiteFlexible)
            .windowSafesPadding()
            .sentryTag("screen_ai_chat"),
        controller = mediaController,
        backgroundColor = MainTheme.colors.background,
        scrollState = columnState,
        topBar = {
            ProgressiveHeader(
                text = state.aiChatTitle ?: stringResource(R.string.ai_chat),
                progress = state.progress * 100,
                actionContent = {
                    AiChatHeaderMenu(
                        state = state,
                        toggleSilence = toggleSilence,
                        onReport = onReport,
                        updatePlaybackSpeedSetting = updatePlaybackSpeedSetting,
                        sortMenuVisible = sortMenuVisible,
                        playbackSpeedPopUpMenuVisible = playbackSpeedPopUpMenuVisible
                    )
                },
                onActionClick = { manageExitDialog(true) }
            )
        },
        loadingBoxState = LoadingBoxState.Success,
        onRetryClick = retryLoadingAichat,
    ) { _ ->
        BackHandler(!state.showExitDialog) { manageExitDialog(true) }
        val listState = rememberLazyListState()
        val scrollDependency = state.incomingMessage
        val loadingState = state.loadingState
        val recordingStatus = state.recordingStatus
        // The effect restarts whenever the messages, the loading state or the recording status
        // change. Because the layout is reversed, index 0 is the bottom item, which is the status
        // item if one is shown and otherwise the newest message.
        LaunchedEffect(scrollDependency, loadingState, recordingStatus) {
            listState.animateScrollToItem(0)
        }

        // The 72 dp is converted to pixels and then back to dp for the padding, so the list's
        // bottom edge stays above the input bar or button aligned at the bottom.
        val initialBottomPaddingPx = 72.dp.dpToPx().toInt()
        val bottomPaddingPx = remember { mutableStateOf(initialBottomPaddingPx) }
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = pxToDp(bottomPaddingPx.value)),
            state = listState,
            contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 32.dp),
            reverseLayout = true
        ) {
            // This is the total count of messages across all groups, or 0 when there are none. For
            // example, groups of 2 and 3 give 5.
            val itemSize = state.incomingMessage?.sumOf { it?.size ?: 1 } ?: 0
            // At most one status item is added, and it comes first, so the reversed layout shows
            // it below the newest message. Its key itemSize + 1 (6 in the example above) is larger
            // than every message key, so the two never collide.
            if (state.loadingState == LoadingBoxState.Loading) {
                item(key = itemSize + 1) { AiSiriAnimationItem(this@HintScaffold) }
            } else if (state.loadingState == LoadingBoxState.Error) {
                item(key = itemSize + 1) { ChatBubbleErrorItem(onRetryClick) }
            }
            //display while recording
            else if ((state.recordingStatus == RecordingStatus.recording && state.isGoogleSpeech)
                || state.isUploading
            ) {
                item(key = itemSize + 1) {
                    SpeakTextBubbleItem(state)
                }
            }
            // Newest messages first, keys counting down from the total item count
            var itemKey = itemSize
            // Groups and the messages inside them are both walked newest-first, and each key
            // equals the message's 1-based position in oldest-first order. With groups [a, b] and
            // [c, d, e], the keys are e=5, d=4, c=3, b=2 and a=1, so adding new messages leaves
            // the older keys unchanged.
            state.incomingMessage?.asReversed()?.forEach { messages ->
                messages.asReversed().forEach { messageItem ->
                    val character =
                        state.characters?.find { it.id == messageItem.character_id }
                    item(key = itemKey) {
                        AiIncomingBubbleItem(
                            messageItem,
                            character,
                            onRetryClick,
                        )
                    }
                    itemKey--
                }
            }
        }
        // Once the session is finished, the continue button replaces the chat input, and it shows
        // its loading indicator while isCalculatingSessionXp is true.
        if (state.isFinished) {
            RoundedButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(16.dp),
                text = stringResource(R.string.goOn),
                backgroundColor = MainTheme.colors.primary,
                loading = state.isCalculatingSessionXp,
                onClick = { onContinue() }
            )
        } else {
            ChatInput(
                modifier = Modifier.align(Alignment.BottomCenter),
                value = state.inputtedText,
                status = recordingStatus,
                isEnabled = state.isInputEnable,
                onChatInputStateChanged = {},
                onValueChange = { inputValue ->
                    onTextInput(inputValue)
                },
                onRecordingStatusChanged = { action ->
                    // If trying to start recording, check permission first
                    if (action == RecordingStatus.recording) {
                        // Only an attempt to start recording goes through the permission check;
                        // any other status change is forwarded directly. The helper receives a
                        // callback that resets the status to none, one that forwards the recording
                        // action, and openPermissionDialog.
                        checkAndRequestPermission(
                            context,
                            permissionLauncher,
                            Permission.RecordAudio,
                            { onRecordingStatusChanged(RecordingStatus.none) },
                            { onRecordingStatusChanged(action) },
                            openPermissionDialog
                        )
                    } else {
                        onRecordingStatusChanged(action)
                    }
                },
                onSendText = { onSubmitText() }
            )
        }
        // When the user confirms, the view model is told the permission is missing before the app
        // settings are opened.
        if(state.openPermissionDialog) {
            PermissionDialog(
                onDismissDialog = closePermissionDialog,
                onConfirm = {
                    permissionNotGranted()
                    onOpenAppSettings()
                })
        }

        // The dialog closes only through its buttons, because back press and outside taps are
        // disabled. The BackHandler above is likewise disabled while the dialog is shown, so a
        // back press cannot trigger it a second time.
        if(state.showExitDialog) {
            CustomAlertDialog(
                title = stringResource(R.string.exitAiChat),
                confirmText = stringResource(R.string.exitAiChat),
                dismissText = stringResource(R.string.back),
                description = stringResource(R.string.exitAiChatDescription),
                properties = DialogProperties(usePlatformDefaultWidth = false, dismissOnBackPress = false, dismissOnClickOutside = false),
                onConfirm = onExitDialogConfirmed,
                onDismiss = { manageExitDialog(false) },
                confirmColor = MainTheme.colors.error
            )
        }
    }
}

/**
 * Loops the raw Siri Lottie file endlessly as a 48 dp icon in the top-start corner of the
 * enclosing Box, 16 dp below the top edge.
 */
@Composable
fun BoxScope.AISiriAnimation() {
    // The composition loads asynchronously and is null until then, so LottieAnimation draws
    // nothing for the first frames.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(valsalio.amooz.common.R.raw.lottie_file_siri)
    )

    LottieAnimation(
        composition = composition,
        modifier = Modifier
            .padding(top = 16.dp)
            .size(48.dp)
            .align(Alignment.TopStart),
        isPlaying = true,
        iterations = LottieConstants.IterateForever,
        contentScale = ContentScale.FillBounds,
    )
}
