/*
 * Forwards a gem amount to the repository after getTrackTag turns the nullable track tag into a
 * non-null one. The repository's Response is returned unchanged.
 */
package valsalio.amooz.feature_reward_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_reward_domain.repository.RewardRepository

class UpdateStudentGemUseCase @Inject constructor(
    var repository: RewardRepository
){
    suspend operator fun invoke(amount: Int, trackTag: String?): Response<Unit>{
       return repository.updateStudentGem(amount, getTrackTag(trackTag))
    }
}
