/*
 * Holds one vocabulary estimate: nullable course, level and estimate, the self-evaluation,
 * examination stages and new questions.
 */
package valsalio.amooz.feature_question_domain.model

data class VocabEstimateResultEntity(
    val recommendedCourse: Int?,
    val studentLevel: String?,
    val vocabEstimateResult: Int?,
    val vocabEstimateSelfEvaluation: Int,
    val vocabExamination: List<VocabExaminationStageEntity>,
    val newVocabSet: List<QuestionEntity>
)
