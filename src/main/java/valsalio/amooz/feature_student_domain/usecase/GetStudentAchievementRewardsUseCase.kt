/*
 * Returns the achievement rewards for student id from OtherUserRepository without suspending, with
 * trackTag run through getTrackTag first.
 */
package valsalio.amooz.feature_student_domain.usecase

import javax.inject.Inject

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_student_domain.repositpry.OtherUserRepository

class GetStudentAchievementRewardsUseCase @Inject constructor(
    var repo: OtherUserRepository
) {
    operator fun invoke(id: Int, trackTag: String) = repo.getAchievementRewards(id, getTrackTag(trackTag))
}
