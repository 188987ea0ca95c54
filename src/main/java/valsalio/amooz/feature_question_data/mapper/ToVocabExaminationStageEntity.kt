/*
 * Converts vocabulary examination stages between the data-layer DTOs and the domain entities, in
 * both directions, by copying each field. Each list overload maps its items one by one, so order
 * and size stay the same and an empty list gives an empty list. A stage's nested question results
 * go through the matching question-result mapper.
 */
package valsalio.amooz.feature_question_data.mapper

import valsalio.amooz.feature_question_data.model.OnboardingQuestionResultDto
import valsalio.amooz.feature_question_data.model.VocabExaminationStageDto
import valsalio.amooz.feature_question_domain.model.OnboardingQuestionResultEntity
import valsalio.amooz.feature_question_domain.model.VocabExaminationStageEntity

fun List<VocabExaminationStageDto>.toVocabExaminationStageEntity() =
    map { it.toVocabExaminationStageEntity() }
fun VocabExaminationStageDto.toVocabExaminationStageEntity() = VocabExaminationStageEntity(
    evaluation = this.evaluation,
    questions = this.questions?.toOnboardingQuestionResultEntity(),
)
fun List<OnboardingQuestionResultDto>.toOnboardingQuestionResultEntity() =
    map() { it.toOnboardingQuestionResultEntity() }
/**
 * Answer, id and rank are copied unchanged, so a round trip gives equal values.
 */
fun OnboardingQuestionResultDto.toOnboardingQuestionResultEntity() =
    OnboardingQuestionResultEntity(
        answer = this.answer,
        id = this.id,
        rank = this.rank,
    )
fun List<VocabExaminationStageEntity>.toVocabExaminationStageDto() =
    map() { it.toVocabExaminationStageDto() }
fun VocabExaminationStageEntity.toVocabExaminationStageDto() = VocabExaminationStageDto(
    evaluation = this.evaluation,
    questions = this.questions?.toOnboardingQuestionResultDto(),
)
fun List<OnboardingQuestionResultEntity>.toOnboardingQuestionResultDto() =
    map { it.toOnboardingQuestionResultDto() }
fun OnboardingQuestionResultEntity.toOnboardingQuestionResultDto() =
    OnboardingQuestionResultDto(
        answer = this.answer,
        id = this.id,
        rank = this.rank,
    )
