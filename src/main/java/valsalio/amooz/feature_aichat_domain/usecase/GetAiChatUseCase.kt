/*
 * Forwards a chat id and the normalised track tag to the repository's createAiChatSession and
 * returns its Response of AiChatEntity.
 */
package valsalio.amooz.feature_aichat_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_aichat_domain.model.AiChatEntity
import valsalio.amooz.feature_aichat_domain.repository.AiChatRepository

/**
 * Holds only the injected repository and is unscoped.
 */
class GetAiChatUseCase @Inject constructor(
    private val repository: AiChatRepository
) {
    suspend operator fun invoke(id: Int, trackTag: String?): Response<AiChatEntity> =
        repository.createAiChatSession(id, getTrackTag(trackTag))
}
