/*
 * Records the current question as a wrong answer when it is skipped, through the question use
 * cases, tagged with the scope's track tag.
 */
package valsalio.amooz.feature_question.screen.questions

import kotlinx.coroutines.CoroutineScope
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_question_domain.model.QuestionResult

/**
 * A skip is stored as a wrong-answer result, so it counts as unsuccessful.
 */
internal suspend fun QuestionScreenViewModel.saveSkipResult(scope: CoroutineScope) =
    questionsUseCases.setCurrentQuestionsResultUseCase(
        QuestionResult.UnSuccess.WrongAnswer(
            answer = "",
        ),
        scope.getTrackTag()
    )
