/*
 * Suspends to fetch one page of friend suggestions from UserRepository. page and pageSize pass
 * through unchanged, and trackTag goes through getTrackTag first.
 */
package valsalio.amooz.feature_student_domain.usecase

import javax.inject.Inject

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_student_domain.repositpry.UserRepository

class GetUserFriendSuggestionsUseCase @Inject constructor(
    var repo: UserRepository
) {
    suspend operator fun invoke(
        page: Int,
        pageSize: Int,
        trackTag: String
    ) = repo.getUserFriendSuggestions(
        page,
        pageSize,
        getTrackTag(trackTag)
    )
}
