/*
 * Returns the repository's progress for a track as a Float without suspending, after passing the
 * tag through getTrackTag.
 */
package valsalio.amooz.feature_question_domain.use_case

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_question_domain.repository.QuestionsRepository

class GetQuestionsProgressUseCase @Inject constructor(
    var repository: QuestionsRepository
){
    operator fun invoke(trackTag: String): Float = repository.getProgress(getTrackTag(trackTag))
}
