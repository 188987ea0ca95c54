/*
 * Defines a closed set of onboarding question manager actions, each a data class holding its
 * payload; because the class is sealed, a when over these actions can be exhaustive without an
 * else branch.
 */
package valsalio.amooz.feature_question.screen.onboardingQuestionsManager

sealed class OnboardingQuestionManagerUiAction{
    data class OnContinueToQuestionResult(val xp:Int, val score:Int): OnboardingQuestionManagerUiAction()
    data class OnContinueToQuestion(val question:Int): OnboardingQuestionManagerUiAction()
    data class OnContinueToLesson(val lesson:Int): OnboardingQuestionManagerUiAction()
    data class SnackBarMessage(val message: String) : OnboardingQuestionManagerUiAction()
}
