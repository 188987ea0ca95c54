/*
 * Converts a mediacast loaded from the repository into a SessionResourceEntity listing the URLs a
 * session needs, plus its lexeme ids. Any unsuccessful response becomes Response.Error("Error"),
 * and so does a successful one whose data is null, so the original error detail is not passed on.
 */
package valsalio.amooz.feature_mediacast_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.SessionResourceEntity
import valsalio.amooz.feature_mediacast_domain.repository.MediacastRepository

class GetMediacastResourcesUseCase @Inject constructor(private val repository: MediacastRepository) {
    suspend operator fun invoke(id: Int, trackTag: String?, onlyDb: Boolean = false): Response<SessionResourceEntity> {
        // imageUrls is always empty. Media is split by MIME prefix, so items that are neither audio
        // nor video are dropped. Only cooked-text URLs ending in .json are kept.
        return repository.getMediacast(id, getTrackTag(trackTag), onlyDb).let { response ->
            if (response.isSuccessful()) {
                // This cast assumes isSuccessful() holds only for a Response.Success instance.
                val entity = (response as Response.Success).data
                // The return@let inside the argument leaves the let block with an error before
                // Success is built, so a null entity never yields a Success. For example, a mime
                // of "audio/mpeg" goes to audioUrls and "video/mp4" goes to videoUrls.
                Response.Success(
                    if (entity != null) SessionResourceEntity(
                        imageUrls = emptyList(),
                        audioUrls = entity.media.filter { it.mime.startsWith("audio") }
                            .map { it.url },
                        videoUrls = entity.media.filter { it.mime.startsWith("video") }
                            .map { it.url },
                        fileUrls = entity.coocked_text.filter { it.url.endsWith(".json") }
                            .map { it.url },
                        lexemeIds = entity.lexemes
                    )
                    else return@let Response.Error("Error")
                )
            } else {
                Response.Error("Error")
            }
        }
    }
}
