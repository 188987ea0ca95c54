/*
 * Returns the student profile flow for id from OtherUserRepository, wrapped in cancellable() so
 * that each emitted value checks whether the collecting coroutine was cancelled. trackTag goes
 * through getTrackTag first.
 */
package valsalio.amooz.feature_student_domain.usecase

import javax.inject.Inject

import kotlinx.coroutines.flow.cancellable

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_student_domain.repositpry.OtherUserRepository

class GetStudentProfileUseCase @Inject constructor(
    var repo: OtherUserRepository
) {
    operator fun invoke(id: Int, trackTag: String) =
        repo.getStudentProfileFlow(id, getTrackTag(trackTag)).cancellable()
}
