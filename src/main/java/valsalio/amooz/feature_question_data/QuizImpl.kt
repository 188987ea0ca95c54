/*
 * Runs one quiz session in memory and keeps a copy of it in app state so the session can be
 * resumed. A new quiz from setQuestions and a restored one from reloadQuestionsLastState both go
 * through setQuestionsData. That method rebuilds the question list and counters, stores the
 * question ids and selects the first question. After that, the caller reports each answer with
 * setCurrentQuestionResult and moves on with nextQuestion. The results update the answered,
 * skipped and wrong flags, the progress, the score and the XP. Each nextQuestion call starts a
 * save job that waits for the previous one, so stored snapshots are written or removed in call
 * order.
 */
package valsalio.amooz.feature_question_data

import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase
import valsalio.amooz.common_domain.usecase.RemoveAppStateUseCase
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase
import valsalio.amooz.common_domain.util.DefaultIOScope
import valsalio.amooz.feature_question_data.model.QuestionManagerModel
import valsalio.amooz.feature_question_data.model.QuestionManagerShadowModel
import valsalio.amooz.feature_question_data.model.QuizReloadData
import valsalio.amooz.feature_question_data.model.toQuestionManagerModel
import valsalio.amooz.feature_question_data.model.toQuestionManagerShadowModel
import valsalio.amooz.feature_question_domain.Quiz
import valsalio.amooz.feature_question_domain.QuizType
import valsalio.amooz.feature_question_domain.model.OnboardingQuestionResultEntity
import valsalio.amooz.feature_question_domain.model.OnboardingResultEntity
import valsalio.amooz.feature_question_domain.model.QuestionEntity
import valsalio.amooz.feature_question_domain.model.QuestionResult
import valsalio.amooz.feature_question_domain.model.QuizInfoEntity
import valsalio.amooz.feature_question_domain.model.VocabExaminationStageEntity
import valsalio.amooz.feature_shared_domain.model.XpLimitation
import valsalio.amooz.log.LogType
import valsalio.amooz.log.log

/**
 * All quiz state lives in these mutable fields, and nothing here synchronizes them. Only the
 * persistence work runs on the injected IO scope, and it works from a snapshot taken on the
 * calling thread.
 */
@Singleton
class QuizImpl @Inject constructor(
    private val setAppStateUseCase: SetAppStateUseCase,
    private val getAppStateUseCase: GetAppStateUseCase,
    private val removeAppStateUseCase: RemoveAppStateUseCase,
    @DefaultIOScope private val coroutineScope: CoroutineScope
) : Quiz {
    private var sessionTitle: String? = null
    private var currentQuestion: QuestionManagerModel? = null
    /**
     * Stays -1 until setQuestionsData assigns it. resetQuestions does not clear it.
     */
    private var lessonId = -1
    private var sessionId = 0
    private var parentCourseId: Int? = null
    private var parentCourseName: String? = null
    private var parentSubCourseId: Int? = null
    private var parentSubCourseName: String? = null
    private var questions = mutableListOf<QuestionManagerModel>()
    private var quizType = QuizType.NORMAL_EXAM
    /**
     * One single-entry map is appended per reported result, keyed by question id, or 0 when the
     * question entity is missing. A question answered wrong twice and then right therefore has
     * three entries.
     */
    private var questionResults = mutableListOf<Map<Int, QuestionResult>>()
    private var xpLimitation = XpLimitation.FULL_XP
    private var reviewQuestions = true
    /**
     * Progress and score are percentages from 0 to 100. questionsXp is a running sum of fractional
     * per-question XP.
     */
    private var questionsProgress = 0f
    private var questionsXp = 0f
    private var questionsScore = 0f
    private var doubleXp = false
    private var isMinXpEquals_10 = false
    private var onboardingResultEntity: OnboardingResultEntity? = null
    private var vocabExaminationStages: List<VocabExaminationStageEntity>? = null
    private var maxExamStages: Int? = null
    private var numberOfQuestionsForEachStage: Int? = null
    private var isOpenerExamSuccessful = true
    private var lexemeIds: List<Int>? = null
    /**
     * The most recently launched save or clear job. Each new job joins this one first.
     */
    private var saveJob: Job? = null

    private companion object {
        const val QUIZ_LAST_IDS = "QUIZ_LAST_IDS"
        const val QUIZ_LAST_RESULT_DATA = "QUIZ_LAST_RESULT_DATA"
    }

    private val skippedCount get() = questions.count { it.skipped }
    private val answeredCount get() = questions.count { it.answered }
    private val wrongQuestionsCount get() = questions.count { it.wrongCount > 0 }
    /**
     * Counts questions solved without any wrong attempt and without being skipped.
     */
    private val firstTimeCorrectCount
        get() = questions.count {
            it.wrongCount == 0 && !it.skipped && it.answered
        }
    /**
     * A question may be attempted wrongly this many times before nextQuestion stops offering it: 3
     * in a normal exam and 1 in every other type.
     */
    private val allowedMistakesCount
        get() = if (quizType == QuizType.NORMAL_EXAM) 3 else 1

    override suspend fun setQuestions(
        list: List<QuestionEntity>,
        lessonId: Int,
        sessionId: Int,
        doubleXp: Boolean,
        xpLimitation: XpLimitation,
        isMinXpEquals_10: Boolean,
        sessionTitle: String?,
        parentCourseId: Int?,
        parentCourseName: String?,
        parentSubCourseId: Int?,
        parentSubCourseName: String?,
        quizType: QuizType,
        onboardingVocabExaminationStages: List<VocabExaminationStageEntity>?,
        onboardingMaxExamStages: Int?,
        onboardingNumberOfQuestionsForEachStage: Int?,
        onboardingPreStagesResult: OnboardingResultEntity?,
        lexemeIds: List<Int>?,
        trackTag: String

    ): Boolean {
        // Starts a fresh session. Each question becomes a shadow entry that carries only its id,
        // with zero progress, XP and score. currentQuestion and questionResults are null, so
        // setQuestionsData builds empty result state and picks the first question itself.
        return setQuestionsData(
            list,
            QuizReloadData(
                lessonId = lessonId,
                sessionId = sessionId,
                parentCourseId = parentCourseId,
                parentCourseName = parentCourseName,
                parentSubCourseId = parentSubCourseId,
                parentSubCourseName = parentSubCourseName,
                questions = list.map {
                    QuestionManagerShadowModel(it.id)
                },
                quizType = quizType,
                questionResults = null,
                currentQuestion = null,
                sessionTitle = sessionTitle,
                questionsProgress = 0f,
                questionsXp = 0f,
                doubleXp = doubleXp,
                xpLimitation = xpLimitation.name,
                isMinXpEquals_10 = isMinXpEquals_10,
                reviewQuestions = true,
                isOpenerExamSuccessful = true,
                questionsScore = 0f,
                vocabExaminationStages = onboardingVocabExaminationStages,
                onboardingResultEntity = onboardingPreStagesResult,
                maxExamStages = onboardingMaxExamStages,
                numberOfQuestionsForEachStage = onboardingNumberOfQuestionsForEachStage,
                lexemeIds = lexemeIds
            ),
            getTrackTag(trackTag)
        )
    }

    /**
     * Empties the hint lists in the transcript, the damaged sentence and every sentence text, and
     * leaves null parts null. setQuestionsData applies it to every type except NORMAL_EXAM.
     */
    private fun clearHint(question: QuestionEntity): QuestionEntity {
        return question.copy(
            resource = question.resource?.copy(
                transcript = question.resource?.transcript?.copy(
                    hints = listOf()
                )
            ),
            damaged_sentence = question.damaged_sentence?.copy(
                hints = listOf()
            ),
            sentence = question.sentence?.map {
                it.copy(
                    text = it.text?.copy(
                        hints = listOf()
                    )
                )
            }
        )
    }

    override fun getQuizInfo(trackTag: String): QuizInfoEntity = QuizInfoEntity(
        sessionId = sessionId,
        sessionTitle = sessionTitle,
        lessonId = lessonId,
        parentCourseId = parentCourseId,
        parentCourseTitle = parentCourseName,
        parentSubCourseId = parentSubCourseId,
        parentSubCourseTitle = parentSubCourseName,
        quizType = quizType,
        lexemeIds = lexemeIds
    )

    override fun setVocabExaminationStages(vocabExaminationStages: List<VocabExaminationStageEntity>?) {
        this.vocabExaminationStages = vocabExaminationStages
    }

    override fun getVocabExaminationStages(trackTag: String): List<VocabExaminationStageEntity>? {
        return vocabExaminationStages
    }

    override fun setOnboardingResult(
        onboardingResultEntity: OnboardingResultEntity,
        trackTag: String
    ) {
        this.onboardingResultEntity = onboardingResultEntity
    }

    /**
     * Returns null until setOnboardingResult has been called. Otherwise it returns a copy with
     * gainedXp from getXp, which is 10 for onboarding, and accuracy from getScore.
     */
    override fun getOnboardingResult(trackTag: String) = onboardingResultEntity?.copy(
        gainedXp = getXp(getTrackTag(trackTag)),
        accuracy = getScore(getTrackTag(trackTag))
    )

    /**
     * Builds one entry per question in the current list order, using 0 for id and rank when the
     * entity is missing.
     */
    override fun calculateOnboardingResult(trackTag: String) = buildList {
        questions.forEach {
            add(
                OnboardingQuestionResultEntity(
                    answer = it.answered,
                    id = it.question?.id ?: 0,
                    rank = it.question?.rank ?: 0
                )
            )
        }
    }

    override fun setOnboardingMaxQuestions(
        maxExamStages: Int?,
        numberOfQuestionsForEachStage: Int?,
        trackTag: String
    ) {
        this.maxExamStages = maxExamStages
        this.numberOfQuestionsForEachStage = numberOfQuestionsForEachStage
    }

    override fun getCurrentQuestion(trackTag: String): QuestionEntity? = currentQuestion?.question

    /**
     * Returns true once per session: on the first check in a normal exam where the current
     * question already has a wrong attempt. postPone has moved such questions behind the fresh
     * ones, so at that point the review round begins. The flag stays false afterwards until
     * resetQuestions sets it back to true.
     */
    override fun isReviewQuestionsBegin(trackTag: String): Boolean = if (quizType == QuizType.NORMAL_EXAM) {
        if (currentQuestion?.wrongCount ?: 0 > 0 && reviewQuestions) {
            reviewQuestions = false
            true
        } else {
            false
        }
    } else {
        false
    }

    /**
     * In a normal exam a question with 2 wrong attempts still repeats, and one with 3 does not. In
     * the other non-onboarding types a single mistake ends repetition. Onboarding questions never
     * repeat.
     */
    override fun isCurrentQuestionRepeatOnWrongAnswer(trackTag: String) = if (quizType == QuizType.ONBOARDING_EXAM) {
        false
    } else {
        (currentQuestion?.wrongCount ?: 0) < allowedMistakesCount
    }

    override fun getProgress(trackTag: String): Float = questionsProgress

    /**
     * Does nothing when no question is current. The caller is expected to follow up with
     * nextQuestion, which selects the next question and persists the state.
     */
    override fun setCurrentQuestionResult(result: QuestionResult, trackTag: String) {
        currentQuestion?.let {
            questionResults.add(
                mapOf((it.question?.id ?: 0) to result)
            )
            updateQuestionsState(result, trackTag)
        }
    }

    /**
     * Worked example: questionsXp 7.5 under HALF_XP gives min(3.75, 5) = 3.75, doubled to 7.5,
     * rounded to 8. With isMinXpEquals_10 set, the result is max(8, 10) = 10. Any limitation other
     * than FULL_XP or HALF_XP yields 0 before the minimum is applied.
     */
    override fun getXp(trackTag: String): Int {
        if (quizType == QuizType.ONBOARDING_EXAM) return 10
        val boost = if (doubleXp) 2 else 1
        val xp = when (xpLimitation) {
            XpLimitation.FULL_XP -> questionsXp
            XpLimitation.HALF_XP -> min(questionsXp / 2, 5f)
            else -> 0f
        } * boost
        return max(xp.roundToInt(), if (isMinXpEquals_10) 10 else 0)
    }

    /**
     * For onboarding, 7 correct out of 9 gives 77.7, truncated to 77. Other types truncate the
     * stored questionsScore. If both counts are 0, the division gives NaN, which toInt turns into
     * 0.
     */
    override fun getScore(trackTag: String): Int = (if (quizType == QuizType.ONBOARDING_EXAM) {
        (onboardingCorrectCount * 1f / onboardingQuestionsSize) * 100f
    } else {
        questionsScore
    }).toInt()

    /**
     * Total questions across all vocab stages. It falls back to the current list size when there
     * are no stages or their sum is 0.
     */
    private val onboardingQuestionsSize
        get() = vocabExaminationStages?.sumOf { it.questions?.size ?: 0 }.let {
            if (it != null && it > 0) {
                it
            } else {
                questions.size
            }
        }

    /**
     * Counts stage questions whose answer is exactly true. It is 0 when no stages are set.
     */
    private val onboardingCorrectCount get() = vocabExaminationStages?.sumOf { it.questions?.count { it.answer == true } ?: 0 } ?: 0

    override fun isBoostXp(trackTag: String): Boolean = doubleXp

    override fun getXpLimitation(trackTag: String): XpLimitation = xpLimitation

    override fun isOpenerExam(trackTag: String): Boolean = quizType == QuizType.OPENER_EXAM

    override fun getQuizType(trackTag: String): QuizType = quizType

    override fun isOpenerExamSuccessful(trackTag: String): Boolean = isOpenerExamSuccessful

    /**
     * Success updates the score and XP. Skip changes only flags and progress. A wrong answer
     * updates the score and XP only once the question can no longer be repeated.
     */
    private fun updateQuestionsState(result: QuestionResult, trackTag: String) {
        when (result) {
            is QuestionResult.Success -> {
                updateAnswer()
                updateScore()
                updateXp()
                updateProgress()
            }

            QuestionResult.UnSuccess.Skip -> {
                updateSkip()
                skipFamily()
                updateProgress()
            }

            is QuestionResult.UnSuccess.WrongAnswer -> {
                // The count must rise before the repeat check below, so the new count decides. For
                // example, a normal exam's third mistake makes wrongCount 3, which is not under 3,
                // so the question is scored and gains 0.125 XP.
                updateWrongCount()
                if (!isCurrentQuestionRepeatOnWrongAnswer(trackTag)) {
                    updateScore()
                    updateXp()
                }
                updateProgress()
                // Runs after the progress update. Only normal exams reorder the list.
                postPone()
            }
        }
    }

    private fun updateAnswer() {
        currentQuestion?.answered = true
    }

    private fun updateSkip() {
        currentQuestion?.skipped = true
    }

    private fun updateWrongCount() {
        currentQuestion?.apply {
            wrongCount++
            if (quizType == QuizType.ONBOARDING_EXAM) {
                // In onboarding, a wrong answer also counts as skipped, so it adds to skippedCount
                // in the progress formula.
                skipped = true
            }
        }
    }

    /**
     * Moving the question to the end makes nextQuestion's first-match search offer every other
     * pending question before this one comes back.
     */
    private fun postPone() {
        if (quizType == QuizType.NORMAL_EXAM) {
            currentQuestion?.let {
                questions.remove(it)
                questions.add(it)
            }
        }
    }

    /**
     * Marks every unanswered question whose limitation equals the skipped one's as skipped,
     * including the current question itself, so nextQuestion passes over that whole group.
     */
    private fun skipFamily() {
        currentQuestion?.let {
            it.question?.let { question ->
                questions.forEach {
                    if (it.question?.limitation == question.limitation && !it.answered) it.skipped = true
                }
            }
        }
    }

    override fun nextQuestion(trackTag: String): Boolean {
        if (quizType == QuizType.OPENER_EXAM) {
            // The allowed wrong count is the 30% left over after integer division. For 10
            // questions it is 10 - 70/10 = 3, and for 7 questions 7 - 49/100 = 3. A fourth wrong
            // question fails the exam and ends it.
            val postExamResultNumber = questions.size - ((questions.size * 70) / 100) // %70
            if (wrongQuestionsCount > postExamResultNumber) {
                isOpenerExamSuccessful = false
                currentQuestion = null
                return false
            }
        }
        // Takes the first question in list order that is still open and under its mistake limit.
        // Because of postPone, fresh questions come before ones answered wrongly.
        currentQuestion = questions.firstOrNull {
            !it.answered &&
                !it.skipped &&
                it.wrongCount < allowedMistakesCount
        }
        // The snapshot is taken here, before launching, so the job writes the state as of this
        // call. A null snapshot means the quiz has ended, and the stored keys are removed instead.
        val lastState = currentQuestion?.let { lastStateData() }
        val previousSave = saveJob
        // Joining the previous job keeps an older, slower write from landing after a newer one or
        // after a removal.
        saveJob = coroutineScope.launch {
            previousSave?.join()
            if (lastState == null) {
                resetQuestionsState(trackTag)
            } else {
                writeLastState(lastState, trackTag)
            }
        }
        // Returns false when every question is done or an opener exam has just failed.
        return currentQuestion != null
    }

    private fun updateProgress() {
        when (quizType) {
            QuizType.ONBOARDING_EXAM -> {
                updateProgressForOnboardingExam()
            }

            QuizType.OPENER_EXAM -> {
                updateProgressForOpenerExams()
            }

            else -> {
                updateProgressForOtherExams()
            }
        }
    }

    /**
     * Example: 3 max stages of 5 questions give 15. With 1 stage listed and 2 answered plus 1
     * skipped in this stage, the result is (5 + 3) * 100 / 15 = 53.3.
     */
    private fun updateProgressForOnboardingExam() {
        val maxQuestions = if (maxExamStages != null && numberOfQuestionsForEachStage != null) {
            maxExamStages!! * numberOfQuestionsForEachStage!!
        } else {
            questions.size
        }
        questionsProgress =
            (((vocabExaminationStages?.size ?: 0) * (numberOfQuestionsForEachStage ?: 0)) + (skippedCount + answeredCount)) * 100f / maxQuestions
    }

    /**
     * Opener exams count wrong questions too, because with a one-mistake limit a wrong question is
     * never offered again.
     */
    private fun updateProgressForOpenerExams() {
        questionsProgress = (
            skippedCount +
                wrongQuestionsCount +
                answeredCount
            ) * 100f / questions.size
    }

    /**
     * A question answered wrongly adds progress only once it is later answered or skipped.
     */
    private fun updateProgressForOtherExams() {
        questionsProgress = (skippedCount + answeredCount) * 100f / questions.size
    }

    private fun updateScore() {
        // Skipped questions leave the denominator. With 10 questions, 2 skipped and 6 right first
        // time, the score is 6 / 8 * 100 = 75.
        questionsScore = (firstTimeCorrectCount * 1f / (questions.size - skippedCount)) * 100f
    }

    private fun updateXp() {
        currentQuestion?.let {
            // XP halves with each mistake through integer division: 0 mistakes give 1000/1/1000 =
            // 1.0, 1 gives 0.5, 2 give 0.25 and 3 give 1000/8 = 125, which is 0.125.
            questionsXp += (1000 / (2.0.pow(it.wrongCount).roundToInt()) / 1000f)
        }
    }

    /**
     * Clears only the in-memory session data. Lesson, course, quiz type, XP settings and
     * onboarding fields keep their values until setQuestionsData overwrites them.
     */
    private fun resetQuestions() {
        questionsProgress = 0f
        questionsXp = 0f
        questionsScore = 0f
        sessionId = 0
        sessionTitle = null
        currentQuestion = null
        questions = mutableListOf()
        questionResults = mutableListOf()
        reviewQuestions = true
    }

    /**
     * Removes both stored keys, so a later reloadQuestionsLastState finds nothing.
     */
    private suspend fun resetQuestionsState(trackTag: String) {
        removeAppStateUseCase(QUIZ_LAST_IDS, getTrackTag(trackTag))
        removeAppStateUseCase(QUIZ_LAST_RESULT_DATA, getTrackTag(trackTag))
    }

    /**
     * Stores the ids as a comma-separated string in the current list order, dropping entries whose
     * entity is missing.
     */
    private suspend fun saveLastQuestionsIds(trackTag: String) {
        setAppStateUseCase(
            QUIZ_LAST_IDS,
            questions.mapNotNull {
                it.question?.id
            }.joinToString(separator = ","),
            getTrackTag(trackTag)
        )
    }

    /**
     * Returns null when no ids are stored. Otherwise it parses the string written by
     * saveLastQuestionsIds back into ints.
     */
    override suspend fun getQuestionsLastIds(trackTag: String): List<Int>? {
        return getAppStateUseCase(QUIZ_LAST_IDS, getTrackTag(trackTag))
            ?.split(",")
            ?.map { it.toInt() }
    }

    /**
     * resetQuestions must run first. Every field is then taken from the data, so a reload restores
     * the exact counters and flags that were saved.
     */
    private suspend fun setQuestionsData(
        list: List<QuestionEntity>,
        data: QuizReloadData,
        trackTag: String
    ): Boolean {
        try {
            resetQuestions()
            lessonId = data.lessonId
            sessionId = data.sessionId
            sessionTitle = data.sessionTitle
            parentCourseId = data.parentCourseId
            parentCourseName = data.parentCourseName
            parentSubCourseId = data.parentSubCourseId
            parentSubCourseName = data.parentSubCourseName
            doubleXp = data.doubleXp
            xpLimitation = XpLimitation.from(data.xpLimitation)
            isMinXpEquals_10 = data.isMinXpEquals_10
            quizType = data.quizType
            questionsXp = data.questionsXp
            reviewQuestions = data.reviewQuestions
            questionsProgress = data.questionsProgress
            questionsScore = data.questionsScore
            maxExamStages = data.maxExamStages
            numberOfQuestionsForEachStage = data.numberOfQuestionsForEachStage
            isOpenerExamSuccessful = data.isOpenerExamSuccessful
            lexemeIds = data.lexemeIds
            currentQuestion = data.currentQuestion?.let { questionState ->
                val currentQuestion = questions.firstOrNull { it.question?.id == questionState.questionId }?.question
                questionState.toQuestionManagerModel(
                    if (data.quizType != QuizType.NORMAL_EXAM) {
                        currentQuestion?.let { question ->
                            clearHint(question)
                        }
                    } else {
                        currentQuestion
                    }
                )
            }
            // Rebuilds the list in the saved order, which keeps postponed questions at the end.
            // Each entry is matched by id against the supplied list. A missing entity gives a
            // model with a null question, which still counts toward list size.
            questions = data.questions?.map {
                val question = list.firstOrNull { question -> question.id == it.questionId }
                QuestionManagerModel(
                    if (data.quizType != QuizType.NORMAL_EXAM) {
                        question?.let { question -> clearHint(question) }
                    } else {
                        question
                    },
                    it.answered,
                    it.skipped,
                    it.wrongCount
                )
            }?.toMutableList().orEmpty().toMutableList()
            vocabExaminationStages = data.vocabExaminationStages
            onboardingResultEntity = data.onboardingResultEntity
            // Drops any stored result whose string literal does not parse back into a
            // QuestionResult.
            questionResults = data.questionResults?.map { result ->
                result.filter { (id, result) -> QuestionResult.fromStringLiteral(result) != null }
                    .mapValues { (id, result) -> QuestionResult.fromStringLiteral(result)!! }
            }?.toMutableList().orEmpty().toMutableList()
            // Onboarding progress depends on the stage data just restored, so it is recomputed
            // instead of trusting the stored value.
            if (data.quizType == QuizType.ONBOARDING_EXAM) {
                updateProgress()
            }
            saveLastQuestionsIds(getTrackTag(trackTag))
            // Selects the current question and schedules persisting the restored state through the
            // saveJob chain.
            nextQuestion(getTrackTag(trackTag))
        } catch (e: Exception) {
            // A failure part-way through is logged, and the method still returns a result based on
            // whatever questions were set before the failure.
            log(e.message, logType = LogType.Error)
        }
        return questions.isNotEmpty()
    }

    /**
     * Writes in the caller's coroutine right away, outside the saveJob chain.
     */
    override suspend fun saveQuestionsLastState(trackTag: String) {
        writeLastState(lastStateData(), trackTag)
    }

    /**
     * The inverse of setQuestionsData: questions become shadow models and results become string
     * literals, so the whole session fits in one stored value.
     */
    private fun lastStateData(): QuizReloadData {
        val result = QuizReloadData(
            lessonId = lessonId,
            sessionId = sessionId,
            parentCourseId = parentCourseId,
            parentCourseName = parentCourseName,
            parentSubCourseId = parentSubCourseId,
            parentSubCourseName = parentSubCourseName,
            questions = questions.map { it.toQuestionManagerShadowModel() },
            questionResults = questionResults.map { it.mapValues { QuestionResult.toStringLiteral(it.value) } },
            currentQuestion = currentQuestion?.toQuestionManagerShadowModel(),
            quizType = quizType,
            sessionTitle = sessionTitle,
            questionsProgress = questionsProgress,
            questionsXp = questionsXp,
            doubleXp = doubleXp,
            xpLimitation = xpLimitation.name,
            isMinXpEquals_10 = isMinXpEquals_10,
            reviewQuestions = reviewQuestions,
            isOpenerExamSuccessful = isOpenerExamSuccessful,
            questionsScore = questionsScore,
            vocabExaminationStages = vocabExaminationStages,
            onboardingResultEntity = onboardingResultEntity,
            maxExamStages = maxExamStages,
            numberOfQuestionsForEachStage = numberOfQuestionsForEachStage,
            lexemeIds = lexemeIds
        )
        return result
    }

    private suspend fun writeLastState(result: QuizReloadData, trackTag: String) {
        setAppStateUseCase(
            QUIZ_LAST_RESULT_DATA,
            value = result,
            trackTag = getTrackTag(trackTag)
        )
    }

    /**
     * Returns false when nothing is stored. Otherwise it rebuilds the session from the stored
     * snapshot against the supplied question entities.
     */
    override suspend fun reloadQuestionsLastState(
        list: List<QuestionEntity>,
        trackTag: String
    ): Boolean {
        return getAppStateUseCase(
            QuizReloadData::class.java,
            QUIZ_LAST_RESULT_DATA,
            trackTag = getTrackTag(trackTag)
        )?.let {
            setQuestionsData(list, it, trackTag)
        } ?: false
    }

    /**
     * The removal is chained after any pending save, so a write still in flight cannot put the
     * stored state back after it has been cleared.
     */
    override fun dispose(trackTag: String) {
        resetQuestions()
        val previousSave = saveJob
        saveJob = coroutineScope.launch {
            previousSave?.join()
            resetQuestionsState(trackTag)
        }
    }
}
