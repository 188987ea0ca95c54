/*
 * Copies a student answer body from its UI model into the domain entity, field by field. The
 * nested payload and answer list are mapped by the functions below. A null payload or a null
 * answer list stays null rather than becoming empty.
 */
package valsalio.amooz.feature_question.mapper

import valsalio.amooz.common.model.PayloadModel
import valsalio.amooz.common.model.StudentAnswerBodyModel
import valsalio.amooz.common.model.StudentAnswerModel
import valsalio.amooz.feature_question_domain.model.PayloadEntity
import valsalio.amooz.feature_question_domain.model.StudentAnswerBodyEntity
import valsalio.amooz.feature_question_domain.model.StudentAnswerEntity

internal fun StudentAnswerBodyModel.toStudentAnswerBodyEntity(): StudentAnswerBodyEntity {
    return StudentAnswerBodyEntity(
        studentId = studentId,
        questionId = questionId,
        payload = payload?.toPayloadEntity()
    )
}

internal fun PayloadModel.toPayloadEntity(): PayloadEntity {
    return PayloadEntity(
        studentAnswer = studentAnswer?.map {
            it.toStudentAnswerEntity()
        },
        answerCorrectness = answerCorrectness
    )
}

internal fun StudentAnswerModel.toStudentAnswerEntity(): StudentAnswerEntity {
    return StudentAnswerEntity(
        mainPhrase = mainPhrase,
        matchPhrase = matchPhrase,
        index = index,
        content = content
    )
}
