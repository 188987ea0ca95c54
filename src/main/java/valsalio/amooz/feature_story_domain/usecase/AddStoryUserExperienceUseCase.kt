/*
 * Records a story lesson's earned xp and score by forwarding them, with the track tag passed
 * through getTrackTag, to StoryRepository.setExperienceState and returning its Response unchanged.
 */
package valsalio.amooz.feature_story_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_story_domain.repository.StoryRepository

class AddStoryUserExperienceUseCase @Inject constructor(private val repo: StoryRepository) {
    suspend operator fun invoke(
        lesson_id: Int,
        session_id: Int,
        xp: Int,
        score: Int,
        trackTag: String
    ): Response<Any> =
        repo.setExperienceState(lesson_id, session_id, xp, score, getTrackTag(trackTag))
}
