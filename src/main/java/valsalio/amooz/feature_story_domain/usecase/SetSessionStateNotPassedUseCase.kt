/*
 * Marks a session as not passed by forwarding its id, with the track tag run through getTrackTag,
 * to StoryRepository.setSessionStateNotPassed and returning that Response.
 */
package valsalio.amooz.feature_story_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_story_domain.repository.StoryRepository

class SetSessionStateNotPassedUseCase @Inject constructor(var repo: StoryRepository) {
    suspend operator fun invoke(session_id: Int, trackTag: String): Response<Any> =
        repo.setSessionStateNotPassed(session_id, getTrackTag(trackTag))
}
