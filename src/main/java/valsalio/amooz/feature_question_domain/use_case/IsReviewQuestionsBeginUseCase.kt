/*
 * Asks the questions repository whether review questions have begun for a track, using the tag
 * from getTrackTag, and returns that Boolean unchanged.
 */
package valsalio.amooz.feature_question_domain.use_case

import javax.inject.Inject

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_question_domain.repository.QuestionsRepository

class IsReviewQuestionsBeginUseCase @Inject constructor(
    val repository: QuestionsRepository
) {
    operator fun invoke(trackTag: String): Boolean {
        return repository.isReviewQuestionsBegin(getTrackTag(trackTag))
    }
}
