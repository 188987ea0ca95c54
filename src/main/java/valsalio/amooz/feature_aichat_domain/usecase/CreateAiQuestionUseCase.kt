/*
 * Wraps the repository's createAiQuestion call in an injectable object that is invoked like a
 * function and returns the repository's Response of CreateAiQuestionEntity.
 */
package valsalio.amooz.feature_aichat_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_aichat_domain.model.askFromAI.CreateAiQuestionBodyEntity
import valsalio.amooz.feature_aichat_domain.model.askFromAI.CreateAiQuestionEntity
import valsalio.amooz.feature_aichat_domain.repository.AiChatRepository

class CreateAiQuestionUseCase @Inject constructor(
    private val repo: AiChatRepository
) {
    /**
     * The request is forwarded unchanged; only trackTag goes through getTrackTag before
     * the repository call.
     */
    suspend operator fun  invoke(
        request: CreateAiQuestionBodyEntity,
        trackTag: String?
    ): Response<CreateAiQuestionEntity> = repo.createAiQuestion(request, getTrackTag(trackTag))
}
