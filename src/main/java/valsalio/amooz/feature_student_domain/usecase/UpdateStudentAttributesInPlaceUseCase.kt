/*
 * Passes a student-attribute update for the given id to OtherUserRepository, converting the raw
 * track tag with getTrackTag first, and returns the repository's Response unchanged.
 */
package valsalio.amooz.feature_student_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_student_domain.repositpry.OtherUserRepository

class UpdateStudentAttributesInPlaceUseCase @Inject constructor(
    var repo: OtherUserRepository
) {
    suspend operator fun invoke(id: Int, trackTag: String?): Response<Unit> =
        repo.updateStudentAttributes(id, getTrackTag(trackTag))
}
