package valsalio.amooz.feature_question.screen.questions

import valsalio.amooz.common_domain.model.AnswerType
import valsalio.amooz.feature_question.model.QuestionModel
import valsalio.amooz.feature_question.model.QuestionTypeModel

// The AI button is shown for compose and multiple-choice questions, outside the onboarding exam,
// unless the answer is a single choice or a name.
fun shouldShowAiButton(question: QuestionModel?, isOnboardingExam: Boolean): Boolean {
    // A null question returns false.
    if (question == null || isOnboardingExam) {
        return false
    }
    val isSupportedType = question.type == QuestionTypeModel.COMPOSE ||
        question.type == QuestionTypeModel.MULTIPLE_CHOICE
    // Both checks must pass: a compose or multiple-choice question still hides the button when its
    // answer type is single choice or name.
    val isChoiceAnswer = question.answerType == AnswerType.SINGLE_CHOICE ||
        question.answerType == AnswerType.NAME
    return isSupportedType && !isChoiceAnswer
}
