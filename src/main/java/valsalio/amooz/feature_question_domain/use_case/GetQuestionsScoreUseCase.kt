/*
 * Returns the score the questions repository holds for a track, with the tag first passed through
 * getTrackTag.
 */
package valsalio.amooz.feature_question_domain.use_case

import javax.inject.Inject

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_question_domain.repository.QuestionsRepository

class GetQuestionsScoreUseCase @Inject constructor(
    var repository: QuestionsRepository
) {
    operator fun invoke(trackTag: String): Int = repository.getScore(getTrackTag(trackTag))
}
