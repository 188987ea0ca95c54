/*
 * Renders the AI assistant chat screen. A view-model-bound entry reads AiAssistantState and hands
 * it, with one callback per view model action, to a stateless composable that draws everything.
 * That composable keeps only UI-local state: the measured input height, the exit dialog, the
 * options menu and the pull-refresh flag. It sends every user action upward, so message data
 * arrives only through state. When there is anything to show, current-session messages and, on
 * history screens, paged older messages share one reverse-laid LazyColumn; otherwise
 * RenderEmptyChatState shows a greeting and suggested starters, with a voice-capable or text-only
 * input laid over the bottom.
 */
package valsalio.amooz.feature_aichat.screen.aiAssistant

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import valsalio.amooz.feature_aichat.component.AiQuestionBubble
import valsalio.amooz.feature_aichat.component.AiAssistantOptionsMenu
import androidx.compose.ui.window.DialogProperties
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.coroutines.launch
import valsalio.amooz.calender.iif
import valsalio.amooz.common.R
import valsalio.amooz.common.component.CustomAlertDialog
import valsalio.amooz.common.component.DualFontStyleText
import valsalio.amooz.common.component.PermissionDialog
import valsalio.amooz.common.component.SimpleHeader
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.dpToPx
import valsalio.amooz.common.extension.pxToDp
import valsalio.amooz.common.extension.windowSafesPadding
import valsalio.amooz.common.extension.OnBottomReached
import valsalio.amooz.common.model.AiAssistantModel
import valsalio.amooz.common.model.AiAssistantTypeModel
import valsalio.amooz.common.navigation.navType.AIScreenType
import valsalio.amooz.common.navigation.navType.SelectedSentenceModel
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.KeyboardState
import valsalio.amooz.common.util.compose.RtlRow
import valsalio.amooz.common.util.compose.keyboardAsState
import valsalio.amooz.common.util.function.checkAndRequestPermission
import valsalio.amooz.common.util.function.getUserName
import valsalio.amooz.common.util.function.Permission
import valsalio.amooz.feature_aichat.component.ChatInput
import valsalio.amooz.feature_aichat.component.ContentAskFromAI
import valsalio.amooz.feature_aichat.component.RecordingStatus
import valsalio.amooz.feature_aichat.component.SimpleChatInput
import valsalio.amooz.feature_aichat.mapper.toSelectedSentenceModel
import valsalio.amooz.feature_shared.HintScaffold
import valsalio.amooz.feature_shared_domain.MediaController

/**
 * Entry point without arguments; it obtains the view model from Hilt explicitly and delegates to
 * the binding overload below.
 */
@Composable
fun AiAssistantScreen() {
    AiAssistantScreen(hiltViewModel<AiAssistantViewModel>())
}

/**
 * Binds the view model: the current state value and the media controller are passed down, and
 * every screen action is forwarded as a method reference, so the stateless overload never touches
 * the view model itself.
 */
@Composable
fun AiAssistantScreen(model: AiAssistantViewModel = hiltViewModel()) {
    val state = rememberStateWithLifecycle(model.state)
    val mediaController = model.mediaController
    AiAssistantScreen(
        state = state.value,
        mediaController = mediaController,
        onExit = model::onExit,
        onOpenCrisp = model::onOpenCrisp,
        onNavigateToPreviousQuestionsFromAi = model::onNavigateToPreviousQuestionsFromAi,
        onReport = model::onReport,
        onMessageChange = model::onMessageChange,
        onClickSuggestedText = model::onClickSuggestedText,
        permissionNotGranted = model::permissionNotGranted,
        closePermissionDialog = model::closePermissionDialog,
        onOpenAppSettings = model::onOpenAppSettings,
        openPermissionDialog = model::openPermissionDialog,
        onRecordingStatusChanged = model::onRecordingStatusChanged,
        onSubmitText = model::onSubmitText,
        toggleSilence = model::toggleSilence,
        getLoadMore = model::getLoadMore,
        onRefresh = model::onRefresh,
        retry = model::retry,
        eventScreenView = model::eventScreenView,
    )
}

/**
 * Stateless screen that draws from state and reports every action through its callbacks; the only
 * state it keeps is presentation state such as input height, dialog and menu visibility, and the
 * spinner flag.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AiAssistantScreen(
    state: AiAssistantState,
    mediaController: MediaController,
    onExit: () -> Unit,
    onOpenCrisp: () -> Unit,
    onReport: () -> Unit,
    onMessageChange: (String) -> Unit,
    onClickSuggestedText: (String) -> Unit,
    permissionNotGranted: () -> Unit,
    closePermissionDialog: () -> Unit,
    onOpenAppSettings: () -> Unit,
    openPermissionDialog: () -> Unit,
    onRecordingStatusChanged: (RecordingStatus) -> Unit,
    onSubmitText: () -> Unit,
    toggleSilence: () -> Unit,
    getLoadMore: () -> Unit,
    onRefresh: () -> Unit,
    retry: () -> Unit,
    eventScreenView: () -> Unit,
    onNavigateToPreviousQuestionsFromAi: () -> Unit,
) {
    // Used to launch keyboard hiding and the exit action from effects and callbacks.
    val scope = rememberCoroutineScope()
    val chatListState = rememberLazyListState()
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    val keyboardState by keyboardAsState()
    // Fallback bottom padding of 64dp converted to pixels, used until the input reports its real
    // height.
    val defaultChatInputSize = 64.dp.dpToPx().toInt()
    // Held in pixels because onSizeChanged reports pixels; it is converted back to dp where the
    // list pads its bottom.
    val chatInputSize = remember { mutableIntStateOf(defaultChatInputSize) }
    val showExitDialog = remember { mutableStateOf(false) }
    val dropDownMenuVisible = remember { mutableStateOf(false) }

    // Drives the spinner locally: set on pull and cleared once paginationState.isRefreshing
    // reports false, so the spinner relies on that flag changing in state after onRefresh.
    val refreshing = remember { mutableStateOf(false) }
    val pullRefreshState = rememberPullRefreshState(refreshing.value, {
        refreshing.value = true
        onRefresh()
    })
    // Re-runs whenever isRefreshing changes; only the false case acts, turning the spinner off
    // when refreshing finishes.
    LaunchedEffect(state.paginationState.isRefreshing) {
        if (state.paginationState.isRefreshing.not()) {
            refreshing.value = false
        }
    }

    // Explicit selected sentences take priority. Otherwise they are mapped from content, and the
    // value is recalculated when content or the selected sentences change.
    val selectedSentence by remember(state.content, state.selectedSentences) {
        derivedStateOf { state.selectedSentences ?: state.content.toSelectedSentenceModel() }
    }
    val context = LocalContext.current
    val permissionDeniedMessage = stringResource(R.string.question_speak_set_permission)
    // Result of the system permission request; a denial shows a short toast and tells the view
    // model, while a grant is not handled in this callback.
    val permissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted) {
                Toast.makeText(context, permissionDeniedMessage, Toast.LENGTH_SHORT).show()
                permissionNotGranted()
            }
        }
    // True while Google speech recognition is recording or while audio is uploading; in both cases
    // a placeholder bubble with the spoken text is drawn at the bottom of the chat.
    val showLoading =
        (state.recordingStatus == RecordingStatus.recording && state.isGoogleSpeech) || state.isUploading

    val incomingMessage = state.incomingMessage

    // Index 0 is the bottom item of the reversed list, so a new message or the loading bubble
    // appearing scrolls the newest content into view.
    LaunchedEffect(incomingMessage, showLoading) {
        chatListState.animateScrollToItem(0)
    }

    // Keyed on Unit, so the screen-view event is sent once when this composable enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit){
        eventScreenView()
    }

    // Runs on every change of the dialog flag, opening or closing, and hides the soft keyboard if
    // it is open at that moment.
    LaunchedEffect(showExitDialog.value) {
        scope.launch {
            if (keyboardState == KeyboardState.Open) {
                softwareKeyboardController?.hide()
            }
        }
    }

    // System back never exits directly; it only opens the exit confirmation, whose dialog ignores
    // back presses and outside taps, so leaving needs the confirm button.
    BackHandler { showExitDialog.value = true }

    val paginationState = state.paginationState

    HintScaffold(
        modifier = Modifier.background(MainTheme.colors.whiteFlexible).windowSafesPadding().sentryTag("screen_ai_assistant"),
        backgroundColor = MainTheme.colors.background,
        loadingBoxState = state.loadingState,
        topBar = {
            SimpleHeader(
                title = state.aiAssistantModel?.name.orEmpty(),
                icon = painterResource(R.drawable.ic_close_black_24dp),
                onActionClick = { showExitDialog.value = true },
                secondIconContent = {
                    AiAssistantOptionsMenu(
                        expanded = dropDownMenuVisible.value,
                        onDismissClick = {
                            dropDownMenuVisible.value = dropDownMenuVisible.value.not()
                        },
                        toggleSilence = toggleSilence,
                        onReport = onReport,
                        onDismissMenu = { dropDownMenuVisible.value = false },
                        showPreviousQuestionsFromAi = onNavigateToPreviousQuestionsFromAi,
                    )
                },
                onSecondActionClick = { dropDownMenuVisible.value = dropDownMenuVisible.value.not() },
            )
        },
        bottomSheetDialog = {
            if (showExitDialog.value) {
                CustomAlertDialog(
                    title = stringResource(R.string.exit_from_ask_ai_title),
                    description = stringResource(R.string.exit_from_ask_ai_description),
                    properties = DialogProperties(usePlatformDefaultWidth = false, dismissOnBackPress = false, dismissOnClickOutside = false),
                    confirmText = stringResource(R.string.exit_from_ask_ai_button_label),
                    dismissText = stringResource(R.string.back),
                    confirmColor = MainTheme.colors.error,
                    onConfirm = {
                        scope.launch {
                            showExitDialog.value = false
                            onExit()
                        }
                    },
                    onDismiss = { showExitDialog.value = false },
                )
            }
        },
        onRetryClick = onRefresh,
        controller = mediaController,
        onOpenCrisp = onOpenCrisp,
    ) { paddingValues ->

        Box(
            modifier = Modifier.fillMaxSize().iif(condition = state.screenType == AIScreenType.HISTORY_CHAT) {
                // Pull-to-refresh is attached only for HISTORY_CHAT screens; elsewhere nothing
                // sets the refreshing flag, so the indicator below stays idle.
                pullRefresh(pullRefreshState)
            },
            contentAlignment = Alignment.TopStart
        ) {
            // The list replaces the empty state as soon as there is a loading bubble, any
            // current-session message group, or any history message.
            if (showLoading || incomingMessage.isNullOrEmpty().not() || state.historyAiQuestion.incomingMessage.isNullOrEmpty().not()) {
                // With reverseLayout the first declared item sits at the bottom, so items go
                // bottom to top: loading bubble, current messages, pagination indicator, history,
                // then quoted sentences and the bot icon. Bottom padding equals the measured input
                // height so the overlaid input does not cover the last bubble.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth().padding(bottom = chatInputSize.intValue.pxToDp()),
                    state = chatListState,
                    contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 32.dp),
                    reverseLayout = true
                ) {
                    // Keys count down from the total number of messages, newest message first.
                    var renderCounter = 0
                    // Total across all groups. With groups [[a, b], [c]] it is 3 and the loading
                    // bubble takes key 4. Walking the groups in reverse gives c key 3 (counter 0,
                    // index 0), then b key 2 and a key 1 (counter 1), so keys stay unique and
                    // positive.
                    val totalItem = state.incomingMessage?.sumOf { list -> list.count() } ?: 0
                    // Keyed one above the highest message key, so it never collides with a message
                    // item.
                    if (showLoading) item(key = totalItem + 1) { AiQuestionBubble(mainText = state.speakTextInput, isUploading = state.isUploading, isRecording = state.recordingStatus == RecordingStatus.recording) }
                    state.incomingMessage?.reversed()?.forEach { list ->
                        list.reversed().forEachIndexed { index, value ->
                            item(key = totalItem - renderCounter - index) {
                                AiQuestionBubble(item = value, retry = retry)
                            }
                        }
                        // Advances by the group size so the next, older group continues counting
                        // down from where this one stopped.
                        renderCounter += list.size
                    }

                    // Older messages and the pagination indicator exist only on history screens;
                    // these items carry no key, so they are tracked by position.
                    if (state.screenType == AIScreenType.HISTORY_CHAT) {
                        item {
                            paginationState.LoadingIndicator(onRetry = retry)
                        }

                        // History messages are declared in list order, so index 0 sits just above
                        // the pagination indicator and later entries rise toward the top.
                        state.historyAiQuestion.incomingMessage?.let { list ->
                            items(list.size, key = null) { index ->
                                AiQuestionBubble(item = list[index], retry = retry)
                            }
                        }
                    }


                    // Declared last, so with reverseLayout the quoted sentences and the bot icon
                    // end up at the very top, above the oldest message.
                    if (selectedSentence.isNotEmpty()) {
                        item {
                            ContentAskFromAI(sentences = selectedSentence)
                        }
                        item { ChatBotIcon() }
                    }
                }
            } else {
                // getUserName is given both the name and the username fields to produce the
                // greeting name.
                RenderEmptyChatState(state.selectedSentences, getUserName(arrayOf(state.name, state.username)), state.aiAssistantModel, onClickSuggestedText)
            }

            // Only TALK_WITH_AI assistants get the input with voice recording; any other type, or
            // a missing model, falls back to the text-only input. Both report their height into
            // chatInputSize.
            if (state.aiAssistantModel?.type == AiAssistantTypeModel.TALK_WITH_AI) ChatInput(
                modifier = Modifier.align(Alignment.BottomCenter).onSizeChanged { chatInputSize.intValue = it.height },
                value = state.inputtedText,
                status = state.recordingStatus,
                isEnabled = state.isInputEnable,
                state = state.chatInputState,
                onValueChange = onMessageChange,
                onChatInputStateChanged = {},
                onRecordingStatusChanged = {
                    if (it == RecordingStatus.recording) checkAndRequestPermission(
                        context,
                        permissionLauncher,
                        Permission.RecordAudio,
                        { onRecordingStatusChanged(RecordingStatus.none) },
                        {
                            // Only a switch to recording passes through the RecordAudio check. The
                            // check also gets a callback reporting none and openPermissionDialog,
                            // while every other status is forwarded directly.
                            onRecordingStatusChanged(it)
                        },
                        openPermissionDialog,
                    )
                    else onRecordingStatusChanged(it)
                },
                onSendText = onSubmitText,
            ) else {
                SimpleChatInput(
                    modifier = Modifier.align(Alignment.BottomCenter).onSizeChanged {
                        chatInputSize.intValue = it.height
                    },
                    message = state.inputtedText,
                    isInputEnable = state.isInputEnable,
                    isPracticeResultDialogVisible = false,
                    placeholder = stringResource(R.string.writeSomeThing),
                    onSend = onMessageChange,
                    onSubmit = onSubmitText,
                )
            }
            // The in-app permission dialog's confirm action first records the denial and then
            // opens app settings; dismissing only closes the dialog.
            if (state.openPermissionDialog) {
                PermissionDialog(onDismissDialog = closePermissionDialog) {
                    permissionNotGranted()
                    onOpenAppSettings()
                }
            }

            // Always composed, but it shows only while the local refreshing flag is set or a pull
            // is in progress.
            PullRefreshIndicator(
                refreshing.value,
                pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                contentColor = MainTheme.colors.systemColorBlue
            )
        }
    }

    // Older pages are requested through getLoadMore when OnBottomReached fires for this list
    // state, called with 4; with reverseLayout the list's end holds the oldest content.
    chatListState.OnBottomReached(4) { getLoadMore() }
}


/**
 * Empty chat view: quoted sentences, if any, above a greeting with an animated icon and, when the
 * assistant has starters, rows of suggested prompts that report the clicked text.
 */
@Composable
fun RenderEmptyChatState(selectedSentences :List<SelectedSentenceModel>?, name: String, aiAssistantModel: AiAssistantModel?, onClickSuggestedText: (String) -> Unit){
    ConstraintLayout(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        // Starters are shown two per row, so five starters give rows [s1, s2], [s3, s4], [s5]. A
        // null or empty list becomes null and hides the whole suggestions section.
        val starters = aiAssistantModel?.starter.let { if (it.isNullOrEmpty()) null else it.chunked(2) }
        val (topView, centerView) = createRefs()

        // Its bottom is linked to the top of the greeting block, which is pinned to the parent's
        // bottom, so the quoted sentences sit directly above the greeting.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(bottomEnd = 10.dp, bottomStart = 10.dp))
                .constrainAs(topView) { bottom.linkTo(centerView.top) }
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,

            ) {
            Spacer(modifier = Modifier.height(16.dp))

            // When no sentences were selected, this column holds only the spacer.
            selectedSentences?.let { ContentAskFromAI(
                modifier = Modifier.fillMaxWidth().clip(MainTheme.shapes.round10).background(
                    color = MainTheme.colors.disable,
                    shape = MainTheme.shapes.round10
                ),
                sentences = it,
            ) }
        }

        Column(
            modifier = Modifier
                .constrainAs(centerView) { bottom.linkTo(parent.bottom) }
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            // The animation loops Int.MAX_VALUE times, which keeps it playing for as long as the
            // empty state is shown.
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_file_siri))
            LottieAnimation(
                composition = composition,
                modifier = Modifier.size(72.dp),
                isPlaying = true,
                iterations = Int.MAX_VALUE,
                contentScale = ContentScale.FillBounds
            )
            Spacer(modifier = Modifier.height(16.dp))

            // The greeting inserts the resolved name. ContentOrRtl takes direction from the text's
            // first strong character and falls back to right-to-left when there is none.
            DualFontStyleText(
                modifier = Modifier,
                text = stringResource(R.string.hello_how_can_i_help, name),
                faStyle = MainTheme.typography.faSubtitle1,
                enStyle = MainTheme.typography.enSubtitle1,
                style = LocalTextStyle.current.copy(textDirection = TextDirection.ContentOrRtl)
            )

            if (starters != null) {
                Spacer(modifier = Modifier.height(48.dp))
                Text(stringResource(R.string.suggested_starters),
                    modifier = Modifier.fillMaxWidth(),
                    style = MainTheme.typography.faSubtitle1.copy(
                        textDirection = TextDirection.ContentOrRtl
                    )
                )

                starters.forEach {
                    RtlRow(modifier = Modifier.fillMaxWidth()) {
                        // SuggestedTextRow is called with the chunk and 2, and the lambda it
                        // returns is invoked with this row's scope.
                        SuggestedTextRow(it, 2, onClickSuggestedText = onClickSuggestedText)(this)
                    }
                }

                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
