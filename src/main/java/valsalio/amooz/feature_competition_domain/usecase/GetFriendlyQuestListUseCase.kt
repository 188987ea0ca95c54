/*
 * Fetches the friendly-quest list from ChallengeRepository in one suspending call, with the track
 * tag run through getTrackTag first.
 */
package valsalio.amooz.feature_competition_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_competition_domain.model.FriendlyQuestEntity
import valsalio.amooz.feature_competition_domain.repository.ChallengeRepository

@Singleton
class GetFriendlyQuestListUseCase @Inject constructor(
    var repo: ChallengeRepository
) {

    /**
     * onlyDB has no default here, so every caller must choose it; it is passed through unchanged.
     */
    suspend operator fun invoke(
        trackTag: String?,
        onlyDB: Boolean
    ): Response<List<FriendlyQuestEntity>> {
        return repo.getFriendlyQuestList(onlyDB, getTrackTag(trackTag))
    }

}
