/*
 * Suspends while the repository fetches onboarding questions for a session, given the student's
 * vocabulary self-evaluation number, the session title and the track tag passed through
 * getTrackTag, and returns them wrapped in Response.
 */
package valsalio.amooz.feature_question_domain.use_case

import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_question_domain.model.QuestionEntity
import valsalio.amooz.feature_question_domain.repository.QuestionsRepository

@Singleton
class GetOnboardingQuestionsUseCase @Inject constructor(
    var repository: QuestionsRepository,
) {
    suspend operator fun invoke(vocabEstimateSelfEvaluation: Int, sessionTitle: String, trackTag: String): Response<List<QuestionEntity>> =
        repository.getOnboardingQuestions(vocabEstimateSelfEvaluation, sessionTitle, getTrackTag(trackTag))
}
