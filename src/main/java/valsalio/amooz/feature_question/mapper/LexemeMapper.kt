/*
 * Turns a Leitner entry into lexeme feedback, with alreadyAddedToLeitner always set to false.
 */
package valsalio.amooz.feature_question.mapper

import valsalio.amooz.feature_leitner_domain.model.LeitnerEntity
import valsalio.amooz.feature_shared.model.LexemeFeedbackModel

internal fun LeitnerEntity.toLexemeFeedbackModel(): LexemeFeedbackModel {
    return LexemeFeedbackModel(
        id = lexemeId,
        text = text,
        alreadyAddedToLeitner = false,
    )
}
