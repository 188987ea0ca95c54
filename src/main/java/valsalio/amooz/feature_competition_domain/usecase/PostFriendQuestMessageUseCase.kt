/*
 * Posts a message to a friend quest through ChallengeRepository and returns its Response, whose
 * data may be null.
 */
package valsalio.amooz.feature_competition_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_competition_domain.model.ServerExceptionMessageEntity
import valsalio.amooz.feature_competition_domain.repository.ChallengeRepository

@Singleton
class PostFriendQuestMessageUseCase @Inject constructor(
    var repo: ChallengeRepository
) {

    /**
     * slug and role go to the repository unchanged; only the track tag goes
     * through getTrackTag first.
     */
    suspend operator fun invoke(
        questId: Int,
        slug: String,
        role: String,
        trackTag: String?,
    ): Response<ServerExceptionMessageEntity?> {
        // The call suspends until the repository returns, and its result is neither checked nor
        // changed here.
        return repo.postFriendQuestMessage(questId, slug, role, getTrackTag(trackTag))
    }

}
