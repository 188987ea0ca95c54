/*
 * Requests onboarding questions from the QuestionsRepository for a self-estimated vocabulary level
 * and a session title, passing the track tag through getTrackTag first.
 */
package valsalio.amooz.feature_question_domain.use_case

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_question_domain.model.QuestionEntity
import valsalio.amooz.feature_question_domain.repository.QuestionsRepository

class GetOnboardingQuestionsDataUseCase @Inject constructor(
    private val repository: QuestionsRepository
) {
    suspend operator fun invoke(
        vocabEstimateSelfEvaluation: Int,
        sessionTitle: String,
        trackTag: String
    ): Response<List<QuestionEntity>> {
        // The repository's Response is returned as is, with no filtering or mapping of the
        // QuestionEntity list here.
        return repository.getOnboardingQuestions(
            vocabEstimateSelfEvaluation = vocabEstimateSelfEvaluation,
            sessionTitle = sessionTitle,
            trackTag = getTrackTag(trackTag)
        )
    }
}
