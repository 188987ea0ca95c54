/*
 * Looks up the question the repository currently holds for a track, with the tag passed through
 * getTrackTag first, and returns null whenever the repository does.
 */
package valsalio.amooz.feature_question_domain.use_case

import javax.inject.Inject

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_question_domain.model.QuestionEntity
import valsalio.amooz.feature_question_domain.repository.QuestionsRepository

class GetThisQuestionsUseCase @Inject constructor(
    var repository: QuestionsRepository
) {
    operator fun invoke(trackTag: String): QuestionEntity? = repository.getCurrentQuestion(getTrackTag(trackTag))
}
