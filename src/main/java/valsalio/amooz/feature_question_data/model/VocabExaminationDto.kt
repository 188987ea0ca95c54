/*
 * Pairs a self-evaluation score with exam stages; the two trailing counts default to null when
 * omitted.
 */
package valsalio.amooz.feature_question_data.model

internal data class VocabExaminationDto(
    val vocab_estimate_self_evaluation: Int?,
    val vocab_examination_stages: List<VocabExaminationStageDto>?,
    val number_of_questions_for_each_stage: Int? = null,
    val max_exam_stages: Int? = null
)
