/*
 * Fetches one page of invited friends from UserRepository. It passes page and pageSize through
 * unchanged and hands trackTag over after running it through getTrackTag.
 */
package valsalio.amooz.feature_student_domain.usecase

import javax.inject.Inject

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_student_domain.repositpry.UserRepository

class GetInvitedFriendsUseCase @Inject constructor(
    var repo: UserRepository
) {
    suspend operator fun invoke(page: Int, pageSize: Int, trackTag: String) = repo.getInvitedFriends(page, pageSize, getTrackTag(trackTag))
}
