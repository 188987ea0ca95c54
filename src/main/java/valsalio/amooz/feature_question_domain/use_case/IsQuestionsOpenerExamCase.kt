/*
 * Reports whether the questions repository marks a track's questions as an opener exam, with the
 * tag passed through getTrackTag first.
 */
package valsalio.amooz.feature_question_domain.use_case

import javax.inject.Inject

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_question_domain.repository.QuestionsRepository

class IsQuestionsOpenerExamCase @Inject constructor(
    var repository: QuestionsRepository
) {
    operator fun invoke(trackTag: String): Boolean = repository.isOpenerExam(getTrackTag(trackTag))
}
