/*
 * Bundles a quiz's saved state in one immutable value: lesson, session and parent course
 * identifiers, the question list with the current question, per-question result maps, progress, XP
 * and score figures, and vocabulary-stage and onboarding data.
 */
package valsalio.amooz.feature_question_data.model

import valsalio.amooz.feature_question_domain.QuizType
import valsalio.amooz.feature_question_domain.model.OnboardingResultEntity
import valsalio.amooz.feature_question_domain.model.VocabExaminationStageEntity

/**
 * Every property has a default, so a no-argument instance is valid: lessonId starts at -1,
 * quizType at NORMAL_EXAM, xpLimitation at "FULL_XP", and both reviewQuestions and
 * isOpenerExamSuccessful at true.
 */
data class QuizReloadData(
    val lessonId: Int = -1,
    val sessionId: Int = 0,
    val parentCourseId: Int? = null,
    val parentCourseName: String? = null,
    val parentSubCourseId: Int? = null,
    val parentSubCourseName: String? = null,
    val questions: List<QuestionManagerShadowModel>? = null,
    val quizType: QuizType = QuizType.NORMAL_EXAM,
    val questionResults: List<Map<Int, String>>? = null,
    val currentQuestion: QuestionManagerShadowModel? = null,
    val sessionTitle: String? = null,
    val questionsProgress: Float = 0f,
    val questionsXp: Float = 0f,
    val doubleXp: Boolean = false,
    val xpLimitation: String = "FULL_XP",
    val isMinXpEquals_10: Boolean = false,
    val reviewQuestions: Boolean = true,
    val isOpenerExamSuccessful: Boolean = true,
    val questionsScore: Float = 0f,
    val vocabExaminationStages: List<VocabExaminationStageEntity>? = null,
    val onboardingResultEntity: OnboardingResultEntity? = null,
    val maxExamStages: Int? = null,
    val numberOfQuestionsForEachStage: Int? = null,
    val lexemeIds  : List<Int> ? = null,
)
