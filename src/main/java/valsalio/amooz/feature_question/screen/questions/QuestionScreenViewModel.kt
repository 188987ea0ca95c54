package valsalio.amooz.feature_question.screen.questions

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common.LocalAudio
import valsalio.amooz.common.R
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.model.ShoppingTypeModel
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.common.navigation.navType.TipNavType
import valsalio.amooz.common.util.recorder.AudioRecorder
import valsalio.amooz.common_domain.EventTracker
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.model.AnswerType
import valsalio.amooz.common_domain.usecase.CanShowVpnWarningUseCase
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase
import valsalio.amooz.common_domain.util.DefaultIOScope
import valsalio.amooz.feature_aichat.component.RecordingStatus
import valsalio.amooz.feature_aichat_domain.usecase.SpeechToTextUseCase
import valsalio.amooz.feature_leitner_domain.usecase.GetLexemesWithLeitnerStateUseCase
import valsalio.amooz.feature_leitner_domain.usecase.SetLexemeStateUseCase
import valsalio.amooz.feature_question.mapper.toQuestionCheckResultModel
import valsalio.amooz.feature_question.mapper.toQuestionChoiceEntity
import valsalio.amooz.feature_question.mapper.toQuestionChoicesEntity
import valsalio.amooz.feature_question.mapper.toStringReplacerModel
import valsalio.amooz.feature_question.mapper.toStudentAnswerBodyModel
import valsalio.amooz.feature_question.mapper.toStylingModel
import valsalio.amooz.feature_question.mapper.toTextInputModeEntity
import valsalio.amooz.feature_question.mapper.toQuestionModel
import valsalio.amooz.feature_question.model.QuestionChoiceModel
import valsalio.amooz.feature_question.model.QuestionCheckResultModel
import valsalio.amooz.feature_question_domain.QuizType
import valsalio.amooz.feature_question_domain.SpeakQuestionResult
import valsalio.amooz.feature_question_domain.model.QuestionEntity
import valsalio.amooz.feature_question_domain.model.QuestionResult
import valsalio.amooz.feature_question_domain.use_case.AddQuizUserExperienceUseCase
import valsalio.amooz.feature_question_domain.use_case.CreateStudentAnswerForAIUseCase
import valsalio.amooz.feature_question_domain.use_case.FindQuestionAnswerTypeUseCase
import valsalio.amooz.feature_question_domain.use_case.QuestionAnswerChecker
import valsalio.amooz.feature_question_domain.use_case.QuestionsUseCases
import valsalio.amooz.feature_shared.component.feedback.ui.state.FeedbackState
import valsalio.amooz.feature_shared.component.sentence.model.SelectableOption
import valsalio.amooz.feature_shared_domain.MediaController
import valsalio.amooz.feature_shared_domain.PlayItem
import valsalio.amooz.feature_shared_domain.SpeechRecognition
import valsalio.amooz.feature_shared_domain.SpeechRecognitionStatus
import valsalio.amooz.feature_shared_domain.VideoController
import valsalio.amooz.feature_shop_domain.usecase.DoIHaveProductUseCase
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserUseCase

/**
 * One question of a session: shows the current question of the quiz, takes the answer in the form
 * its type asks for, checks it with [QuestionAnswerChecker], records the result and moves on to
 * the next question, the review or the session result. The quiz itself (questions, results,
 * progress, XP and score) lives behind [QuestionsUseCases]; QuestionsManagerViewModel loads it.
 */
@HiltViewModel
class QuestionScreenViewModel @Inject constructor(
    internal val questionsUseCases: QuestionsUseCases,
    private val addQuizUserExperienceUseCase: AddQuizUserExperienceUseCase,
    private val doIHaveProductUseCase: DoIHaveProductUseCase,
    private val setAppStateUseCase: SetAppStateUseCase,
    private val getAppStateUseCase: GetAppStateUseCase,
    val mediaController: MediaController,
    val videoController: VideoController,
    private val resourceProvider: ResourceProvider,
    private val utilProvider: UtilProvider,
    private val findQuestionAnswerTypeUseCase: FindQuestionAnswerTypeUseCase,
    private val speakQuestionResult: SpeakQuestionResult,
    private val questionAnswerChecker: QuestionAnswerChecker,
    @Named(SpeechRecognition.NAMED_RECOGNITION_GOOGLE_DIRECT) private val googleDirectSpeechRecognition: SpeechRecognition,
    @Named(SpeechRecognition.NAMED_RECOGNITION_GOOGLE_DIALOG) private val googleDialogSpeechRecognition: SpeechRecognition,
    private val setLexemeStateUseCase: SetLexemeStateUseCase,
    private val getLexemesWithLeitnerStateUseCase: GetLexemesWithLeitnerStateUseCase,
    @DefaultIOScope private val coroutineScope: CoroutineScope,
    private val eventTracker: EventTracker,
    private val canShowVpnWarningUseCase: CanShowVpnWarningUseCase,
    private val getRegisteredUserUseCase: GetRegisteredUserUseCase,
    private val createStudentAnswerForAIUseCase: CreateStudentAnswerForAIUseCase,
    private val speechToTextUseCase: SpeechToTextUseCase,
    private val audioRecorder: AudioRecorder,
) : BaseViewModel() {

    internal val _state = MutableStateFlow(QuestionScreenState())
    val state: StateFlow<QuestionScreenState> = _state.asStateFlow()

    // No replay: an event sent while the screen is not collecting is dropped.
    internal val _uiEvent = MutableSharedFlow<QuestionsEvent>()
    val uiEvent: SharedFlow<QuestionsEvent> = _uiEvent.asSharedFlow()

    // The question as the quiz holds it; the checker and the speech grader read the entity.
    private var questionEntity: QuestionEntity? = null

    // Answers kept apart from the state because the screen does not show them back.
    private var tapOptions: List<SelectableOption> = emptyList()
    private var sentenceWords: List<String> = emptyList()

    private var speechJob: Job? = null
    private var questionStartTime = System.currentTimeMillis()

    init {
        loadQuestion()
    }

    private fun loadQuestion() = Launch {
        val info = questionsUseCases.getQuizInfoUseCase(getViewModelName())
        val entity = questionsUseCases.getThisQuestionsUseCase(getViewModelName())
        questionEntity = entity
        questionStartTime = System.currentTimeMillis()
        val question = entity?.toQuestionModel(findQuestionAnswerTypeUseCase(entity))
        _state.update {
            it.copy(
                lessonId = info.lessonId,
                sessionId = info.sessionId,
                pageTitle = info.sessionTitle,
                isOnboardingExam = info.quizType == QuizType.ONBOARDING_EXAM,
                question = question,
                percentage = questionsUseCases.getQuestionsProgressUseCase(getViewModelName()),
                correctItem = question?.choices?.firstOrNull { choice -> choice.isCorrectChoice },
                correctItems = question?.choices?.filter { choice -> choice.isCorrectChoice }?.toImmutableList(),
                feedback = FeedbackState.DeActiveState(canSkip = question?.skipAble == true),
                canAnswer = true,
            )
        }
        eventQuestion(action = "opened")
    }

    // region answers

    /** The answer is complete enough to be checked, so the check button is enabled. */
    private fun setAnswerReady(ready: Boolean) {
        val canSkip = state.value.question?.skipAble == true
        _state.update {
            it.copy(
                feedback = if (ready) FeedbackState.ActiveState(canSkip = canSkip)
                else FeedbackState.DeActiveState(canSkip = canSkip)
            )
        }
    }

    fun onValueChange(options: List<SelectableOption>) {
        tapOptions = options
        setAnswerReady(options.isNotEmpty())
    }

    fun onWordsUpdate(words: List<String>) {
        sentenceWords = words
        setAnswerReady(words.isNotEmpty())
    }

    fun onItemSelected(choice: QuestionChoiceModel) {
        if (!state.value.canAnswer) return
        _state.update { it.copy(selectedItem = choice) }
        setAnswerReady(true)
    }

    fun onMultiItemSelected(choice: QuestionChoiceModel) {
        if (!state.value.canAnswer) return
        val selected = state.value.selectedItems.orEmpty()
        val updated = if (choice in selected) selected - choice else selected + choice
        _state.update { it.copy(selectedItems = updated.toImmutableList()) }
        setAnswerReady(updated.isNotEmpty())
    }

    fun onTextInputChanged(text: String) {
        _state.update { it.copy(enteredText = text) }
        setAnswerReady(text.isNotBlank())
    }

    fun onNewTextInputSpell(input: List<String>) {
        _state.update { it.copy(userInputSpell = input) }
        setAnswerReady(input.any { it.isNotBlank() })
    }

    fun onNewTextInput(input: ImmutableList<String>) {
        _state.update { it.copy(userInputSentenceWithType = input) }
        setAnswerReady(input.any { it.isNotBlank() })
    }

    fun onMatchSelected(isCorrect: Boolean): Boolean {
        // A wrong pair sounds the wrong-answer tone; the column match itself keeps the pair state.
        if (!isCorrect) playLocal(LocalAudio.WrongAnswer)
        return isCorrect
    }

    /** Every pair of a column match is matched; the question counts as answered correctly. */
    fun onMatchAllItemsSelected(wrongChoicesCount: Int) {
        Launch {
            setResult(QuestionCheckResultModel(accepted = true))
    }
    }

    // endregion

    // region check and continue

    /** Checks the answer held in the state against the question, for its answer type. */
    fun checkResult() {
        Launch {
            val question = state.value.question ?: return@Launch
            val current = state.value
            _state.update { it.copy(feedback = FeedbackState.LoadingState(), canAnswer = false) }
            val styling = question.damagedSentence?.styling
            val phrase = question.damagedSentence?.content
            val result = questionAnswerChecker(
                answerType = question.answerType,
                choices = question.choices?.toQuestionChoicesEntity(),
                questionPhrase = phrase,
                acceptableAnswers = question.acceptableAnswers,
                userInputText = current.enteredText,
                selectedItem = current.selectedItem?.toQuestionChoiceEntity(),
                selectedItems = current.selectedItems?.toQuestionChoicesEntity(),
                correctItems = current.correctItems?.toQuestionChoicesEntity(),
                completeSentenceWithTypeQuestion = styling.toTextInputModeEntity(),
                completeSentenceSpellQuestion = styling.toTextInputModeEntity(phrase),
                userInputSentenceWithType = current.userInputSentenceWithType,
                userInputSentenceWithOptions = sentenceWords,
                stringReplacerList = styling?.toStringReplacerModel(tapOptions),
                userInputSentenceTap = tapOptions.map { it.text },
                inputLenForSpell = current.userInputSpell.size,
                userInputSpell = current.userInputSpell,
            ).toQuestionCheckResultModel()
            setResult(result)
    }
    }

    /** Records the result in the quiz and shows the correct or wrong feedback. */
    private suspend fun setResult(result: QuestionCheckResultModel) {
        val question = state.value.question ?: return
        if (result.accepted) {
            saveCheckResult(viewModelScopeTag)
            playLocal(LocalAudio.CorrectAnswer)
        } else {
            questionsUseCases.setCurrentQuestionsResultUseCase(
                QuestionResult.UnSuccess.WrongAnswer(result.userAnswer.orEmpty()),
                getViewModelName()
            )
            playLocal(LocalAudio.WrongAnswer)
        }
        val studentAnswer = getRegisteredUserUseCase(getViewModelName()).successfulDataOrNull()?.let { user ->
            createStudentAnswerForAIUseCase(
                studentId = user.id,
                questionId = question.id,
                questionType = questionEntity?.type ?: return@let null,
                choices = questionEntity?.choices,
                userAnswer = result.userAnswer,
                selectedItem = state.value.selectedItem?.toQuestionChoiceEntity(),
                selectedItems = state.value.selectedItems?.toQuestionChoicesEntity(),
                answerCorrectness = result.accepted,
            )?.toStudentAnswerBodyModel()
        }
        _state.update {
            it.copy(
                canAnswer = false,
                isQuestionFinished = true,
                reportUserAnswer = result.userAnswer,
                reportUserRawAnswer = result.userRawAnswer,
                studentAnswerForAI = studentAnswer,
                feedback = if (result.accepted) FeedbackState.CorrectState(
                    answer = result.correctAnswer,
                    answerTranslation = question.meaning,
                    answerTextStyles = result.answerTextStyles.orEmpty(),
                ) else FeedbackState.ErrorState(
                    answer = result.correctAnswer,
                    answerTranslation = question.meaning,
                    answerTextStyles = result.answerTextStyles.orEmpty(),
                ),
            )
        }
        eventQuestion(action = if (result.accepted) "correct" else "wrong")
    }

    /** After a correct answer: the next question, the review of wrong ones or the result. */
    fun onContinue() {
        Launch {
            saveOnContinueProgress(viewModelScopeTag)
            if (fetchNextQuestion(viewModelScopeTag)) {
                if (questionsUseCases.isReviewQuestionsBeginUseCase(getViewModelName())) {
                    _uiEvent.emit(QuestionsEvent.ContinueToReviewQuestions)
                } else {
                    _uiEvent.emit(QuestionsEvent.ContinueToNextQuestion)
                }
            } else {
                finishQuiz()
            }
    }
    }

    /** After a wrong answer the quiz goes on the same way; the quiz decides whether it repeats. */
    fun onError() {
        onContinue()
    }

    /** After the can't-speak or can't-listen warning the question is left as skipped. */
    fun onWarning() {
        onSkip()
    }

    fun onSkip() {
        Launch {
            saveSkipResult(viewModelScopeTag)
            eventQuestion(action = "skipped")
            onContinue()
    }
    }

    private suspend fun finishQuiz() {
        val tag = getViewModelName()
        val info = questionsUseCases.getQuizInfoUseCase(tag)
        if (info.quizType == QuizType.ONBOARDING_EXAM) {
            _uiEvent.emit(QuestionsEvent.ContinueToNextOnboarding)
            return
        }
        val isOpenerExam = questionsUseCases.isQuestionsOpenerExamCase(tag)
        val isOpenerExamSuccessful = questionsUseCases.isQuestionsOpenerExamSuccessfulCase(tag)
        addQuizUserExperienceUseCase(passed = !isOpenerExam || isOpenerExamSuccessful, trackTag = tag)
        _uiEvent.emit(
            QuestionsEvent.ContinueToQuestionResult(
                xp = questionsUseCases.getQuestionsXpUseCase(tag),
                score = questionsUseCases.getQuestionsScoreUseCase(tag),
                isBoost = questionsUseCases.isQuestionsBoostXpCase(tag),
                xpLimitation = questionsUseCases.isLimitedXpUseCase(tag),
                isOpenerExam = isOpenerExam,
                isOpenerExamSuccessful = isOpenerExamSuccessful,
            )
        )
    }

    // endregion

    // region dialogs and exit

    fun showExitDialog(show: Boolean) {
        _state.update {
            if (it.isOnboardingExam) it.copy(showBackOnboardingDialog = show, showExitDialog = false)
            else it.copy(showExitDialog = show, showBackOnboardingDialog = false)
        }
    }

    fun onExitExam() {
        Launch {
            mediaController.stop()
            questionsUseCases.disposeQuestionsUseCase(getViewModelName())
            eventQuestion(action = "quit")
            _uiEvent.emit(QuestionsEvent.ContinueToHome)
    }
    }

    fun manageCantSpeakOrListenDialog(show: Boolean) {
        _state.update { it.copy(showCantSpeakOrListenDialog = show) }
    }

    fun onDismissCantSpeakOrListenDialog() {
        _state.update { it.copy(showCantSpeakOrListenDialog = false) }
    }

    fun onCantTalk() = showWarning(
        title = resourceProvider.getString(R.string.question_mic_turned_off_description),
        icon = R.drawable.ic_mic_off_black_24dp,
    )

    fun onCantListen() = showWarning(
        title = resourceProvider.getString(R.string.question_listen_tap_speaker_turned_off),
        icon = R.drawable.ic_volume_off_black_24dp,
    )

    private fun showWarning(title: String, icon: Int) {
        _state.update {
            it.copy(
                canAnswer = false,
                feedback = FeedbackState.WarningState(
                    title = title,
                    resId = icon,
                    answer = it.question?.acceptableAnswers?.firstOrNull(),
                ),
            )
        }
    }

    fun openPermissionDialog() = _state.update { it.copy(openPermissionDialog = true) }

    fun closePermissionDialog() = _state.update { it.copy(openPermissionDialog = false) }

    fun permissionNotGranted() = _state.update { it.copy(speechRecognitionListening = false) }

    fun onOpenAppSettings() = closePermissionDialog()

    fun onKeyBoardStateChanged(isOpen: Boolean) {
        // The keyboard only changes the layout; nothing in the answer depends on it.
    }

    fun onScreenOnTop(onTop: Boolean) {
        _state.update { it.copy(isScreenOnTop = onTop) }
        if (!onTop) stopListening()
    }

    // endregion

    // region media

    fun playItemSound(option: SelectableOption) {
        val audio = state.value.question?.choices?.firstOrNull { it.text == option.text }?.audio ?: return
        mediaController.playAudio(PlayItem(url = audio))
    }

    fun onVoicePlayerClicked() = playQuestionAudio(slow = false)

    fun onSlowVoicePlayerClicked() = playQuestionAudio(slow = true)

    private fun playQuestionAudio(slow: Boolean) {
        val resource = state.value.question?.resource ?: return
        val item = if (slow) resource.slowAudio ?: resource.mainMedia else resource.mainMedia
        item?.let { mediaController.playAudio(it) }
    }

    fun onPlayMatchItemAudio(audio: String) {
        _state.update { it.copy(matchPlayingItem = audio) }
        mediaController.playAudio(PlayItem(url = audio))
    }

    private fun playLocal(audio: LocalAudio) {
        mediaController.playAudio(PlayItem(url = audio.uri, localUri = true))
    }

    // endregion

    // region speaking

    /** Listens once and grades what was heard against the acceptable answers. */
    fun onSpeakTried() {
        val entity = questionEntity ?: return
        val transcript = entity.damaged_sentence ?: return
        speechJob?.cancel()
        speechJob = Launch {
            val recognition = if (state.value.speechService == QuestionScreenState.SpeechService.google)
                googleDirectSpeechRecognition else googleDialogSpeechRecognition
            _state.update { it.copy(speechRecognitionListening = true) }
            recognition.start(extraPrompt = transcript.content, trackTag = getViewModelName()).collect { status ->
                when (status) {
                    is SpeechRecognitionStatus.Result -> {
                        _state.update { it.copy(speechRecognitionListening = false) }
                        gradeSpeech(status.result.orEmpty(), entity)
                    }
                    is SpeechRecognitionStatus.Error -> _state.update {
                        it.copy(
                            speechRecognitionListening = false,
                            speakResultState = QuestionScreenState.SpeakResultState.ERROR_SERVICE
                        )
                    }
                    SpeechRecognitionStatus.Stopped -> _state.update { it.copy(speechRecognitionListening = false) }
                    else -> Unit
                }
            }
        }
    }

    private suspend fun gradeSpeech(detected: String, entity: QuestionEntity) {
        val transcript = entity.damaged_sentence ?: return
        val (accepted, styles) = speakQuestionResult.getDetectedTextStyles(
            detected = detected,
            endOfSpeech = true,
            acceptableAnswers = entity.acceptable_answers.orEmpty(),
            questionTranscript = transcript,
            questionSentences = entity.sentence.orEmpty(),
        )
        _state.update {
            it.copy(
                speakHighlightTextStyles = styles.toStylingModel(),
                speakResultState = if (accepted) QuestionScreenState.SpeakResultState.CORRECT
                else QuestionScreenState.SpeakResultState.ERROR_UNCLEAR_SOUND,
            )
        }
        if (accepted) setResult(QuestionCheckResultModel(accepted = true, userAnswer = detected))
    }

    private fun stopListening() {
        speechJob?.cancel()
        googleDirectSpeechRecognition.stop(getViewModelName())
        _state.update { it.copy(speechRecognitionListening = false) }
    }

    fun onRecordingStatusChanged(status: RecordingStatus) {
        _state.update { it.copy(recordingStatus = status) }
    }

    // endregion

    // region AI, tips, payment and events

    fun onAIButtonClicked() {
        Launch {
            val review = state.value.studentAnswerForAI
            if (review == null) {
                _uiEvent.emit(QuestionsEvent.OpenShopping(ShoppingNavType(type = ShoppingTypeModel.AI)))
                return@Launch
            }
            _uiEvent.emit(
                QuestionsEvent.NavigateToAIResponseReview(
                    valsalio.amooz.common.navigation.navType.AIResponseReviewType(
                        studentAnswer = review,
                        reportUserAnswer = state.value.reportUserAnswer,
                        reportUserRawAnswer = state.value.reportUserRawAnswer,
                    )
                )
            )
    }
    }

    fun onReturnPaymentResult(json: String) = Launch {
        handleReturnPaymentResult(this, json)
    }

    fun getTipData(tipId: Int?): TipNavType {
        val info = questionsUseCases.getQuizInfoUseCase(getViewModelName())
        return TipNavType(
            tipId = tipId ?: -1,
            sessionId = info.sessionId,
            sessionTitle = info.sessionTitle,
            lessonId = info.lessonId,
            parentCourseId = info.parentCourseId,
            parentCourseName = info.parentCourseTitle,
            parentSubCourseId = info.parentSubCourseId,
            parentSubCourseName = info.parentSubCourseTitle,
            isFromLesson = false,
        )
    }

    fun eventQuestionTipOpened() = eventTracker.trackQuestionElementEngagement(
        questionId = state.value.question?.id,
        type = "tip",
    )

    fun eventQuestionResourcePlayed() = eventTracker.trackQuestionElementEngagement(
        questionId = state.value.question?.id,
        type = "resource",
    )

    fun eventQuestionHintClicked(word: String?) {
        val info = questionsUseCases.getQuizInfoUseCase(getViewModelName())
        eventTracker.trackHintView(
            word = word.orEmpty(),
            parentCourseId = info.parentCourseId,
            parentCourseName = info.parentCourseTitle.orEmpty(),
            parentSubCourseId = info.parentSubCourseId,
            parentSubCourseName = info.parentSubCourseTitle.orEmpty(),
        )
    }

    private fun eventQuestion(action: String) {
        val question = state.value.question ?: return
        eventTracker.trackQuestionEngagement(
            questionId = question.id,
            action = action,
            type = question.type.name.lowercase(),
            state = question.answerType.name.lowercase(),
            parentSessionId = state.value.sessionId,
            parentSessionName = state.value.pageTitle.orEmpty(),
        )
    }

    // endregion

    // The helpers beside this class take a scope only for its track tag.
    private val viewModelScopeTag: CoroutineScope get() = coroutineScope

    override fun onCleared() {
        super.onCleared()
        speechJob?.cancel()
        mediaController.clearListeners()
    }
}
