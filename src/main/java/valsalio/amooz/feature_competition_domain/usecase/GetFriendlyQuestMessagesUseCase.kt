/*
 * Loads friendly-quest messages from ChallengeRepository in one suspending call, after running the
 * track tag through getTrackTag.
 */
package valsalio.amooz.feature_competition_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_competition_domain.model.FriendlyQuestMessageEntity
import valsalio.amooz.feature_competition_domain.repository.ChallengeRepository

@Singleton
class GetFriendlyQuestMessagesUseCase @Inject constructor(
    var repo: ChallengeRepository
) {

    /**
     * onlyDB defaults to true, unlike useOnlyDB in the full and single quest use cases, so a
     * caller that omits it sends true to the repository.
     */
    suspend operator fun invoke(
        trackTag: String?,
        onlyDB: Boolean = true
    ): Response<List<FriendlyQuestMessageEntity>> {
        return repo.getFriendlyQuestMessages(onlyDB, getTrackTag(trackTag))
    }

}
