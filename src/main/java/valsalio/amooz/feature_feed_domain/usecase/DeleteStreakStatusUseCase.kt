/*
 * Injectable singleton that deletes streak status, first passing the nullable trackTag through
 * getTrackTag because the repository requires a non-null String.
 */
package valsalio.amooz.feature_feed_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_feed_domain.repository.StreakStatusRepository

@Singleton
class DeleteStreakStatusUseCase @Inject constructor(var repository: StreakStatusRepository) {
    suspend operator fun invoke(trackTag: String?) {
        repository.deleteStreakStatus(getTrackTag(trackTag))
    }
}
