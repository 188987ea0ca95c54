/*
 * Sends a new chat message through the repository and normalises the optional track tag with
 * getTrackTag on each call.
 */
package valsalio.amooz.feature_aichat_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_aichat_domain.model.AiChatEntity
import valsalio.amooz.feature_aichat_domain.model.NewAiChatMessageEntity
import valsalio.amooz.feature_aichat_domain.repository.AiChatRepository

/**
 * Unscoped, and holds no state apart from the repository, so every invocation is an independent
 * suspend call that keeps nothing from earlier replies.
 */
class NewAiChatMessageUseCase @Inject constructor(
    private val repository: AiChatRepository
) {
    /**
     * The message is forwarded as is; the result is an AiChatEntity wrapped in Response.
     */
    suspend operator fun invoke(input: NewAiChatMessageEntity, trackTag: String?): Response<AiChatEntity> =
        repository.newAiChatMessage(input, getTrackTag(trackTag))
}
