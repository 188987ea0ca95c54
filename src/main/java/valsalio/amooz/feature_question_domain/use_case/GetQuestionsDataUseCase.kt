/*
 * Suspends while the repository loads the questions for the given ids and track, with the tag
 * passed through getTrackTag; onlyDb defaults to false and reaches the repository unchanged.
 */
package valsalio.amooz.feature_question_domain.use_case

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_question_domain.model.QuestionEntity
import valsalio.amooz.feature_question_domain.repository.QuestionsRepository

class GetQuestionsDataUseCase @Inject constructor(
    private val repository: QuestionsRepository
) {
    suspend operator fun invoke(ids: List<Int>, trackTag: String, onlyDb: Boolean = false): Response<List<QuestionEntity>> =
        repository.getQuestionsData(ids, onlyDb, getTrackTag(trackTag))
}
