/*
 * One exam stage: a nullable evaluation score with its nullable list of onboarding question
 * results.
 */
package valsalio.amooz.feature_question_data.model

data class VocabExaminationStageDto(
    val evaluation: Int?,
    val questions: List<OnboardingQuestionResultDto>?
)
