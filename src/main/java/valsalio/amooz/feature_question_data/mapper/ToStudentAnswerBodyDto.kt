/*
 * Converts a student's answer from domain entities to DTOs along the nesting body, then payload,
 * then answer list. A null payload and a null answer list stay null instead of becoming empty, and
 * the answers keep their order. The student and question ids and answerCorrectness are copied
 * unchanged.
 */
package valsalio.amooz.feature_question_data.mapper

import valsalio.amooz.feature_question_data.model.PayloadDto
import valsalio.amooz.feature_question_data.model.StudentAnswerBodyDto
import valsalio.amooz.feature_question_data.model.StudentAnswerDto
import valsalio.amooz.feature_question_domain.model.PayloadEntity
import valsalio.amooz.feature_question_domain.model.StudentAnswerBodyEntity
import valsalio.amooz.feature_question_domain.model.StudentAnswerEntity

fun StudentAnswerBodyEntity.toStudentAnswerBodyDto(): StudentAnswerBodyDto {
    return StudentAnswerBodyDto(
        studentId = studentId,
        questionId = questionId,
        payload = payload?.toPayloadDto()
    )

}

fun PayloadEntity.toPayloadDto(): PayloadDto {
    return PayloadDto(
        studentAnswer = studentAnswer?.map { it.toStudentAnswerDto() },
        answerCorrectness = answerCorrectness
    )
}

/**
 * Copies the four fields one to one, without checks or defaults.
 */
fun StudentAnswerEntity.toStudentAnswerDto(): StudentAnswerDto {
    return StudentAnswerDto(
        mainPhrase = mainPhrase,
        matchPhrase = matchPhrase,
        index = index,
        content = content
    )
}
