/*
 * Resolves the optional track tag with getTrackTag, then asks the repository for the states of the
 * given lexeme ids and returns that list unchanged.
 */
package valsalio.amooz.feature_mediacast_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_mediacast_domain.model.LexemeWithStateEntity
import valsalio.amooz.feature_mediacast_domain.repository.MediacastRepository

class GetLexemeStateUseCase @Inject constructor(private val repository: MediacastRepository) {
    suspend operator fun invoke(ids: List<Int>, trackTag: String?): List<LexemeWithStateEntity> =
        repository.getLexemeStates(ids, getTrackTag(trackTag))
}
