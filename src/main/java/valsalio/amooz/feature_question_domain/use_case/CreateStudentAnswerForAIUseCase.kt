/*
 * Builds the request body that records a student's answer with its correctness, or returns null.
 * Nothing is built without a student id, or for types other than multiple choice and compose.
 * Multiple-choice bodies carry each chosen option's content and its position in the choice list,
 * while compose bodies carry the typed text only.
 */
package valsalio.amooz.feature_question_domain.use_case

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.findIndex
import valsalio.amooz.feature_question_domain.model.PayloadEntity
import valsalio.amooz.feature_question_domain.model.QuestionChoiceEntity
import valsalio.amooz.feature_question_domain.model.QuestionTypeEntity
import valsalio.amooz.feature_question_domain.model.StudentAnswerBodyEntity
import valsalio.amooz.feature_question_domain.model.StudentAnswerEntity

class CreateStudentAnswerForAIUseCase @Inject constructor() {
    operator fun invoke(
        studentId: Int?,
        questionId: Int,
        questionType: QuestionTypeEntity,
        choices: List<QuestionChoiceEntity>?,
        userAnswer: String?,
        selectedItem: QuestionChoiceEntity?,
        selectedItems: List<QuestionChoiceEntity>?,
        answerCorrectness: Boolean,
    ): StudentAnswerBodyEntity? {
        // Stays null unless a branch below fills it, and that null is what the caller receives
        // when nothing applies.
        var studentAnswer: StudentAnswerBodyEntity? = null
        if (studentId != null) {
            when (questionType) {
                QuestionTypeEntity.MULTIPLE_CHOICE -> {
                    // A single selection takes precedence, and the multi-select list is read only
                    // when selectedItem is null.
                    if (selectedItem != null) {
                        if (choices != null) {
                            // The position is looked up by equality in the choice list. A null
                            // index, or a null choice list, leaves the result null.
                            val choiceIndex = choices.findIndex { it == selectedItem }
                            if (choiceIndex != null) {
                                // Audio is the content used for choices that have no text.
                                val answerText = selectedItem.text ?: selectedItem.audio
                                studentAnswer = StudentAnswerBodyEntity(
                                    studentId = studentId,
                                    questionId = questionId,
                                    payload = PayloadEntity(
                                        studentAnswer = listOf(
                                            StudentAnswerEntity(
                                                content = answerText,
                                                index = choiceIndex,
                                            ),
                                        ),
                                        answerCorrectness = answerCorrectness,
                                    ),
                                )
                            }
                        }
                    } else if (selectedItems != null) {
                        val studentAnswers = mutableListOf<StudentAnswerEntity>()
                        selectedItems.forEach {
                            // Each selected item is located in choices. Items with a null index
                            // are dropped, as are all items when choices is null. Picking the
                            // options at positions 0 and 2 yields two entries with indices 0 and
                            // 2.
                            val choiceIndex = choices?.findIndex { choice -> choice == it }
                            if (choiceIndex != null) {
                                val answerText = it.text ?: it.audio
                                studentAnswers.add(
                                    StudentAnswerEntity(
                                        content = answerText,
                                        index = choiceIndex,
                                    ),
                                )
                            }
                        }
                        // Unlike the single-choice case, a body is built even when no item was
                        // located, carrying an empty answer list.
                        studentAnswer = StudentAnswerBodyEntity(
                            studentId = studentId,
                            questionId = questionId,
                            payload = PayloadEntity(
                                studentAnswer = studentAnswers,
                                answerCorrectness = answerCorrectness,
                            ),
                        )
                    }
                }

                QuestionTypeEntity.COMPOSE -> {
                    // Compose answers send the free text without giving an index, and a null
                    // userAnswer is passed on as null content.
                    studentAnswer = StudentAnswerBodyEntity(
                        studentId = studentId,
                        questionId = questionId,
                        payload = PayloadEntity(
                            studentAnswer = listOf(
                                StudentAnswerEntity(
                                    content = userAnswer,
                                ),
                            ),
                            answerCorrectness = answerCorrectness,
                        ),
                    )
                }

                else -> {}
            }
        }
        return studentAnswer
    }
}
