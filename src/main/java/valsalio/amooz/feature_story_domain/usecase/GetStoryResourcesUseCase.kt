/*
 * Builds a story's media list: it fetches the story through GetStoryUseCase, then walks the
 * entries and collects image and audio URLs into a SessionResourceEntity. Failures come back as
 * Response.Error instead of thrown exceptions.
 */
package valsalio.amooz.feature_story_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.extension.isNotEmpty
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.SessionResourceEntity
import valsalio.amooz.feature_story_domain.model.StoryEntity

class GetStoryResourcesUseCase @Inject constructor(private val getStoryUseCase: GetStoryUseCase) {
    suspend operator fun invoke(
        id: Int,
        trackTag: String,
        onlyDb: Boolean = false
    ): Response<SessionResourceEntity> {
        return try {
            val response = getStoryUseCase(id, getTrackTag(trackTag), onlyDb)
            // A success whose data is null falls through to the empty-message error below, as does
            // a response that is neither success nor error.
            if (response.isSuccessful) {
                (response as Response.Success).data?.let { data ->
                    return Response.Success(data = getStoryResources(data))
                }
            } else if (response.isError) {
                return Response.Error(message = (response as Response.Error).message)
            }
            Response.Error("")
        } catch (e: Exception) {
            // Any exception here, such as one from the fetch, becomes an empty-message error.
            Response.Error("")
        }
    }

    private fun getStoryResources(
        stories: List<StoryEntity>
    ): SessionResourceEntity {

        val studentAudios = mutableListOf<String>()
        val professorAudios = mutableListOf<String>()
        val images = mutableListOf<String>()
        // URLs keep story order, with each story's own image or audio added before its options'
        // URLs; duplicates are kept, and studentAudios is passed on empty.
        stories.forEach { item ->
            item.imageUrl?.isNotEmpty {
                images.add(it)
            }
            item.audioUrl?.isNotEmpty {
                professorAudios.add(it)
            }
            item.storyOptionsEntity?.forEach { option ->
                option.mainAudio?.isNotEmpty {
                    professorAudios.add(it)
                }
                option.imageUrl?.isNotEmpty {
                    images.add(it)
                }
            }
        }
        return SessionResourceEntity(images, professorAudios, studentAudios)
    }
}
