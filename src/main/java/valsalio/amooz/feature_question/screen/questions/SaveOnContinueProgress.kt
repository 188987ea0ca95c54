/*
 * Reloads the question progress from the use cases and stores it as the state's percentage.
 */
package valsalio.amooz.feature_question.screen.questions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import valsalio.amooz.common_domain.extension.getTrackTag

internal suspend fun QuestionScreenViewModel.saveOnContinueProgress(scope: CoroutineScope) {
    // The copy changes only the percentage and leaves the other state fields as they were.
    _state.update {
        it.copy(percentage = questionsUseCases.getQuestionsProgressUseCase(scope.getTrackTag()))
    }
}
