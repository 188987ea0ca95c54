/*
 * Fetches the student's streak status by forwarding the track tag to StreakStatusRepository. The
 * repository's Response, success or failure, is returned without any change.
 */
package valsalio.amooz.feature_feed_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_feed_domain.model.feedSheet.StreakStatusEntity
import valsalio.amooz.feature_feed_domain.repository.StreakStatusRepository

@Singleton
class GetStreakStatusUseCase @Inject constructor(
    var repository: StreakStatusRepository
) {
    suspend operator fun invoke(trackTag: String): Response<StreakStatusEntity> =
        repository.getStreakStatus(trackTag = trackTag)
}
