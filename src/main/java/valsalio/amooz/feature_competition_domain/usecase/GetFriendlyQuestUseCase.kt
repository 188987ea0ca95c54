/*
 * Fetches a single friendly quest from ChallengeRepository, whose Response may carry null data,
 * after the track tag is run through getTrackTag.
 */
package valsalio.amooz.feature_competition_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_competition_domain.model.FriendlyQuestEntity
import valsalio.amooz.feature_competition_domain.repository.ChallengeRepository

@Singleton
class GetFriendlyQuestUseCase @Inject constructor(
    var repo: ChallengeRepository
) {

    /**
     * useOnlyDB defaults to false and is forwarded unchanged as the first repository argument.
     */
    suspend operator fun invoke(
        trackTag: String?,
        useOnlyDB: Boolean = false
    ): Response<FriendlyQuestEntity?> {
        return repo.getFriendlyQuestData(useOnlyDB, getTrackTag(trackTag))
    }

}
