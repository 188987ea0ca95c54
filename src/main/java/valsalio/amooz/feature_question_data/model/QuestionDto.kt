/*
 * Holds one question with snake_case property names. Only id, prompt, type and ui_specs are
 * non-null, so code using it must handle every other part being absent.
 */
package valsalio.amooz.feature_question_data.model

/**
 * As a data class, equality and copy() cover all sixteen constructor properties.
 */
data class QuestionDto(
    val id: Int,
    val rank: Int?,
    val prompt: String,
    val pairs: List<QuestionPairDto>?,
    val type: String,
    val resource: QuestionResourceDto?,
    val acceptable_answers: List<QuestionAcceptableAnswer>?,
    val choices: List<QuestionChoiceDto>?,
    val sentence: List<SentenceDialogueDto>?,
    val damaged_sentence: TranscriptDto?,
    val limitation: String?,
    val related_tip: Int?,
    val ui_specs: String,
    val meaning: String?,
    val explanation: TranscriptDto?,
    val related_lexemes: List<Int>?
)
