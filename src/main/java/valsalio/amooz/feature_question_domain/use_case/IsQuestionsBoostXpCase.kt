/*
 * Returns the repository's boost-XP flag for a track unchanged, with the tag first passed through
 * getTrackTag.
 */
package valsalio.amooz.feature_question_domain.use_case

import javax.inject.Inject

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_question_domain.repository.QuestionsRepository

class IsQuestionsBoostXpCase @Inject constructor(
    var repository: QuestionsRepository
) {
    operator fun invoke(trackTag: String): Boolean = repository.isBoostXp(getTrackTag(trackTag))
}
