/*
 * Returns the repository's flag for whether a track's opener exam succeeded, with the tag passed
 * through getTrackTag before the lookup.
 */
package valsalio.amooz.feature_question_domain.use_case

import javax.inject.Inject

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_question_domain.repository.QuestionsRepository

class IsQuestionsOpenerExamSuccessfulCase @Inject constructor(
    var repository: QuestionsRepository
) {
    operator fun invoke(trackTag: String): Boolean = repository.isOpenerExamSuccessful(getTrackTag(trackTag))
}
