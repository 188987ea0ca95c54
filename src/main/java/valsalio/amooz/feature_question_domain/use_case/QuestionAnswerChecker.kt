/*
 * Grades a user's answer to a question by choosing one checker use case from the answer type and
 * returning its QuestionCheckResultEntity. The caller passes every possible input in one call, and
 * each branch forwards only the fields its checker needs. Some branches turn null strings into ""
 * and null lists into empty lists before forwarding, while others pass nullable values unchanged,
 * so those checkers must handle null themselves. The class keeps no state of its own beyond the
 * injected use cases.
 */
package valsalio.amooz.feature_question_domain.use_case

import javax.inject.Inject
import valsalio.amooz.common_domain.model.AnswerType
import valsalio.amooz.common_domain.model.StringReplacerModel
import valsalio.amooz.feature_question_domain.model.QuestionCheckResultEntity
import valsalio.amooz.feature_question_domain.model.QuestionChoiceEntity
import valsalio.amooz.feature_question_domain.model.TextInputModeEntity

class QuestionAnswerChecker @Inject constructor(
    private val checkMultipleChoiceResultUseCase: CheckMultipleChoiceResultUseCase,
    private val checkMultipleCorrectOptionResultUseCase: CheckMultipleCorrectOptionResultUseCase,
    private val checkNameAnswerResultUseCase: CheckNameAnswerResultUseCase,
    private val checkCompleteSentenceTapAnswerUseCase: CheckCompleteSentenceTapAnswerUseCase,
    private val checkCompleteSentenceWithOptionsAnswerUseCase: CheckCompleteSentenceWithOptionsAnswerUseCase,
    private val checkCompleteSentenceSpellAnswerUseCase: CheckCompleteSentenceSpellAnswerUseCase,
    private val checkCompleteSentenceWithTypeAnswerUseCase: CheckCompleteSentenceWithTypeAnswerUseCase,
    private val checkTextInputAnswerResultUseCase: CheckTextInputAnswerResultUseCase,
    private val setQuestionResultCorrectUseCase: SetQuestionResultCorrectUseCase,
) {

    /**
     * Every parameter is nullable, and the ones that do not belong to the given answerType are
     * ignored, so callers may leave them null.
     */
    suspend operator fun invoke(
        answerType: AnswerType?,
        choices: List<QuestionChoiceEntity>?,
        questionPhrase: String?,
        acceptableAnswers: List<String>?,
        userInputText: String?,
        selectedItem: QuestionChoiceEntity?,
        selectedItems: List<QuestionChoiceEntity>?,
        correctItems: List<QuestionChoiceEntity>?,
        completeSentenceWithTypeQuestion: List<TextInputModeEntity>?,
        completeSentenceSpellQuestion: List<TextInputModeEntity>?,
        userInputSentenceWithType: List<String>?,
        userInputSentenceWithOptions: List<String>?,
        stringReplacerList: List<StringReplacerModel>?,
        userInputSentenceTap: List<String>?,
        inputLenForSpell: Int?,
        userInputSpell: List<String>?,
    ): QuestionCheckResultEntity {
        return when (answerType) {
            // Both values go through as they are, with no defaults applied.
            AnswerType.MULTIPLE_CHOICE -> checkMultipleChoiceResultUseCase(
                choices = choices,
                selectedItem = selectedItem
            )

            AnswerType.MULTI_CORRECT_OPTION -> checkMultipleCorrectOptionResultUseCase(
                selectedItems = selectedItems,
                correctItems = correctItems
            )

            // Here questionPhrase is passed as finalText, with null becoming "". Each null list
            // becomes an empty list, so a null userInputSentenceWithType reaches the checker as
            // emptyList().
            AnswerType.COMPLETE_SENTENCE_TYPE -> checkCompleteSentenceWithTypeAnswerUseCase(
                finalText = questionPhrase ?: "",
                userInputSentenceWithType = userInputSentenceWithType.orEmpty(),
                question = completeSentenceWithTypeQuestion.orEmpty(),
                acceptableAnswers = acceptableAnswers.orEmpty()
            )

            // Null input text or a null answer list is forwarded without change.
            AnswerType.TEXT_INPUT -> checkTextInputAnswerResultUseCase(
                userInputText = userInputText,
                acceptableAnswers = acceptableAnswers
            )

            // This branch mixes both styles: questionPhrase, inputLenForSpell and
            // acceptableAnswers stay nullable, while the question tokens and spelled input default
            // to empty lists.
            AnswerType.COMPLETE_SENTENCE_SPELL -> checkCompleteSentenceSpellAnswerUseCase(
                questionPhrase = questionPhrase,
                inputLen = inputLenForSpell,
                acceptableAnswers = acceptableAnswers,
                question = completeSentenceSpellQuestion.orEmpty(),
                userInputSpell = userInputSpell.orEmpty()
            )

            // The phrase goes in as content, with null becoming "", and every list defaults to
            // empty.
            AnswerType.COMPLETE_SENTENCE_TAP -> checkCompleteSentenceTapAnswerUseCase(
                content = questionPhrase ?: "",
                list = stringReplacerList.orEmpty(),
                userInputSentenceTap = userInputSentenceTap.orEmpty(),
                acceptableAnswers = acceptableAnswers.orEmpty()
            )

            // Both lists stay nullable here.
            AnswerType.COMPLETE_SENTENCE_OPTIONS -> checkCompleteSentenceWithOptionsAnswerUseCase(
                acceptableAnswers = acceptableAnswers,
                userInputSentenceWithOptions = userInputSentenceWithOptions
            )

            // This checker receives both a tapped selectedItem and typed userInputText alongside
            // the acceptable answers.
            AnswerType.NAME -> checkNameAnswerResultUseCase(
                selectedItem = selectedItem,
                acceptableAnswers = acceptableAnswers,
                userInputText = userInputText,
            )

            /**
             * Speaking answers are always accepted as correct.
             */
            AnswerType.SPEAK -> {
                setQuestionResultCorrectUseCase()
            }

            else -> {
                // A null answerType, or any type not listed above, ends here and gets the same
                // result as SPEAK.
                setQuestionResultCorrectUseCase()
            }
        }
    }

}
