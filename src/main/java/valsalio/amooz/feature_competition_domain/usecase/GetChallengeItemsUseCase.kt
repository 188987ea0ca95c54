/*
 * Fetches challenge items once for a trackTag normalised by getTrackTag. Unlike the repository
 * method, onlyDb defaults to true here, so omitting it passes true to the repository.
 */
package valsalio.amooz.feature_competition_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_competition_domain.model.ChallengeItemEntity
import valsalio.amooz.feature_competition_domain.repository.ChallengeRepository

@Singleton
class GetChallengeItemsUseCase @Inject constructor(
    var repo: ChallengeRepository
) {
    suspend operator fun invoke(
        trackTag: String,
        onlyDb: Boolean = true,
    ): Response<List<ChallengeItemEntity>> {
        return repo.getChallengeItems(
            onlyDB = onlyDb,
            trackTag = getTrackTag(trackTag)
        )
    }
}
