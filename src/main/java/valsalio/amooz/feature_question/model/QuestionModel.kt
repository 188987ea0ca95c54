/*
 * Immutable description of one question, combining its type, prompt, UI specs and answer type with
 * optional content and answer data.
 */
package valsalio.amooz.feature_question.model

import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.common_domain.model.AnswerType

/**
 * Content fields are nullable, so a question carries only what its type uses; limitation is never
 * null and NONE marks no restriction.
 */
data class QuestionModel(
    val id: Int,
    val prompt: String,
    val pairs: ImmutableList<QuestionPairModel>?,
    val type: QuestionTypeModel,
    val resource: QuestionResourceModel?,
    val acceptableAnswers: ImmutableList<String>?,
    val choices: ImmutableList<QuestionChoiceModel>?,
    val sentence: ImmutableList<SentenceDialogueModel>?,
    val damagedSentence: TranscriptModel?,
    val limitation: QuestionLimitationModel,
    val relatedTip: Int?,
    val uiSpecs: QuestionUiSpecsModel,
    val meaning: String?,
    val explanation: TranscriptModel?,
    val skipAble: Boolean,
    val answerType: AnswerType,
    val relatedLexemes: ImmutableList<Int>?
)
