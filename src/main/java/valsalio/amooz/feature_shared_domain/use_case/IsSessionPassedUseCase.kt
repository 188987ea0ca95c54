/*
 * Looks up a session's state in the session repository. The raw track tag is first mapped through
 * getTrackTag, and the repository's Response is returned unchanged.
 */
package valsalio.amooz.feature_shared_domain.use_case

import javax.inject.Inject

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_shared_domain.model.SessionStateEntity
import valsalio.amooz.feature_shared_domain.repository.SessionRepository

/**
 * repo is a public var, so it can be replaced after injection.
 */
class IsSessionPassedUseCase @Inject constructor(
    var repo: SessionRepository
) {
    /**
     * sessionId is forwarded as given, and only trackTag is transformed before the call.
     */
    suspend operator fun invoke(sessionId: Int, trackTag: String): Response<SessionStateEntity> {
        return repo.getSessionState(
            sessionId = sessionId,
            trackTag = getTrackTag(trackTag),
        )
    }
}
