/*
 * Records a session's listening position, listen time, completion, xp and accuracy through the
 * repository's suspending setExperienceState, returning its Response so callers can react to
 * failure.
 */
package valsalio.amooz.feature_mediacast_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_mediacast_domain.repository.MediacastRepository

class SetMediacastExperienceUseCase @Inject constructor(private val repository: MediacastRepository) {
    /**
     * The arguments keep the repository's order, and a null trackTag is resolved by getTrackTag
     * before the call.
     */
    suspend operator fun invoke(
        lessonId: Int,
        sessionId: Int,
        mediacastId: Int,
        playerPositionMillisecond: Long,
        listenTime: Int,
        isSessionCompleted: Boolean,
        xp: Int,
        accuracy: Int,
        trackTag: String?,
    ): Response<Any> = repository.setExperienceState(
        lessonId,
        sessionId,
        mediacastId,
        playerPositionMillisecond,
        listenTime,
        isSessionCompleted,
        xp,
        accuracy,
        getTrackTag(trackTag)
    )
}
