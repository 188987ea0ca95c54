/*
 * Performs the reverse of the model-to-entity mapping, copying a domain student answer body back
 * into the UI model field by field. A null payload or a null answer list stays null.
 */
package valsalio.amooz.feature_question.mapper

import valsalio.amooz.common.model.PayloadModel
import valsalio.amooz.common.model.StudentAnswerBodyModel
import valsalio.amooz.common.model.StudentAnswerModel
import valsalio.amooz.feature_question_domain.model.PayloadEntity
import valsalio.amooz.feature_question_domain.model.StudentAnswerBodyEntity
import valsalio.amooz.feature_question_domain.model.StudentAnswerEntity

internal fun StudentAnswerBodyEntity.toStudentAnswerBodyModel(): StudentAnswerBodyModel {
    return StudentAnswerBodyModel(
        studentId = studentId,
        questionId = questionId,
        payload = payload?.toPayloadModel()
    )
}

internal fun PayloadEntity.toPayloadModel(): PayloadModel {
    return PayloadModel(
        studentAnswer = studentAnswer?.map {
            it.toStudentAnswerModel()
        },
        answerCorrectness = answerCorrectness
    )
}

internal fun StudentAnswerEntity.toStudentAnswerModel(): StudentAnswerModel {
    return StudentAnswerModel(
        mainPhrase = mainPhrase,
        matchPhrase = matchPhrase,
        index = index,
        content = content
    )
}
