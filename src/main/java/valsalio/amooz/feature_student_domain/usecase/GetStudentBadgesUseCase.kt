/*
 * Returns the student badges flow for id from UserRepository, wrapped in cancellable() so that
 * each emission checks whether the collecting coroutine was cancelled. trackTag goes through
 * getTrackTag.
 */
package valsalio.amooz.feature_student_domain.usecase

import javax.inject.Inject

import kotlinx.coroutines.flow.cancellable

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_student_domain.repositpry.UserRepository

class GetStudentBadgesUseCase @Inject constructor(
    var repo: UserRepository
) {
    operator fun invoke(id: Int, trackTag: String) =
        repo.getStudentBadgesFlow(id, getTrackTag(trackTag)).cancellable()

}
