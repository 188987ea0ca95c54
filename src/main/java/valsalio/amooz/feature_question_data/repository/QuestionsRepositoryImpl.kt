package valsalio.amooz.feature_question_data.repository

import javax.inject.Inject
import kotlin.math.ceil
import kotlin.math.min
import kotlinx.coroutines.coroutineScope
import valsalio.amooz.common_data.mapper.toResponseModelException
import valsalio.amooz.common_data.model.CourseDto
import valsalio.amooz.common_data.model.LessonDto
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.api.AppSettingsRepository
import valsalio.amooz.common_domain.api.AppStateRepository
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.isSuccessful
import valsalio.amooz.dataprovider_api.model.sync.SyncQuestionsState
import valsalio.amooz.dataprovider_api.model.sync.isPassed
import valsalio.amooz.dataprovider_api.policy.DB
import valsalio.amooz.dataprovider_api.repository.CourseDataProvider
import valsalio.amooz.dataprovider_api.repository.DateProvider
import valsalio.amooz.dataprovider_api.repository.OnboardingDataProvider
import valsalio.amooz.dataprovider_api.repository.SyncDataProvider
import valsalio.amooz.feature_question_data.mapper.toQuestionEntity
import valsalio.amooz.feature_question_data.mapper.toStudentAnswerBodyDto
import valsalio.amooz.feature_question_data.mapper.toVocabExaminationStageDto
import valsalio.amooz.feature_question_data.mapper.toVocabExaminationStageEntity
import valsalio.amooz.feature_question_data.model.QuestionDto
import valsalio.amooz.feature_question_data.model.VocabEstimateResultDto
import valsalio.amooz.feature_question_data.model.VocabExaminationDto
import valsalio.amooz.feature_question_domain.Quiz
import valsalio.amooz.feature_question_domain.QuizType
import valsalio.amooz.feature_question_domain.model.OnboardingResultEntity
import valsalio.amooz.feature_question_domain.model.QuestionEntity
import valsalio.amooz.feature_question_domain.model.QuestionLimitationEntity
import valsalio.amooz.feature_question_domain.model.QuestionResult
import valsalio.amooz.feature_question_domain.model.StudentAnswerBodyEntity
import valsalio.amooz.feature_question_domain.model.VocabExaminationStageEntity
import valsalio.amooz.feature_question_domain.repository.QuestionsRepository
import valsalio.amooz.feature_shared_data.mapper.toSessionStateEntity
import valsalio.amooz.feature_shared_domain.model.SessionStateEntity
import valsalio.amooz.feature_shared_domain.model.XpLimitation

class QuestionsRepositoryImpl @Inject constructor(
    private val api: CourseDataProvider,
    private val quiz: Quiz,
    private val sync: SyncDataProvider,
    private val onboardingApi: OnboardingDataProvider,
    private val sett: AppSettingsRepository,
    private val appState: AppStateRepository,
    private val dateProvider: DateProvider,
    private val utilProvider: UtilProvider
) : QuestionsRepository {

    override suspend fun getQuestionsData(
        ids: List<Int>,
        onlyDb: Boolean,
        trackTag: String
    ): Response<List<QuestionEntity>> {
        // Fetch questions from API or DB (depending on policy)
        val questions =
            api.getQuestionList(
                ids,
                Array<QuestionDto>::class.java,
                dPolicy = if (onlyDb) DB else null,
                trackTag = getTrackTag(trackTag)
            )
        return if (questions.isSuccessful()) {
            val entities = (questions as DataState.Success).data
                .map { it.toQuestionEntity() }
            // Keep the order of the requested ids, questions with other ids go last
            val (_, others) = entities.partition { ids.contains(it.id) }
            // Orders results by the requested ids, then appends unrequested ones. For example, ids
            // [3, 1] and a response of [1, 2, 3] give [3, 1, 2]. Requested ids with no result are
            // dropped by filterNotNull. A duplicated id yields that question twice. When several
            // results share an id, associateBy keeps the last.
            val data = (ids.map { id -> entities.associateBy { it.id }[id] } + others).filterNotNull()
            Response.Success(data)
        } else {
            (questions as DataState.Error).exception.toResponseModelException()
        }
    }

    override suspend fun getQuestions(
            ids: List<Int>,
            lessonId: Int,
            sessionId: Int,
            doubleXp: Boolean,
            xpLimitation: XpLimitation,
            sessionTitle: String?,
            parentCourseId: Int?,
            parentCourseName: String?,
            parentSubCourseId: Int?,
            parentSubCourseName:String?,
            isOpenerExam: Boolean,
            trackTag: String
        ): Response<List<QuestionEntity>> {
        // Check if onboarding is needed
        val needOnBoarding = appState.getStateFor(
            "NEED_ONBOARDING", 0,
            trackTag = getTrackTag(trackTag)
        )?.toBooleanStrictOrNull() == true
        // Fetch questions from API
        val questions =
            api.getQuestionList(
                ids,
                Array<QuestionDto>::class.java,
                trackTag = getTrackTag(trackTag)
            )
        if (!questions.isSuccessful()) {
            return (questions as DataState.Error).exception.toResponseModelException()
        }
        val questionsData = (questions as DataState.Success).data
        val entities = questionsData
            .map { it.toQuestionEntity() }
        // Keep the order of the requested ids, questions with other ids go last
        val (_, others) = entities.partition { ids.contains(it.id) }
        // Same ordering as in getQuestionsData, so the quiz receives questions in the requested
        // order.
        val data = (ids.map { id -> entities.associateBy { it.id }[id] } + others).filterNotNull()
        // isOpenerExam selects the quiz type, which isOpenerExam and isOpenerExamSuccessful later
        // read back from the quiz.
        var type = if (isOpenerExam) {
            QuizType.OPENER_EXAM
        } else {
            QuizType.NORMAL_EXAM
        }
        // Loads the fetched questions into the quiz. The returned list is the same ordered data.
        quiz.setQuestions(
            questions = data,
            lessonId = lessonId,
            sessionId = sessionId,
            doubleXp = doubleXp,
            xpLimitation = xpLimitation,
            isMinXpEquals_10 = needOnBoarding,
            sessionTitle = sessionTitle,
            parentCourseId = parentCourseId,
            parentCourseName = parentCourseName,
            parentSubCourseId = parentSubCourseId,
            parentSubCourseName = parentSubCourseName,
            quizType = type,
            lexemeIds = data.flatMap { it.relatedLexemes ?: emptyList() },
            trackTag = questionsData.getTrackTag(trackTag)
        )
        return Response.Success(data)
    }


    override suspend fun getOnboardingQuestions(
        vocabEstimateSelfEvaluation: Int,
        sessionTitle: String,
        trackTag: String): Response<List<QuestionEntity>> {
        // Get student level from previous result if not provided
        val studentLevel =
            if (vocabEstimateSelfEvaluation != -1) {
                vocabEstimateSelfEvaluation
            } else {
                // -1 means no self-evaluation was given, so the level from the stored onboarding
                // result is reused. This may be null when none is stored.
                quiz.getOnboardingResult(getTrackTag(trackTag))?.vocabEstimateSelfEvaluation
            }

        // Get existing stages
        var vocabExaminationStages =
            quiz.getVocabExaminationStages(getTrackTag(trackTag))
                ?.toMutableList()

        // Calculate onboarding result if needed
        val onboardingResult =
            if (quiz.getQuizType(getTrackTag(trackTag)) == QuizType.ONBOARDING_EXAM &&
                vocabEstimateSelfEvaluation == -1
            ) {
                quiz.calculateOnboardingResult(getTrackTag(trackTag))
            } else {
                null
            }

        // Add result to stages if available
        if (!onboardingResult.isNullOrEmpty()) {
            if (vocabExaminationStages.isNullOrEmpty()) {
                vocabExaminationStages = mutableListOf()
            }
            // The newly finished stage is appended after the stored stages, so the server receives
            // every stage completed so far.
            vocabExaminationStages.add(VocabExaminationStageEntity(null, onboardingResult))
        }

        // Make API call
        val questions =
            onboardingApi.vocabExamination(
                VocabExaminationDto(
                    studentLevel,
                    vocabExaminationStages
                        .takeIf { vocabEstimateSelfEvaluation == -1 }
                        ?.toVocabExaminationStageDto()
                ),
                VocabEstimateResultDto::class.java,
                trackTag = getTrackTag(trackTag)
            )
        if (!questions.isSuccessful()) {
            return (questions as DataState.Error).exception.toResponseModelException()
        }
        val data = (questions as DataState.Success).data

        // Get questions from response
        val questionsData =
            data.new_vocab_set?.map { it.toQuestionEntity() }

        // Prepare onboarding result entity
        val onboardingResultEntity =
            OnboardingResultEntity(
                recommendedCourse = data.recommended_course,
                studentLevel = data.student_level,
                vocabEstimateResult = data.vocab_estimate_result,
                vocabEstimateSelfEvaluation = studentLevel
            )

        // Get remaining stages and max stages info
        val remainingStages =
            data.vocab_examination?.toVocabExaminationStageEntity()
        val maxStage = data.max_exam_stages
        val questionPerStage = data.number_of_questions_for_each_stage

        // Set quiz questions in quiz controller
        quiz.setQuestions(
            questions = questionsData ?: emptyList(),
            lessonId = 0,
            sessionId = 0,
            doubleXp = false,
            xpLimitation = XpLimitation.FULL_XP,
            isMinXpEquals_10 = true,
            sessionTitle = sessionTitle,
            parentCourseId = 0,
            parentCourseName = "",
            parentSubCourseId = 0,
            parentSubCourseName = "",
            quizType = QuizType.ONBOARDING_EXAM,
            onboardingVocabExaminationStages = remainingStages,
            onboardingMaxExamStages = maxStage,
            onboardingNumberOfQuestionsForEachStage = questionPerStage,
            onboardingPreStagesResult = onboardingResultEntity,
            lexemeIds = questionsData?.flatMap { it.relatedLexemes ?: emptyList() },
            trackTag = data.getTrackTag(trackTag)
        )
        return Response.Success(questionsData ?: emptyList())
    }

    private suspend fun List<QuestionEntity>.filterSpeakQuestionsIfNecessary(trackTag: String): List<QuestionEntity> {
        val questions = this
        return buildList {
            // With a speech service all questions are kept. Otherwise questions limited to
            // speaking are removed.
            if (utilProvider.haveSpeechService(getTrackTag(trackTag))) {
                addAll(questions)
            } else {
                addAll(questions.filter { it.limitation != QuestionLimitationEntity.SPEAKING })
            }
        }
    }

    /**
     * Returns the stored state of a session, or null if there is none.
     *
     * @param sessionId the unique ID of the session to analyze
     */
    override suspend fun isSessionPassed(
        sessionId: Int,
        trackTag: String
    ): Response<SessionStateEntity> {
        return try {
            // Exceptions from sync or date parsing are turned into an error response instead of
            // propagating.
            val date =
                sync.getSessionState(
                    sessionId,
                    trackTag = getTrackTag(trackTag)
                )?.date
                    ?: ""
            // Time falls back to 0 when no stored date can be converted.
            val time =
                dateProvider
                    .getFromDate(date, trackTag = getTrackTag(trackTag))
                    ?.time ?: 0L
            Response.Success(
                data = sync.getSessionState(sessionId, trackTag = getTrackTag(trackTag))?.toSessionStateEntity(time)
            ) as Response<SessionStateEntity>
        } catch (e: Exception) {
            e.toResponseModelException<SessionStateEntity>()
        }
    }

    override suspend fun setExperienceState(
        passed: Boolean,
        trackTag: String
    ): Response<Any> {
        return try {
            val dailyGoal = sett.getDailyGoalXp(getTrackTag(trackTag))
            // Daily experience is recorded only for a passed quiz with positive xp. The returned
            // data is Unit when it was recorded and null otherwise.
            val experienceState = if (passed && quiz.getXp(getTrackTag(trackTag)) > 0) {
                sync.setToDayExperienceState(
                    gainedXP = quiz.getXp(getTrackTag(trackTag)),
                    dailyGoalXP = dailyGoal,
                    trackTag = getTrackTag(trackTag)
                )
                Unit
            } else {
                null
            }
            // Onboarding exams have no real session, so session state and lesson progress are
            // written only for other quiz types.
            if (quiz.getQuizType(getTrackTag(trackTag)) != QuizType.ONBOARDING_EXAM) {
                sync.setSessionState(
                    session_id = quiz.getQuizInfo(getTrackTag(trackTag)).sessionId,
                    isPassed = passed,
                    gainedXP = if (passed) quiz.getXp(getTrackTag(trackTag)) else 0,
                    accuracy = if (passed) quiz.getScore(getTrackTag(trackTag)) else 0,
                    trackTag = getTrackTag(trackTag)
                )
                // Runs after setSessionState, because lesson progress is derived from the stored
                // session states.
                calculateLessonProgress(
                    quiz.getQuizInfo(getTrackTag(trackTag)).lessonId,
                    trackTag
                )
            }
            Response.Success(experienceState) as Response<Any>
        } catch (e: Exception) {
            e.toResponseModelException<Any>()
        }
    }

    override suspend fun reloadQuestionsState(trackTag: String): Boolean {
        var reloaded = false
        // Returns false without fetching when the quiz has no last question ids.
        val ids = quiz.getQuestionsLastIds(getTrackTag(trackTag)) ?: return reloaded
        getQuestionsData(
            ids,
            trackTag = getTrackTag(trackTag)
        ).successfulDataOrNull()?.let {
            // Stays false when fetching fails, because the quiz is reloaded only with successfully
            // fetched questions.
            reloaded = quiz.reloadQuestionsLastState(
                it,
                trackTag = getTrackTag(trackTag)
            )
        }
        return reloaded
    }

    override fun getCurrentQuestion(trackTag: String) =
        quiz
            .getCurrentQuestion(getTrackTag(trackTag))

    override fun getQuizInfo(trackTag: String) =
        quiz
            .getQuizInfo(getTrackTag(trackTag))

    override fun getProgress(trackTag: String) =
        quiz
            .getProgress(getTrackTag(trackTag))

    override suspend fun setCurrentQuestionResult(
        result: QuestionResult,
        trackTag: String
    ) {
        // Read before the result is applied, so the synced state refers to the question that was
        // answered. Id 0 is used when there is no current question.
        val currentQuestion = quiz.getCurrentQuestion(getTrackTag(trackTag))

        quiz.setCurrentQuestionResult(
            result,
            trackTag = getTrackTag(trackTag)
        )

        sync.setQuestionState(
            id = currentQuestion?.id ?: 0,
            syncQuestionsState =
                when (result) {
                    is QuestionResult.Success -> SyncQuestionsState.correct
                    is QuestionResult.UnSuccess.WrongAnswer -> SyncQuestionsState.incorrect
                    is QuestionResult.UnSuccess.Skip -> SyncQuestionsState.skipped
                    else -> SyncQuestionsState.skipped
                },
            trackTag = getTrackTag(trackTag)
        )

    }

    override fun isReviewQuestionsBegin(trackTag: String) =
        quiz
            .isReviewQuestionsBegin(getTrackTag(trackTag))

    override fun isCurrentQuestionRepeatOnWrongAnswer(trackTag: String) =
        quiz
            .isCurrentQuestionRepeatOnWrongAnswer(getTrackTag(trackTag))

    override fun getXp(trackTag: String) =
        quiz
            .getXp(getTrackTag(trackTag))

    override fun getScore(trackTag: String) =
        quiz
            .getScore(getTrackTag(trackTag))

    override fun isBoostXp(trackTag: String) =
        quiz
            .isBoostXp(getTrackTag(trackTag))

    override fun getXpLimitation(trackTag: String) =
        quiz
            .getXpLimitation(getTrackTag(trackTag))

    override fun isOpenerExam(trackTag: String) =
        quiz
            .isOpenerExam(getTrackTag(trackTag))

    override fun isOpenerExamSuccessful(trackTag: String) =
        quiz
            .isOpenerExamSuccessful(getTrackTag(trackTag))

    override fun nextQuestion(trackTag: String) =
        quiz
            .nextQuestion(getTrackTag(trackTag))

    override fun dispose(trackTag: String) {
        quiz
            .dispose(getTrackTag(trackTag))
    }

    override suspend fun evaluateStudentResponse(
        body: StudentAnswerBodyEntity,
        trackTag: String): Response<String> {
        val response =
            api.evaluateStudentResponse(
                body.toStudentAnswerBodyDto(),
                trackTag = trackTag
            )
        return if (response.isSuccessful()) {
            Response.Success(data = (response as DataState.Success).data)
        } else {
            (response as DataState.Error).exception.toResponseModelException()
        }
    }

    private suspend fun calculateLessonProgress(lessonId: Int, trackTag: String): Response<Array<LessonDto>> =
        coroutineScope {
            val lessons = api.getLessonList(listOf(lessonId), Array<LessonDto>::class.java, trackTag = getTrackTag(trackTag))

            if (!lessons.isSuccessful()) {
                return@coroutineScope (lessons as DataState.Error).exception
                    .toResponseModelException<Array<LessonDto>>()
            }
            val lessonsData = (lessons as DataState.Success).data
            // Collects the session ids of every returned lesson in order. Their order defines what
            // "last passed" means below.
            val passedSessionIdList = lessonsData.indices.flatMap { index ->
                lessonsData[index].session_ids
            }
            // Sessions ordered as the lesson's session ids, unknown ones go last
            val sessionState =
                sync.getSessionList(passedSessionIdList, trackTag = lessonsData.getTrackTag(trackTag))
                    ?.let { sessions ->
                        val (_, others) = sessions.partition { passedSessionIdList.contains(it.session_id) }
                        (passedSessionIdList.map { id -> sessions.associateBy { it.session_id }[id] } + others)
                            .filterNotNull()
                    }
            // Searches from the end so the furthest passed session in lesson order wins, even if
            // earlier ones are not passed.
            val lastPassedSessionId = sessionState
                ?.findLast { it.isPassed() }?.session_id

            // Progress follows the position of the last passed session in lesson order, not how
            // many sessions are passed. For example, with 4 sessions where the third is the last
            // one passed, 3 * 100.0 / 4 gives 75. With 3 sessions and only the first passed, 33.3
            // rounds up to 34. When nothing is passed, indexOf returns -1 and the result is 0. An
            // empty session list gives NaN here, and ceil(NaN).toInt() is 0.
            val totalPassed = (passedSessionIdList.indexOf(lastPassedSessionId) + 1) * 100.0 / passedSessionIdList.size
            val progress = ceil(totalPassed).toInt()

            sync.setLessonState(
                lessonId,
                progress,
                trackTag = lessonsData.getTrackTag(trackTag)
            )

            // Course progress is recomputed after the lesson state is stored, since it reads
            // lesson states back.
            setCurrentCourseProgress(trackTag)

            return@coroutineScope Response.Success(lessonsData)
        }

    private suspend fun setCurrentCourseProgress(trackTag: String): Unit = coroutineScope {
        // Without a current course there is nothing to update.
        val currentCourse = sync.getCurrentCourse(
            CourseDto::class.java,
            getTrackTag(trackTag)
        ).dataOrNull() ?: return@coroutineScope
        val lessons = currentCourse.lessonIds
        val lessonsSize = lessons?.count() ?: 0
        lessons?.let { ids ->
            for (i in ids.indices.reversed()) {
                val id = ids[i]
                val passedProgress = sync.getLessonState(
                    id,
                    trackTag = ids.getTrackTag(trackTag)
                )?.progress ?: 0
                if (passedProgress > 0) {
                    // Lessons before index i count as complete and lesson i adds its share of
                    // progress. For example, with 5 lessons and index 2 at 50%, this is 2 * 100 /
                    // 5 + 50 / 5 = 40 + 10 = 50.
                    val progress = (
                            (i) * 100 / (lessonsSize.toDouble()) +
                                    (passedProgress) * 1 / (lessonsSize.toDouble())
                            ).toInt()
                    sync.setCourseState(
                        currentCourse.id,
                        isCurrentCourse = true,
                        progress = min(progress, 100),
                        trackTag = ids.getTrackTag(trackTag)
                    )
                    return@coroutineScope
                }
            }
        }
    }
}
