/*
 * Loads tips for the given ids from the repository after passing the track tag through
 * getTrackTag; onlyDb defaults to false and, like the ids, is forwarded unchanged, as is the
 * response.
 */
package valsalio.amooz.feature_tips_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_tips_domain.model.TipsEntity
import valsalio.amooz.feature_tips_domain.repository.TipsRepository

class GetTipsUseCase @Inject constructor(private val repository: TipsRepository) {
    suspend operator fun invoke(
        ids: List<Int>,
        trackTag: String,
        onlyDb: Boolean = false,
    ): Response<TipsEntity?> {
        return repository.getTips(
            ids = ids,
            trackTag = getTrackTag(trackTag),
            onlyDb = onlyDb
        )
    }
}
