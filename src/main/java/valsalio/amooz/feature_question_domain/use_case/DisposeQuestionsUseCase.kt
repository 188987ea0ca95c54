/*
 * Asks the questions repository to dispose its data for a track, passing the tag through
 * getTrackTag first.
 */
package valsalio.amooz.feature_question_domain.use_case

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_question_domain.repository.QuestionsRepository

class DisposeQuestionsUseCase @Inject constructor(
    var repository: QuestionsRepository
){
    operator fun invoke(trackTag: String) = repository.dispose(getTrackTag(trackTag))
}
