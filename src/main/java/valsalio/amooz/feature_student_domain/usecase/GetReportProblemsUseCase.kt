/*
 * Suspends to fetch the report problems from UserRepository, running trackTag through getTrackTag
 * before making the repository call.
 */
package valsalio.amooz.feature_student_domain.usecase

import javax.inject.Inject

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_student_domain.repositpry.UserRepository

class GetReportProblemsUseCase @Inject constructor(
    var repo: UserRepository
) {
    suspend operator fun invoke(trackTag: String) = repo.getReportProblems(getTrackTag(trackTag))
}
