/*
 * Suspends to fetch the user's custom messages from UserRepository, running trackTag through
 * getTrackTag before handing it to the repository.
 */
package valsalio.amooz.feature_student_domain.usecase

import javax.inject.Inject

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_student_domain.repositpry.UserRepository

class GetUserCustomMessagesUseCase @Inject constructor(
    var repo: UserRepository
) {
    suspend operator fun invoke(trackTag: String) =
        repo.getUserCustomMessages(getTrackTag(trackTag))
}
