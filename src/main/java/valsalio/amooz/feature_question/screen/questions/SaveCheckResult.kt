/*
 * Records the current question as answered successfully through the question use cases, tagged
 * with the scope's track tag.
 */
package valsalio.amooz.feature_question.screen.questions

import kotlinx.coroutines.CoroutineScope
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_question_domain.model.QuestionResult

/**
 * Returns whatever the result-setting use case returns.
 */
internal suspend fun QuestionScreenViewModel.saveCheckResult(scope: CoroutineScope) =
    questionsUseCases.setCurrentQuestionsResultUseCase(
        QuestionResult.Success(
            result = "",
        ),
        scope.getTrackTag()
    )
