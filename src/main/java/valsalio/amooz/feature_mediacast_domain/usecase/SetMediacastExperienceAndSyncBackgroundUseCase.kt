/*
 * Forwards listening progress to the repository's non-suspending background call after resolving
 * the track tag; the call yields Unit, so no outcome reaches the caller.
 */
package valsalio.amooz.feature_mediacast_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_mediacast_domain.repository.MediacastRepository

class SetMediacastExperienceAndSyncBackgroundUseCase @Inject constructor(private val repository: MediacastRepository) {
    /**
     * This takes sessionId before lessonId, the reverse of the repository's order; the call below
     * swaps them back.
     */
    operator fun invoke(
        sessionId: Int,
        lessonId: Int,
        mediacastId: Int,
        playerPositionMillisecond: Long,
        listenTime: Int,
        isSessionCompleted: Boolean,
        xp: Int,
        accuracy: Int,
        trackTag: String,
    ) = repository.setExperienceStateAnsSyncInBackground(lessonId, sessionId, mediacastId, playerPositionMillisecond, listenTime, isSessionCompleted, xp,accuracy, getTrackTag(trackTag))
}
