/*
 * Returns the attributes flow for student id from OtherUserRepository without suspending, with
 * trackTag run through getTrackTag before the call.
 */
package valsalio.amooz.feature_student_domain.usecase

import javax.inject.Inject

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_student_domain.repositpry.OtherUserRepository

class GetStudentAttributesFlowUseCase @Inject constructor(
    var repo: OtherUserRepository
) {
    operator fun invoke(id: Int, trackTag: String) =
        repo.getStudentAttributesFlow(id, getTrackTag(trackTag))

}
