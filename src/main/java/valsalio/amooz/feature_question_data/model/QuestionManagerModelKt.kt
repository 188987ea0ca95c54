/*
 * Converts between the full progress model and its shadow, which keeps only the question id. The
 * answered, skipped and wrongCount values are copied unchanged both ways. Going back needs the
 * caller to supply the QuestionEntity.
 */
@file:JvmName("QuestionManagerModelKt")

package valsalio.amooz.feature_question_data.model

import valsalio.amooz.feature_question_domain.model.QuestionEntity

/**
 * A null question gives a null questionId.
 */
fun QuestionManagerModel.toQuestionManagerShadowModel(): QuestionManagerShadowModel {
    return QuestionManagerShadowModel(
        questionId = this.question?.id,
        answered = this.answered,
        skipped = this.skipped,
        wrongCount = this.wrongCount
    )
}

/**
 * The given question is used as is and is not checked against questionId.
 */
fun QuestionManagerShadowModel.toQuestionManagerModel(question: QuestionEntity?): QuestionManagerModel {
    return QuestionManagerModel(
        question = question,
        answered = this.answered,
        skipped = this.skipped,
        wrongCount = this.wrongCount
    )
}
