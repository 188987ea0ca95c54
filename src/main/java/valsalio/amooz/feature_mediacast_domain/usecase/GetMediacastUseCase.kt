/*
 * Loads a mediacast by id after resolving the optional track tag with getTrackTag. onlyDb is
 * passed through, defaulting to false, and the repository's Response is returned unchanged.
 */
package valsalio.amooz.feature_mediacast_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_mediacast_domain.model.MediacastEntity
import valsalio.amooz.feature_mediacast_domain.repository.MediacastRepository

class GetMediacastUseCase @Inject constructor(private val repository: MediacastRepository) {
    suspend operator fun invoke(id: Int, trackTag: String?, onlyDb: Boolean = false): Response<MediacastEntity> = repository.getMediacast(id, getTrackTag(trackTag), onlyDb)
}
