/*
 * Describes one question as a data class of read-only properties: id, prompt, type, limitation,
 * ui_specs and skipAble are always set, while every other field is nullable, so code reading it
 * must handle each absent value.
 */
package valsalio.amooz.feature_question_domain.model

data class QuestionEntity(
    val id: Int,
    val rank: Int?,
    val prompt: String,
    val pairs: List<QuestionPairEntity>?,
    val type: QuestionTypeEntity,
    val resource: QuestionResourceEntity?,
    val acceptable_answers: List<String>?,
    val choices: List<QuestionChoiceEntity>?,
    val sentence: List<SentenceDialogueEntity>?,
    val damaged_sentence: TranscriptEntity?,
    val limitation: QuestionLimitationEntity,
    val related_tip: Int?,
    val ui_specs: QuestionUiSpecsEntity,
    val meaning: String?,
    val explanation: TranscriptEntity?,
    val skipAble: Boolean,
    val relatedLexemes: List<Int>?,
)
