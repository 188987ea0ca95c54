/*
 * Dismisses one friend suggestion by passing the user id and a resolved track tag straight to
 * UserRepository, returning the server's message response unchanged.
 */
package valsalio.amooz.feature_student_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.ServerExceptionMessageEntity
import valsalio.amooz.feature_student_domain.repositpry.UserRepository

class FriendSuggestionsDismissUseCase @Inject constructor(
    var repo: UserRepository
) {
    suspend operator fun invoke(
        uId: Int?,
        trackTag: String?
    ): Response<ServerExceptionMessageEntity?> {
        // getTrackTag turns the nullable tag into the non-null String the repository requires.
        return repo.friendSuggestionsDismiss(uId, getTrackTag(trackTag))
    }
}
