/*
 * Suspends to fetch attributes for student id from OtherUserRepository, with trackTag run through
 * getTrackTag.
 */
package valsalio.amooz.feature_student_domain.usecase

import javax.inject.Inject

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_student_domain.repositpry.OtherUserRepository

class GetStudentAttributesUseCase @Inject constructor(
    var repo: OtherUserRepository
) {
    /**
     * firstApi defaults to true and reaches the repository unchanged.
     */
    suspend operator fun invoke(id: Int, trackTag: String, firstApi: Boolean= true) =
        repo.getStudentAttributes(id, getTrackTag(trackTag), firstApi)

}
