/*
 * Carries a vocabulary estimate result. Every field is nullable with no default, so each must be
 * passed, and its stage list reuses VocabExaminationStageDto.
 */
package valsalio.amooz.feature_question_data.model

internal data class VocabEstimateResultDto(
    val recommended_course: Int?,
    val student_level: String?,
    val vocab_estimate_result: Int?,
    val vocab_estimate_self_evaluation: Int?,
    val max_exam_stages: Int?,
    val number_of_questions_for_each_stage: Int?,
    val vocab_examination: List<VocabExaminationStageDto>?,
    val new_vocab_set: List<QuestionDto>?
)
