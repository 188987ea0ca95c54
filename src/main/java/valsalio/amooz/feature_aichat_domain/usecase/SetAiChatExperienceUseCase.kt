/*
 * Saves a chat's XP, accuracy and completion state through the repository and suspends until it
 * gets a Response, whose payload type is left as Any?.
 */
package valsalio.amooz.feature_aichat_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_aichat_domain.repository.AiChatRepository

class SetAiChatExperienceUseCase @Inject constructor(
    private val repository: AiChatRepository
) {
    /**
     * The parameters arrive already in the repository's order, lessonId then sessionId, and
     * trackTag may be null here.
     */
    suspend operator fun invoke(
        lessonId: Int,
        sessionId: Int,
        aiChatId: Int,
        isSessionCompleted: Boolean,
        xp: Int,
        accuracy: Int,
        trackTag: String?
    ): Response<Any?> = repository.setExperienceState(
        lessonId,
        sessionId,
        aiChatId,
        isSessionCompleted,
        xp,
        accuracy,
        getTrackTag(trackTag)
    )
}
