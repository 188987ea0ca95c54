/*
 * Updates the status of friend quest messages through ChallengeRepository, converting the trackTag
 * with getTrackTag before the call.
 */
package valsalio.amooz.feature_competition_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_competition_domain.model.FriendlyQuestMessageStatusEntity
import valsalio.amooz.feature_competition_domain.repository.ChallengeRepository

@Singleton
class UpdateFriendQuestMessageStatusUseCase @Inject constructor(
    private val repo: ChallengeRepository
) {
    /**
     * The result type is inferred from the repository method and returned unchanged to the caller.
     */
    suspend operator fun invoke(trackTag: String, status: FriendlyQuestMessageStatusEntity) =
        repo.updateFriendQuestMessagesStatus(getTrackTag(trackTag),status)
}
