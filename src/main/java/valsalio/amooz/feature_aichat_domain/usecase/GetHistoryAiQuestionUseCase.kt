/*
 * Fetches one page of an AI question's history by passing the call through to the repository with
 * the track tag normalised.
 */
package valsalio.amooz.feature_aichat_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_aichat_domain.model.askFromAI.HistoryAiQuestionEntity
import valsalio.amooz.feature_aichat_domain.repository.AiChatRepository

@Singleton
class GetHistoryAiQuestionUseCase @Inject constructor(
    private val repo: AiChatRepository
) {
    suspend operator fun invoke(
        aiQuestionId: Int,
        page: Int,
        pageSize: Int,
        trackTag: String?
    ): Response<HistoryAiQuestionEntity> {
        // aiQuestionId is first in invoke but third here, after page and pageSize, to match the
        // repository's parameter order.
        return repo.getHistoryAiQuestion(page, pageSize, aiQuestionId, getTrackTag(trackTag))
    }
}
