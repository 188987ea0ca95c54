/*
 * Returns the daily goal flow from UserRepository's getUserDailyGolFlow without suspending, with
 * trackTag run through getTrackTag.
 */
package valsalio.amooz.feature_student_domain.usecase

import javax.inject.Inject

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_student_domain.repositpry.UserRepository

class GetUserDailyGoalUseCase @Inject constructor(
    var repo: UserRepository
) {
    operator fun invoke(trackTag: String) = repo.getUserDailyGolFlow(getTrackTag(trackTag))
}
