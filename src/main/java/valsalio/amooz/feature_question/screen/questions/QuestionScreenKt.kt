/*
 * Renders one quiz question screen in Jetpack Compose. It shows a progress header, the prompt, the
 * question's media resource, an answer widget picked from the question's type and answer type, and
 * a bottom feedback sheet whose button calls a different callback for each FeedbackState. All data
 * arrives in QuestionScreenState and every user action leaves through a callback. The screen
 * itself keeps only layout measurements, a toast holder and the scroll state. One-off events from
 * the SharedFlow are handled by QuestionsScreenEventCollector for as long as the session id stays
 * the same, and state flags open the exit, onboarding-exit, can't-speak/listen and permission
 * dialogs.
 */
package valsalio.amooz.feature_question.screen.questions

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.SharedFlow
import valsalio.amooz.common.component.CustomAlertDialog
import valsalio.amooz.common.component.PermissionDialog
import valsalio.amooz.common.component.ProgressiveHeader
import valsalio.amooz.common.component.SingleSelectList
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.LocalSnackBarProvider
import valsalio.amooz.common.compose.isOnTop
import valsalio.amooz.common.extension.pxToDp
import valsalio.amooz.common.extension.scrollForKeyboardSafeArea
import valsalio.amooz.common.extension.windowSafesPadding
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.navigation.navType.AIResponseReviewType
import valsalio.amooz.common.navigation.navType.SessionResultNavType
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.KeyboardState
import valsalio.amooz.common.util.compose.keyboardAsState
import valsalio.amooz.common.util.function.Permission
import valsalio.amooz.common.util.function.checkAndRequestPermission
import valsalio.amooz.common_domain.extension.isAny
import valsalio.amooz.common_domain.extension.isTextRTL
import valsalio.amooz.common_domain.model.AnswerType
import valsalio.amooz.feature_aichat.component.ChatInput
import valsalio.amooz.feature_aichat.component.ChatInputState
import valsalio.amooz.feature_aichat.component.RecordingStatus
import valsalio.amooz.feature_question.component.QuestionResource
import valsalio.amooz.feature_question.component.TextField
import valsalio.amooz.feature_question.mapper.maxFontSize
import valsalio.amooz.feature_question.mapper.maxLineSpacing
import valsalio.amooz.feature_question.mapper.toColumnMatchModel
import valsalio.amooz.feature_question.mapper.toSelectableText
import valsalio.amooz.feature_question.mapper.toStyleableTextInputMode
import valsalio.amooz.feature_question.mapper.toStyleableTextInputModeSpell
import valsalio.amooz.feature_question.mapper.toStyleableTextList
import valsalio.amooz.feature_question.model.QuestionChoiceModel
import valsalio.amooz.feature_question.model.QuestionLimitationModel
import valsalio.amooz.feature_question.model.QuestionModel
import valsalio.amooz.feature_question.model.QuestionTypeModel
import valsalio.amooz.feature_question.model.QuestionUiSpecsModel
import valsalio.amooz.feature_shared.HintScaffold
import valsalio.amooz.feature_shared.component.CantListenButton
import valsalio.amooz.feature_shared.component.CantSpeakButton
import valsalio.amooz.feature_shared.component.column_match.ui.ColumnMatch
import valsalio.amooz.feature_shared.component.column_match.ui.rememberColumnMatchState
import valsalio.amooz.feature_shared.component.feedback.ui.component.FeedbackSheet
import valsalio.amooz.feature_shared.component.feedback.ui.state.FeedbackState
import valsalio.amooz.feature_shared.component.sentence.model.SelectableOption
import valsalio.amooz.feature_shared.component.sentence.ui.CompleteSentenceSpell
import valsalio.amooz.feature_shared.component.sentence.ui.CompleteSentenceTapHint
import valsalio.amooz.feature_shared.component.sentence.ui.EditableSentenceHint
import valsalio.amooz.feature_shared.component.sentence.ui.MultiCorrectOption
import valsalio.amooz.feature_shared.component.sentence.ui.SentenceBuilder
import valsalio.amooz.feature_shared.component.speech_recognizer.ui.SpeakButton
import valsalio.amooz.feature_shared.mapper.toClickableOffsets
import valsalio.amooz.feature_shared_domain.MediaController
import valsalio.amooz.feature_shared_domain.VideoController

/**
 * The screen does not change its own question state: it reads QuestionScreenState and reports each
 * interaction through a callback, and the caller's change comes back as a new state on the next
 * recomposition. The local measurements, toast holder and scroll state are the only exception.
 */
@Composable
fun QuestionsScreen(
    state: QuestionScreenState,
    uiEvent: SharedFlow<QuestionsEvent>,
    onValueChange: (List<SelectableOption>) -> Unit,
    onResult: () -> Unit,
    onContinue: () -> Unit,
    onError: () -> Unit,
    onExit: () -> Unit,
    onExitExam: () -> Unit,
    onBackToOnboarding: () -> Unit,
    manageExitDialog: (Boolean) -> Unit,
    manageCantSpeakOrListenDialog: (Boolean) -> Unit,
    onDismissCantSpeakOrListenDialog: () -> Unit,
    playItemSound: (SelectableOption) -> Unit,
    mediaController: MediaController,
    videoController: VideoController,
    onVoicePlayerClicked: () -> Unit,
    onSlowVoicePlayerClicked: () -> Unit,
    eventResourcePlayed: () -> Unit,
    onLeadingClick: (Int) -> Unit,
    onPlayMatchItemAudio: (String) -> Unit,
    onAllItemsSelected: (Int) -> Unit,
    onMatchSelected: (Boolean) -> Boolean,
    onItemSelected: (QuestionChoiceModel) -> Unit,
    onMultiItemSelected: (QuestionChoiceModel) -> Unit,
    onWordsUpdate: (List<String>) -> Unit,
    onWarning: () -> Unit,
    onCantTalk: () -> Unit,
    onCantListen: () -> Unit,
    onSkip: () -> Unit,
    onAIButtonClicked: () -> Unit,
    onOpenAppSettings: () -> Unit,
    onContinueQuestion: () -> Unit,
    onContinueOnboarding: () -> Unit,
    onContinueResult: (SessionResultNavType) -> Unit,
    onContinueReviewQuestions: () -> Unit,
    permissionNotGranted: () -> Unit,
    openPermissionDialog: () -> Unit,
    closePermissionDialog: () -> Unit,
    onSpeakTried: () -> Unit,
    onRecordingStatusChanged: (RecordingStatus) -> Unit,
    onTextInputChanged: (String) -> Unit,
    onNewTextInputSpell: (List<String>) -> Unit,
    onNewTextInput: (ImmutableList<String>) -> Unit,
    onKeyBoardStateChanged: (Boolean) -> Unit,
    onScreenOnTop: (Boolean) -> Unit,
    onHintClicked: (question: String?) -> Unit,
    onOpenShopping: (ShoppingNavType)->Unit,
    onNavigateToUnSafeDirectPurchase: () -> Unit,
    onNavigateToAIResponseReview: (AIResponseReviewType) -> Unit,
    onReport: (ReportModel) -> Unit,
) {
    // The context is used by the permission launcher's toast, by checkAndRequestPermission for the
    // speak buttons, and by the event collector.
    val context = LocalContext.current
    val snackBarHost = LocalSnackBarProvider.current
    // The Toast holder is remembered so it lasts across recompositions, and it is passed to the
    // event collector as a MutableState so the collector reads and writes the same slot each time.
    val toast = remember { mutableStateOf<Toast?>(null) }
    // The permission text is resolved here during composition because stringResource is composable
    // and cannot be called from the launcher's result callback below.
    val permissionText = stringResource(valsalio.amooz.common.R.string.question_speak_set_permission)
    // This is the last measured height of the feedback sheet in pixels, starting at 80 until the
    // first measurement. The bottom spacers and the bottom padding of the can't buttons use it so
    // content is not hidden behind the sheet.
    var feedbackSheetHeight by remember { mutableIntStateOf(80) }
    // This is the measured height in pixels of the can't speak/listen button, starting at 48. It
    // sets the bottom spacer for skippable speaking or listening questions and is passed to
    // scrollForKeyboardSafeArea.
    var cantButtonHeight by remember { mutableIntStateOf(48) }
    // A back press opens the exit dialog instead of leaving the screen. The handler is disabled
    // while the exit dialog or the can't dialog is showing, so back presses are not captured here
    // then.
    BackHandler(
        enabled = !state.showExitDialog && !state.showCantSpeakOrListenDialog,
        onBack = { manageExitDialog(true) })
    // Keyed on the session, so the collector sees the loaded lesson and session ids it puts in the
    // result navigation.
    LaunchedEffect(state.sessionId) {
        // collect suspends for as long as the effect runs. The collector is built once per effect
        // start, so the state it holds is the snapshot from the recomposition where sessionId last
        // changed, not later states.
        uiEvent.collect(
            QuestionsScreenEventCollector(
                onContinueQuestion = onContinueQuestion,
                onContinueResult = onContinueResult,
                state = state,
                onOpenShopping = onOpenShopping,
                onContinueOnboarding = onContinueOnboarding,
                onExit = onExit,
                onContinueReviewQuestions = onContinueReviewQuestions,
                localSnackBar = snackBarHost,
                toast = toast,
                context = context,
                onNavigateToAIResponseReview = onNavigateToAIResponseReview,
                onNavigateToUnSafeDirectPurchase = onNavigateToUnSafeDirectPurchase,
            )
        )
    }

    // This reports to the caller each time the lifecycle owner's on-top status changes.
    LocalLifecycleOwner.current.isOnTop { onScreenOnTop(it) }
    //permission launcher
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(), onResult = { isGranted ->
            if (!isGranted) {
                // A denial shows a short toast with the permission text and then tells the caller.
                // A grant does nothing here, because the actions that follow a grant are passed to
                // checkAndRequestPermission at each call site.
                Toast.makeText(context, permissionText, Toast.LENGTH_SHORT).show()
                permissionNotGranted()
            }
        })
    // The shake detector comes from a composition local, so it is shared with whatever else
    // provides or reads it.
    val shakeDetector = LocalShakeDetectorProvider.current
    // This call runs on every recomposition. The handler it sets therefore reports the question id
    // from the latest composition, tagged "question".
    shakeDetector.setDataShakeDetected { report ->
        report(ReportModel(state.question?.id, "question"))
    }

    // One scroll state is shared by the Column's verticalScroll, the keyboard safe-area modifier
    // and HintScaffold, so all three see the same scroll position.
    val scrollState = rememberScrollState()
    // Copying the question into a local val allows smart casts. After a check such as
    // question?.type == QuestionTypeModel.MATCH succeeds, question is known to be non-null, so
    // question.pairs and question.choices can be used without further null checks.
    val question = state.question
    HintScaffold(
        modifier = Modifier
            .background(MainTheme.colors.whiteFlexible)
            .windowSafesPadding()
            .sentryTag("screen_questions"),
        topBar = {
            ProgressiveHeader(
                text = state.pageTitle ?: "",
                progress = state.percentage,
                actionIcon = if (state.isOnboardingExam) painterResource(valsalio.amooz.common.R.drawable.ic_arrow_back_black_24dp) else painterResource(
                    valsalio.amooz.common.R.drawable.ic_close_black_24dp,
                ),
                // the leading action opens the related tip only when the question has one
                onLeadingClick = if (state.question?.relatedTip != null) {
                    { onLeadingClick(state.question!!.relatedTip!!) }
                } else null,
                onActionClick = { manageExitDialog(true) },
            )
        },
        backgroundColor = MainTheme.colors.questionBackground,
        controller = mediaController,
        videoController = videoController,
        onHintClicked = onHintClicked,
        scrollState = scrollState,
        bottomBar = {
            val explanation = question?.explanation?.styling.toStyleableTextList()
            val isContainFeedBack =
                state.feedback is FeedbackState.DeActiveState || state.feedback is FeedbackState.ActiveState
            val showAiButton = shouldShowAiButton(question, state.isOnboardingExam)
            FeedbackSheet(
                modifier = Modifier
                    .onSizeChanged {
                        // The height is recorded only in the Active and DeActive states. In the
                        // Error, Correct, Warning and Loading states the spacer keeps the last
                        // recorded value. For example, if the sheet measured 240 px while Active
                        // and then grows when Error is shown, the spacers still use 240 px.
                        if (state.feedback is FeedbackState.DeActiveState || state.feedback is FeedbackState.ActiveState) {
                            feedbackSheetHeight = it.height
                        }
                    },
                state = state.feedback.let {
                    // Only Error and Correct get the AI button; Warning never shows it.
                    when (it) {
                        is FeedbackState.ErrorState -> it.copy(showAiButton = showAiButton)
                        is FeedbackState.CorrectState -> it.copy(showAiButton = showAiButton)
                        else -> it
                    }
                },
                onDismiss = {
                    onReport(
                        ReportModel(
                            question?.id,
                            "question",
                            true,
                            state.reportUserAnswer,
                            state.reportUserRawAnswer
                        )
                    )
                },
                onSecondary = onSkip,
                onTertiary = onAIButtonClicked,
                onButtonClicked = {
                    when (state.feedback) {
                        is FeedbackState.WarningState -> {
                            // The sheet's main button routes by state: Warning calls onWarning,
                            // Active calls onResult, Error calls onError and Correct calls
                            // onContinue. DeActive and Loading ignore the press.
                            onWarning()
                        }

                        is FeedbackState.ActiveState -> {
                            onResult()
                        }

                        is FeedbackState.ErrorState -> {
                            onError()
                        }

                        is FeedbackState.CorrectState -> {
                            onContinue()
                        }

                        is FeedbackState.DeActiveState, is FeedbackState.LoadingState -> {}
                    }
                },
            )
        }) {
        /**
         * show ExitDialog
         */
        if (state.showExitDialog) {
            // Confirming closes the dialog through manageExitDialog(false) before onExitExam runs.
            // Dismissing only closes it.
            CustomAlertDialog(
                title = stringResource(valsalio.amooz.common.R.string.exitQuiz),
                description = stringResource(valsalio.amooz.common.R.string.exitQuizDescription),
                confirmText = stringResource(
                    valsalio.amooz.common.R.string.exitQuiz
                ),
                dismissText = stringResource(
                    valsalio.amooz.common.R.string.back
                ),
                confirmColor = MainTheme.colors.error,
                onConfirm = {
                    manageExitDialog(false)
                    onExitExam()
                },
                onDismiss = { manageExitDialog(false) })
        }
        /**
         * show BackOnboardingDialog
         */
        if (state.showBackOnboardingDialog) {
            // Confirming closes the dialog through manageExitDialog(false) and then returns to
            // onboarding. Dismissing uses the same close callback and stays in the exam.
            CustomAlertDialog(
                title = stringResource(valsalio.amooz.common.R.string.exitOnboardingQuiz),
                description = stringResource(valsalio.amooz.common.R.string.exitONboardingQuizDescription),
                confirmText = stringResource(
                    valsalio.amooz.common.R.string.exitQuiz
                ),
                dismissText = stringResource(
                    valsalio.amooz.common.R.string.backToExam
                ),
                confirmColor = MainTheme.colors.error,
                onConfirm = {
                    manageExitDialog(false)
                    onBackToOnboarding()
                },
                onDismiss = { manageExitDialog(false) })
        }

        /**
         * show cantSpeak or Listening Dialog
         */
        if (state.showCantSpeakOrListenDialog) {
            // The title uses the microphone text only when the limitation is SPEAKING. Any other
            // limitation, including null, gets the speaker text, and the confirm branch below
            // splits the same way.
            CustomAlertDialog(
                title = if (question?.limitation == QuestionLimitationModel.SPEAKING) stringResource(
                    valsalio.amooz.common.R.string.question_mic_turned_off_description
                ) else stringResource(valsalio.amooz.common.R.string.speaker_turned_off_description),
                description = stringResource(valsalio.amooz.common.R.string.cant_speak_or_listen_dialog_description),
                confirmText = stringResource(
                    valsalio.amooz.common.R.string.yes
                ),
                dismissText = stringResource(
                    valsalio.amooz.common.R.string.back
                ),
                confirmColor = MainTheme.colors.error,
                onConfirm = {
                    manageCantSpeakOrListenDialog(false)
                    if (question?.limitation == QuestionLimitationModel.SPEAKING) {
                        // A SPEAKING question reports that the user can't talk. Every other case
                        // reports that the user can't listen, matching the title choice above.
                        onCantTalk()
                    } else onCantListen()
                },
                onDismiss = {
                    manageCantSpeakOrListenDialog(false)
                    onDismissCantSpeakOrListenDialog()
                })
        }
        /**
         * show Permission dialog when speaking in exam and don't have permission
         */
        if (state.openPermissionDialog) {
            // Confirming first reports that the permission was not granted and then opens the app
            // settings. Dismissing only closes the dialog through closePermissionDialog.
            PermissionDialog(onDismissDialog = closePermissionDialog, onConfirm = {
                permissionNotGranted()
                onOpenAppSettings()
            })
        }

        // The keyboard state is observed as Compose state, so this composable recomposes when the
        // keyboard opens or closes.
        val keyboardState by keyboardAsState()
        // The effect restarts on every keyboard state change and reports true only for
        // KeyboardState.Open. Every other state is reported as false.
        LaunchedEffect(keyboardState) {
            onKeyBoardStateChanged(keyboardState == KeyboardState.Open)
        }

        // scrollForKeyboardSafeArea is applied before verticalScroll and is given the same scroll
        // state and the can't-button height, so the focused content can be scrolled clear of the
        // keyboard.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .scrollForKeyboardSafeArea(scrollState, cantButtonHeight)
                .verticalScroll(state = scrollState)
        ) {
            // Once the question is finished the column renders nothing. The dialogs, the can't
            // buttons and the feedback sheet outside it are still drawn.
            if (!state.isQuestionFinished) {
                //Prompt
                Text(
                    text = question?.prompt ?: "",
                    modifier = Modifier
                        .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                        .fillMaxWidth(),
                    style = MainTheme.typography.button.copy(
                        color = MainTheme.colors.grey1,
                        fontWeight = FontWeight.Bold,
                        textDirection = TextDirection.ContentOrRtl
                    )
                )
                // This fixed 24 dp gap separates the prompt from the question resource.
                Spacer(Modifier.height(24.dp))

                //QuestionResource
                QuestionResource(
                    question?.resource,
                    state.downloadProgress,
                    question?.uiSpecs ?: QuestionUiSpecsModel.UNKNOWN,
                    question?.sentence,
                    state.speakHighlightTextStyles,
                    true,
                    question?.answerType == AnswerType.SPEAK,
                    onVoicePlayerClicked,
                    onSlowVoicePlayerClicked,
                    eventResourcePlayed,
                )

                //Answer Layout
                if (question?.type == QuestionTypeModel.MATCH) {
                    // MATCH is tested on the question type before any answer type, so a MATCH
                    // question always gets the column match whatever its answerType is. The match
                    // state is built from the question's pairs and wired to the audio, selection
                    // and all-selected callbacks.
                    val columnMatchState = rememberColumnMatchState(
                        question.pairs.toColumnMatchModel(),
                        true,
                        onPlayMatchItemAudio,
                        onMatchSelected,
                        onAllItemsSelected
                    )
                    // The column match's enabled flag comes from state.columnEnabled, while
                    // listening-limited questions pass true for the flag that follows it.
                    ColumnMatch(
                        Modifier.padding(horizontal = 16.dp),
                        columnMatchState,
                        state.columnEnabled,
                        question.limitation == QuestionLimitationModel.LISTENING,
                        playingAudio = state.matchPlayingItem
                    )
                } else if (question?.answerType == AnswerType.MULTIPLE_CHOICE) {
                    // The layout is decided by the first choice only. If that choice has a
                    // non-empty image, the list uses two columns with 16 dp between them.
                    // Otherwise it uses one column with no gap, even if later choices have images.
                    val hasImage = !question.choices?.firstOrNull()?.image.isNullOrEmpty()
                    // Selected and correct items are highlighted only after the feedback becomes
                    // Correct or Error. Before that only the selection is shown.
                    SingleSelectList(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        list = question.choices ?: persistentListOf(),
                        selectedItem = state.selectedItem,
                        correctItem = state.correctItem,
                        showResult = state.feedback is FeedbackState.CorrectState || state.feedback is FeedbackState.ErrorState,
                        onItemSelected = onItemSelected,
                        columns = if (hasImage) 2 else 1,
                        spaceBetween = if (hasImage) 16.dp else 0.dp,
                        content = { item -> SingleSelectListItem(hasImage, state)(this, item) })
                } else if (question?.answerType == AnswerType.MULTI_CORRECT_OPTION) {
                    // The image check again looks only at the first choice. Here it sets only the
                    // horizontal padding, 16 dp with images and 56 dp without, because this widget
                    // always uses two columns.
                    val hasImage = !question.choices?.firstOrNull()?.image.isNullOrEmpty()
                    MultiCorrectOption(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = if (hasImage) 16.dp else 56.dp),
                        options = question.choices ?: persistentListOf(),
                        isEnabled = state.canAnswer,
                        selectedOptions = state.selectedItems,
                        correctOptions = state.correctItems,
                        showResult = state.feedback is FeedbackState.CorrectState || state.feedback is FeedbackState.ErrorState,
                        onItemSelected = onMultiItemSelected,
                        columns = 2,
                        content = { item -> with(MultiCorrectOptionItem(hasImage, state)) { invoke(item) } })
                } else if (question?.answerType == AnswerType.COMPLETE_SENTENCE_TAP) {
                    // This 16 dp gap sits above the tap-to-complete sentence.
                    Spacer(Modifier.height(16.dp))
                    // The damaged sentence text, its styling and its hint offsets come from the
                    // question. The line height is the styling's largest line spacing in sp, or
                    // the theme's body line height when there is none. Taps are limited by
                    // state.canAnswer and the widget shows at most 3 lines.
                    CompleteSentenceTapHint(
                        question.damagedSentence?.content ?: "",
                        Modifier
                            .fillMaxSize()
                            .padding(horizontal = 16.dp),
                        Modifier.fillMaxWidth(),
                        Modifier.fillMaxWidth(),
                        state.resetWords,
                        state.canAnswer,
                        question.damagedSentence?.styling.toStyleableTextInputMode(),
                        question.damagedSentence?.hints.toClickableOffsets(),
                        onValueChange,
                        MainTheme.typography.enBody.copy(
                            textDirection = TextDirection.Content,
                            lineHeight = question.damagedSentence?.styling.maxLineSpacing()?.sp
                                ?: MainTheme.typography.enBody.lineHeight
                        ),
                        options = question.choices.toSelectableText(),
                        showSound = true,
                        onPlayItemSound = playItemSound,
                        maxLines = 3,
                    )
                } else if (question?.answerType == AnswerType.COMPLETE_SENTENCE_OPTIONS) {
                    // options are laid out right-to-left when any option is RTL text
                    val isRtl = question.choices?.firstOrNull { it.text?.isTextRTL() == true } != null
                    // The text style and the layout direction follow the same isRtl flag. The
                    // Persian body style is paired with right-to-left layout, and the English
                    // style with left-to-right. Dragging is allowed only while state.canAnswer is
                    // true.
                    SentenceBuilder(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp),
                        Modifier.padding(horizontal = 16.dp),
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 56.dp),
                        draggable = state.canAnswer,
                        style = if (isRtl) MainTheme.typography.faBody else MainTheme.typography.enBody,
                        options = question.choices.toSelectableText(),
                        layoutDirection = if (isRtl) LayoutDirection.Rtl else LayoutDirection.Ltr,
                        onItemPress = playItemSound,
                        onValueChange = onWordsUpdate,
                    )
                } else if (question?.answerType == AnswerType.SPEAK) {
                    // The speech service in state decides the speaking widget: a single speak
                    // button for google, or a voice-mode chat input for openai.
                    when (state.speechService) {
                        QuestionScreenState.SpeechService.google -> {
                            // Each press of the speak button runs the permission check.
                            // onSpeakTried runs only when the permission is granted, the rationale
                            // case opens the permission dialog, and a denial from the system
                            // prompt reaches the launcher's toast.
                            SpeakButton(
                                Modifier.padding(horizontal = 16.dp),
                                state.speechRecognitionListening,
                                state.canAnswer,
                                {
                                    checkAndRequestPermission(
                                        context,
                                        launcher,
                                        Permission.RecordAudio,
                                        permissionGranted = onSpeakTried,
                                        shouldShowRequestPermissionRationale = openPermissionDialog
                                    )
                                }
                            )
                        }

                        QuestionScreenState.SpeechService.openai -> {
                            // The chat input is shifted up by 54 dp and starts with empty text.
                            // Its text and other action callbacks do nothing, so only recording
                            // status changes have any effect.
                            ChatInput(
                                Modifier.offset(y = (-54).dp),
                                "",
                                state.recordingStatus,
                                state.canAnswer,
                                false,
                                state.speechRecognitionListening,
                                ChatInputState.voice,
                                {},
                                { status ->
                                    if (status == RecordingStatus.recording) {
                                        // Only a move to recording goes through the permission
                                        // check. That check either passes the requested status on
                                        // or resets the status to none, and the rationale case
                                        // opens the permission dialog.
                                        checkAndRequestPermission(
                                            context,
                                            launcher,
                                            Permission.RecordAudio,
                                            { onRecordingStatusChanged(RecordingStatus.none) },
                                            { onRecordingStatusChanged(status) },
                                            openPermissionDialog
                                        )
                                    } else {
                                        // Any status other than recording is forwarded directly
                                        // with no permission check.
                                        onRecordingStatusChanged(status)
                                    }
                                },
                                {},
                                {},
                            )
                        }
                    }
                } else if (question?.answerType == AnswerType.COMPLETE_SENTENCE_SPELL) {
                    // This 8 dp gap sits above the spelling sentence.
                    Spacer(Modifier.height(8.dp))
                    // The font size and line height are taken from the largest values in the
                    // damaged sentence's styling, with theme defaults as fallback. Input is
                    // enabled only in the Active and DeActive states, so it locks once Correct,
                    // Error, Warning or Loading feedback is shown.
                    CompleteSentenceSpell(
                        question.damagedSentence?.content ?: "",
                        state.userInputSpell,
                        Modifier.padding(horizontal = 16.dp),
                        question.damagedSentence?.styling.toStyleableTextInputModeSpell(question.damagedSentence?.content),
                        question.damagedSentence?.hints.toClickableOffsets(),
                        onNewTextInputSpell,
                        MainTheme.typography.enBody.copy(
                            fontSize = question.damagedSentence?.styling.maxFontSize()?.sp
                                ?: MainTheme.typography.enBody.fontSize,
                            textDirection = TextDirection.Content,
                            lineHeight = question.damagedSentence?.styling.maxLineSpacing()?.sp
                                ?: MainTheme.typography.enBody.lineHeight
                        ),
                        enabled = state.feedback is FeedbackState.ActiveState || state.feedback is FeedbackState.DeActiveState,
                    )
                } else if (question?.answerType == AnswerType.COMPLETE_SENTENCE_TYPE) {
                    // The typed-sentence input gets the same styling, hint offsets and enabled
                    // rule as the spelling input, without the font size override. Each change
                    // reports the whole list of typed inputs to onNewTextInput.
                    EditableSentenceHint(
                        question.damagedSentence?.content ?: "",
                        state.userInputSentenceWithType,
                        Modifier.padding(horizontal = 16.dp),
                        question.damagedSentence?.styling.toStyleableTextInputMode(),
                        question.damagedSentence?.hints.toClickableOffsets(),
                        onNewTextInput,
                        MainTheme.typography.enBody.copy(
                            textDirection = TextDirection.Content,
                            lineHeight = question.damagedSentence?.styling.maxLineSpacing()?.sp
                                ?: MainTheme.typography.enBody.lineHeight
                        ),
                        enabled = state.feedback is FeedbackState.ActiveState || state.feedback is FeedbackState.DeActiveState,
                    )
                } else if (question?.answerType == AnswerType.TEXT_INPUT) {
                    // The free-text field has a minimum height of 160 dp and is editable only
                    // while state.canAnswer is true.
                    TextField(
                        state.enteredText,
                        Modifier.defaultMinSize(minHeight = 160.dp),
                        state.canAnswer,
                        onTextInputChanged
                    )
                } else if (question?.answerType == AnswerType.NAME) {
                    // The number of columns equals the number of choices, so all choices sit in
                    // one row. When choices is null, the column count is 0 and the list is empty.
                    // A text field for the entered text follows below.
                    SingleSelectList(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        list = question.choices ?: persistentListOf(),
                        selectedItem = state.selectedItem,
                        correctItem = state.correctItem,
                        showResult = state.feedback is FeedbackState.CorrectState || state.feedback is FeedbackState.ErrorState,
                        onItemSelected = onItemSelected,
                        columns = question.choices?.size ?: 0,
                        spaceBetween = 16.dp,
                        content = `ComposableSingletons$QuestionScreenKt`.`lambda-1`)
                    // This 24 dp gap separates the name choices from the text field.
                    Spacer(Modifier.height(24.dp))
                    TextField(
                        state.enteredText,
                        enabled = state.canAnswer,
                        onValueChange = onTextInputChanged
                    )
                }

                // leave room for the cant button or the feedback sheet below the content
                if (question?.limitation.isAny(
                        QuestionLimitationModel.SPEAKING,
                        QuestionLimitationModel.LISTENING
                    )
                ) {
                    // For speaking or listening questions, a skippable one reserves the
                    // can't-button height and any other reserves the feedback sheet height. For
                    // example, a skippable speaking question with a 48 px button reserves 48 px,
                    // converted to dp.
                    Spacer(
                        Modifier.height(
                            (if (question?.skipAble == true) cantButtonHeight else feedbackSheetHeight).pxToDp()
                        )
                    )
                } else {
                    // Every other limitation, including none, reserves the last recorded feedback
                    // sheet height.
                    Spacer(Modifier.height(feedbackSheetHeight.pxToDp()))
                }
                // This fixed 24 dp bottom margin is added after the reserved space.
                Spacer(Modifier.height(24.dp))
            }
        }

        // The can't buttons are drawn outside the scrolling column and aligned to the bottom end,
        // so they stay in place while the content scrolls. Because limitation holds a single
        // value, at most one of the two buttons is shown.
        if (question != null && question.skipAble) {
            if (question.limitation == QuestionLimitationModel.SPEAKING) {
                // The button reports its own height to cantButtonHeight for the spacer above. Its
                // bottom padding equals the feedback sheet height, so it sits just above the
                // sheet. Tapping it opens the can't speak/listen dialog.
                CantSpeakButton(
                    Modifier
                        .onSizeChanged { cantButtonHeight = it.height }
                        .align(Alignment.BottomEnd)
                        .padding(end = 16.dp, bottom = feedbackSheetHeight.pxToDp()),
                    { manageCantSpeakOrListenDialog(true) }
                )
            }
            // The listening button follows the same measurement, placement and dialog flow as the
            // speaking button.
            if (question.limitation == QuestionLimitationModel.LISTENING) {
                CantListenButton(
                    Modifier
                        .onSizeChanged { cantButtonHeight = it.height }
                        .align(Alignment.BottomEnd)
                        .padding(end = 16.dp, bottom = feedbackSheetHeight.pxToDp()),
                    { manageCantSpeakOrListenDialog(true) }
                )
            }
        }
    }
}

// The AI button is shown for compose and multiple-choice questions, outside the onboarding exam,
// unless the answer is a single choice or a name.
fun shouldShowAiButton(question: QuestionModel?, isOnboardingExam: Boolean): Boolean {
    // A null question or the onboarding exam always hides the button.
    if (question == null || isOnboardingExam) {
        return false
    }
    // For example, a COMPOSE question with answer type SPEAK returns true, a MULTIPLE_CHOICE
    // question with SINGLE_CHOICE returns false, and a MATCH question returns false whatever its
    // answer type is.
    val isSupportedType = question.type == QuestionTypeModel.COMPOSE ||
        question.type == QuestionTypeModel.MULTIPLE_CHOICE
    val isChoiceAnswer = question.answerType == AnswerType.SINGLE_CHOICE ||
        question.answerType == AnswerType.NAME
    return isSupportedType && !isChoiceAnswer
}
