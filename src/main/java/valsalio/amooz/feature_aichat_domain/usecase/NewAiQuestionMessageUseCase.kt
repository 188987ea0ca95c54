/*
 * Posts a follow-up message to an AI question by delegating to the repository's
 * newAiQuestionMessage and returning its Response of NewMessageAiQuestionEntity.
 */
package valsalio.amooz.feature_aichat_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_aichat_domain.model.askFromAI.NewMessageAiQuestionBodyEntity
import valsalio.amooz.feature_aichat_domain.model.askFromAI.NewMessageAiQuestionEntity
import valsalio.amooz.feature_aichat_domain.repository.AiChatRepository

/**
 * Holds only the injected repository and is unscoped; each call suspends until the repository
 * returns its Response.
 */
class NewAiQuestionMessageUseCase @Inject constructor(
    private val repository: AiChatRepository
) {
    /**
     * The body passes straight to the repository; only trackTag is run through
     * getTrackTag before the call.
     */
    suspend operator fun invoke(
        newMessage: NewMessageAiQuestionBodyEntity,
        trackTag: String?
    ): Response<NewMessageAiQuestionEntity> =
        repository.newAiQuestionMessage(newMessage, getTrackTag(trackTag))
}
