/*
 * Tells the repository to move to the next question of a track and returns its Boolean result
 * unchanged.
 */
package valsalio.amooz.feature_question_domain.use_case

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_question_domain.repository.QuestionsRepository

class GetNextQuestionUseCase @Inject constructor(
    var repository: QuestionsRepository
) {
    operator fun invoke(trackTag: String): Boolean = repository.nextQuestion(getTrackTag(trackTag))
}
