/*
 * Asks the question use cases to advance to the next question, tagged with the scope's track tag.
 */
package valsalio.amooz.feature_question.screen.questions

import kotlinx.coroutines.CoroutineScope
import valsalio.amooz.common_domain.extension.getTrackTag

internal suspend fun QuestionScreenViewModel.fetchNextQuestion(scope: CoroutineScope): Boolean {
    return questionsUseCases.getNextQuestionUseCase(scope.getTrackTag())
}
