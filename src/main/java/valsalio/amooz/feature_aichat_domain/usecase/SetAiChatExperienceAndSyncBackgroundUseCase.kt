/*
 * Passes a chat's XP, accuracy and completion state to the repository's background-sync method.
 */
package valsalio.amooz.feature_aichat_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_aichat_domain.repository.AiChatRepository

class SetAiChatExperienceAndSyncBackgroundUseCase @Inject constructor(
    private val repository: AiChatRepository
) {
    /**
     * Unlike SetAiChatExperienceUseCase, this neither suspends nor returns a Response, and its
     * trackTag is non-null.
     */
    operator fun invoke(
        sessionId: Int,
        lessonId: Int,
        aiChatId: Int,
        isSessionCompleted: Boolean,
        xp: Int,
        accuracy: Int,
        trackTag: String
    ) {
        // The repository takes lessonId before sessionId, the reverse of this signature, so
        // callers using positional arguments must follow invoke's order.
        repository.setExperienceStateAnsSyncInBackground(
            lessonId,
            sessionId,
            aiChatId,
            isSessionCompleted,
            xp,
            accuracy,
            getTrackTag(trackTag)
        )
    }
}
