/*
 * Asks ChallengeRepository whether challenge rewards exist for the processed track tag and returns
 * its plain Boolean, with no Response wrapper around it.
 */
package valsalio.amooz.feature_competition_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_competition_domain.repository.ChallengeRepository

@Singleton
class GetHaveChallengeRewardUseCase @Inject constructor(
    var repo: ChallengeRepository
) {

    suspend operator fun invoke(trackTag: String?): Boolean {
        return repo.haveChallengeRewards(getTrackTag(trackTag))
    }

}
