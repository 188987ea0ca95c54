/*
 * Declares the contract for a quiz session keyed by a trackTag string, which all members but
 * setVocabExaminationStages take. A caller loads questions with setQuestions, reads the current
 * question, records a QuestionResult and advances with nextQuestion. Getters expose progress, XP,
 * score, XP limits and the QuizType. Onboarding exams add stage limits and results, and the
 * suspend members save, list and reload question state for a tag.
 */
package valsalio.amooz.feature_question_domain

import valsalio.amooz.feature_question_domain.model.OnboardingQuestionResultEntity
import valsalio.amooz.feature_question_domain.model.OnboardingResultEntity
import valsalio.amooz.feature_question_domain.model.QuestionEntity
import valsalio.amooz.feature_question_domain.model.QuestionResult
import valsalio.amooz.feature_question_domain.model.QuizInfoEntity
import valsalio.amooz.feature_question_domain.model.VocabExaminationStageEntity
import valsalio.amooz.feature_shared_domain.model.XpLimitation

interface Quiz {
    suspend fun saveQuestionsLastState(trackTag: String)
    /**
     * Only the four onboarding parameters have defaults, all null, so non-onboarding callers can
     * leave them out. The nullable title, parent course fields and lexemeIds must still be passed
     * explicitly, even as null.
     */
    suspend fun setQuestions(
        questions: List<QuestionEntity>,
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
        onboardingVocabExaminationStages: List<VocabExaminationStageEntity>? = null,
        onboardingMaxExamStages: Int? = null,
        onboardingNumberOfQuestionsForEachStage: Int? = null,
        onboardingPreStagesResult: OnboardingResultEntity? = null,
        lexemeIds: List<Int>?,
        trackTag: String
    ): Boolean

    fun setCurrentQuestionResult(result: QuestionResult, trackTag: String)
    fun nextQuestion(trackTag: String): Boolean
    fun getQuizInfo(trackTag: String): QuizInfoEntity
    fun getQuizType(trackTag: String): QuizType
    fun getCurrentQuestion(trackTag: String): QuestionEntity?
    fun getProgress(trackTag: String): Float
    fun getXp(trackTag: String): Int
    fun getScore(trackTag: String): Int
    fun getXpLimitation(trackTag: String): XpLimitation
    fun isBoostXp(trackTag: String): Boolean
    fun setOnboardingResult(onboardingResultEntity: OnboardingResultEntity, trackTag: String)
    fun getOnboardingResult(trackTag: String): OnboardingResultEntity?
    fun calculateOnboardingResult(trackTag: String): List<OnboardingQuestionResultEntity>
    fun setOnboardingMaxQuestions(maxExamStages: Int?, numberOfQuestionsForEachStage: Int?, trackTag: String)
    fun setVocabExaminationStages(vocabExaminationStages: List<VocabExaminationStageEntity>?)
    fun getVocabExaminationStages(trackTag: String): List<VocabExaminationStageEntity>?
    fun isReviewQuestionsBegin(trackTag: String): Boolean
    fun isCurrentQuestionRepeatOnWrongAnswer(trackTag: String): Boolean
    fun dispose(trackTag: String)
    /**
     * The nullable result lets an implementation report that no ids exist for the tag, as distinct
     * from an empty list.
     */
    suspend fun getQuestionsLastIds(trackTag: String): List<Int>?
    suspend fun reloadQuestionsLastState(questions: List<QuestionEntity>, trackTag: String): Boolean
    fun isOpenerExamSuccessful(trackTag: String): Boolean
    fun isOpenerExam(trackTag: String): Boolean
}
