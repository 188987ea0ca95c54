/*
 * Maps a question to the answer type it needs, using only its type, ui specs, limitation, choices
 * and damaged sentence, with no repository call.
 */
package valsalio.amooz.feature_question_domain.use_case

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.isAny
import valsalio.amooz.feature_question_domain.model.AnswerTypeEntity
import valsalio.amooz.feature_question_domain.model.QuestionEntity
import valsalio.amooz.feature_question_domain.model.QuestionLimitationEntity
import valsalio.amooz.feature_question_domain.model.QuestionTypeEntity
import valsalio.amooz.feature_question_domain.model.QuestionUiSpecsEntity

class FindQuestionAnswerTypeUseCase @Inject constructor() {

    operator fun invoke(question: QuestionEntity): AnswerTypeEntity {
        val isRegularUI = question.ui_specs.isAny(QuestionUiSpecsEntity.REGULAR, QuestionUiSpecsEntity.UNKNOWN)
        // Null choices count as not empty here, so a compose question with null choices falls into
        // the branches that require choices.
        val isChoicesEmpty = question.choices?.isEmpty() ?: false
        val isComposeType = question.type == QuestionTypeEntity.COMPOSE
        val isMultipleChoice = question.type == QuestionTypeEntity.MULTIPLE_CHOICE
        val isSpellingUI = question.ui_specs == QuestionUiSpecsEntity.SPELLING
        val isNameUI = question.ui_specs == QuestionUiSpecsEntity.NAME
        val isDamagedSentenceAvailable = question.damaged_sentence != null
        // Branches are checked in order and the first match wins, so a SPEAKING limitation beats
        // any ui spec and a one-choice multiple choice question never reaches the correct-choice
        // count.
        return when {
            isMultipleChoice && question.choices?.size == 1 -> AnswerTypeEntity.SINGLE_CHOICE
            // Counts choices marked correct, with null choices counting as zero: zero or one
            // correct gives MULTIPLE_CHOICE, while four choices with two correct give
            // MULTI_CORRECT_OPTION.
            isMultipleChoice -> when (question.choices?.count { it.isCorrectChoice } ?: 0) {
                0, 1 -> {
                    AnswerTypeEntity.MULTIPLE_CHOICE
                }

                else -> AnswerTypeEntity.MULTI_CORRECT_OPTION
            }
            isComposeType && question.limitation == QuestionLimitationEntity.SPEAKING -> AnswerTypeEntity.SPEAK
            isComposeType && isNameUI && isChoicesEmpty.not() -> AnswerTypeEntity.NAME
            isComposeType && isRegularUI && isChoicesEmpty && isDamagedSentenceAvailable -> AnswerTypeEntity.COMPLETE_SENTENCE_TYPE
            isComposeType && isRegularUI && isChoicesEmpty && isDamagedSentenceAvailable.not() -> AnswerTypeEntity.TEXT_INPUT
            // Spelling ui only resolves when choices are empty and a damaged sentence exists;
            // every other spelling combination falls to UN_KNOWN.
            isComposeType && isSpellingUI && isChoicesEmpty && isDamagedSentenceAvailable -> AnswerTypeEntity.COMPLETE_SENTENCE_SPELL
            isComposeType && isRegularUI && isChoicesEmpty.not() && isDamagedSentenceAvailable -> AnswerTypeEntity.COMPLETE_SENTENCE_TAP
            isComposeType && isRegularUI && isChoicesEmpty.not() && isDamagedSentenceAvailable.not() -> AnswerTypeEntity.COMPLETE_SENTENCE_OPTIONS
            else -> AnswerTypeEntity.UN_KNOWN
        }
    }
}
