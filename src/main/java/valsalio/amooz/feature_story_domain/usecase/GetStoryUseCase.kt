/*
 * Fetches a story's entries by id from StoryRepository.getStory after passing the track tag
 * through getTrackTag; onlyDb defaults to false and is forwarded unchanged.
 */
package valsalio.amooz.feature_story_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_story_domain.model.StoryEntity
import valsalio.amooz.feature_story_domain.repository.StoryRepository

class GetStoryUseCase @Inject constructor(var repo: StoryRepository) {
    suspend operator fun invoke(storyId: Int, trackTag: String, onlyDb: Boolean = false): Response<List<StoryEntity>> =
        repo.getStory(storyId, getTrackTag(trackTag), onlyDb)
}
