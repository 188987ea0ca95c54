/*
 * One vocabulary examination stage, with an optional evaluation and optional onboarding question
 * results.
 */
package valsalio.amooz.feature_question_domain.model

data class VocabExaminationStageEntity(
    val evaluation: Int?,
    val questions: List<OnboardingQuestionResultEntity>?
)
