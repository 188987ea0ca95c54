/*
 * Fetches the XpLimitation the questions repository reports for a track, with the tag passed
 * through getTrackTag first; despite the Is prefix, it returns that object, not a Boolean.
 */
package valsalio.amooz.feature_question_domain.use_case

import javax.inject.Inject

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_question_domain.repository.QuestionsRepository
import valsalio.amooz.feature_shared_domain.model.XpLimitation

class IsLimitedXpUseCase @Inject constructor(
    var repository: QuestionsRepository
) {
    operator fun invoke(trackTag: String): XpLimitation = repository.getXpLimitation(getTrackTag(trackTag))
}
