/*
 * Defines the question-session contract. Suspend methods fetch or submit data, and most of them
 * wrap their results in Response. Plain methods read the current session's state, such as the
 * question, score, XP and progress. Every method takes a trackTag, so each tagged session is read
 * and changed through the same key.
 */
package valsalio.amooz.feature_question_domain.repository

import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_question_domain.model.QuestionEntity
import valsalio.amooz.feature_question_domain.model.QuestionResult
import valsalio.amooz.feature_question_domain.model.QuizInfoEntity
import valsalio.amooz.feature_question_domain.model.StudentAnswerBodyEntity
import valsalio.amooz.feature_shared_domain.model.SessionStateEntity
import valsalio.amooz.feature_shared_domain.model.XpLimitation

interface QuestionsRepository {
    /**
     * Takes the question ids plus lesson, session, parent-course, XP and opener-exam settings for
     * one tagged session.
     */
    suspend fun getQuestions(
        ids: List<Int>,
        lessonId: Int,
        sessionId: Int,
        doubleXp: Boolean,
        xpLimitation: XpLimitation,
        sessionTitle: String?,
        parentCourseId: Int?,
        parentCourseName: String?,
        parentSubCourseId: Int?,
        parentSubCourseName: String?,
        isOpenerExam: Boolean,
        trackTag: String,
    ): Response<List<QuestionEntity>>

    suspend fun getOnboardingQuestions(
        vocabEstimateSelfEvaluation: Int,
        sessionTitle: String,
        trackTag: String
    ): Response<List<QuestionEntity>>

    /**
     * onlyDb has a default but sits before trackTag, so a caller that skips it must pass trackTag
     * by name.
     */
    suspend fun getQuestionsData(
        ids: List<Int>,
        onlyDb: Boolean = false,
        trackTag: String,
    ): Response<List<QuestionEntity>>

    /**
     * The nullable SessionStateEntity lets a Response carry no state for the session.
     */
    suspend fun isSessionPassed(
        sessionId: Int,
        trackTag: String,
    ): Response<SessionStateEntity?>

    suspend fun setExperienceState(passed: Boolean, trackTag: String): Response<Any?>
    suspend fun setCurrentQuestionResult(result: QuestionResult, trackTag: String)
    fun getCurrentQuestion(trackTag: String): QuestionEntity?
    fun isBoostXp(trackTag: String): Boolean
    fun getScore(trackTag: String): Int
    fun getXp(trackTag: String): Int
    fun getXpLimitation(trackTag: String): XpLimitation
    fun getQuizInfo(trackTag: String): QuizInfoEntity
    fun getProgress(trackTag: String): Float
    fun isCurrentQuestionRepeatOnWrongAnswer(trackTag: String): Boolean
    fun isReviewQuestionsBegin(trackTag: String): Boolean
    fun isOpenerExam(trackTag: String): Boolean
    fun isOpenerExamSuccessful(trackTag: String): Boolean
    suspend fun evaluateStudentResponse(
        body: StudentAnswerBodyEntity,
        trackTag: String
    ): Response<String>

    suspend fun reloadQuestionsState(trackTag: String): Boolean
    fun dispose(trackTag: String)
    fun nextQuestion(trackTag: String): Boolean
}
