/*
 * Exposes the repository's paged question filter as a callable object. It reorders the arguments
 * into the repository's page, pageSize, sessionId, type order and normalises the track tag.
 */
package valsalio.amooz.feature_aichat_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_aichat_domain.model.askFromAI.FilterAiQuestionEntity
import valsalio.amooz.feature_aichat_domain.repository.AiChatRepository

@Singleton
class FilterAiQuestionUseCase @Inject constructor(
    private val repo: AiChatRepository
) {
    /**
     * sessionId defaults to null but comes first, so callers that omit it must name the later
     * arguments.
     */
    suspend operator fun invoke(
        sessionId: Int? = null,
        page: Int,
        pageSize: Int,
        type: String?,
        trackTag: String?
    ): Response<FilterAiQuestionEntity> {
        return repo.filterAiQuestion(page, pageSize, sessionId, type, getTrackTag(trackTag))
    }
}
