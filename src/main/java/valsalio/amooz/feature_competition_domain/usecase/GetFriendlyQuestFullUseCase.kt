/*
 * Wraps ChallengeRepository.getFriendlyQuestFullData and returns its Flow of Response unchanged,
 * after the track tag is run through getTrackTag.
 */
package valsalio.amooz.feature_competition_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_competition_domain.model.FriendlyQuestFullEntity
import valsalio.amooz.feature_competition_domain.repository.ChallengeRepository

@Singleton
class GetFriendlyQuestFullUseCase @Inject constructor(
    var repo: ChallengeRepository
) {

    /**
     * useOnlyDB defaults to false and goes to the repository as the first argument, ahead of the
     * processed tag.
     */
    suspend operator fun invoke(
        trackTag: String?,
        useOnlyDB: Boolean = false
    ): Flow<Response<FriendlyQuestFullEntity>> {
        return repo.getFriendlyQuestFullData(useOnlyDB, getTrackTag(trackTag))
    }

}
