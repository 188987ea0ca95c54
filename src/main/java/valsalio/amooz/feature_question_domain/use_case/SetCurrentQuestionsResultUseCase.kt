/*
 * Passes a question result to the questions repository, together with a track tag that getTrackTag
 * derives from the caller's tag.
 */
package valsalio.amooz.feature_question_domain.use_case

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_question_domain.model.QuestionResult
import valsalio.amooz.feature_question_domain.repository.QuestionsRepository

class SetCurrentQuestionsResultUseCase @Inject constructor(
    var repository: QuestionsRepository
) {
    suspend operator fun invoke(result: QuestionResult, trackTag: String){
        // The tag goes through getTrackTag on this use case before it reaches the repository, so
        // the repository never receives the raw argument.
        repository.setCurrentQuestionResult(result, this.getTrackTag(trackTag))
    }
}
