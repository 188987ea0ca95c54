/*
 * Returns the achievements flow for student id from OtherUserRepository. invoke does not suspend,
 * and trackTag goes through getTrackTag before the call.
 */
package valsalio.amooz.feature_student_domain.usecase

import javax.inject.Inject

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_student_domain.repositpry.OtherUserRepository

class GetStudentAchievementsFlowUseCase @Inject constructor(
    var repo: OtherUserRepository
) {
    operator fun invoke(id: Int, trackTag: String) =
        repo.getStudentAchievementsFlow(id, getTrackTag(trackTag))

}
