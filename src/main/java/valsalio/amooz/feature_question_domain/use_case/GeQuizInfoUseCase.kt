/*
 * Returns the repository's current quiz info for a track without suspending, after passing the
 * given tag through getTrackTag.
 */
package valsalio.amooz.feature_question_domain.use_case

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_question_domain.model.QuizInfoEntity
import valsalio.amooz.feature_question_domain.repository.QuestionsRepository

class GeQuizInfoUseCase @Inject constructor(
    var repository: QuestionsRepository
){
    operator fun invoke(trackTag: String): QuizInfoEntity = repository.getQuizInfo(getTrackTag(trackTag))
}
