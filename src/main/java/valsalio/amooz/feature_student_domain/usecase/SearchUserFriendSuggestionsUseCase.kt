package valsalio.amooz.feature_student_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_student_domain.repositpry.UserRepository

/**
 * page and pageSize reach the repository unchecked, so zero or negative values arrive as given, and
 * so does the query. Arguments are positional, so order matters.
 */
class SearchUserFriendSuggestionsUseCase @Inject constructor(
    var repo: UserRepository
) {
    /**
     * Search for friend suggestions matching the given query with pagination.
     *
     * @param query Search query used to filter friend suggestions.
     * @param page Pagination page number to retrieve.
     * @param pageSize Number of results per page.
     * @param trackTag Optional identifier used to track the call.
     * @return A Response containing a FriendSuggestionsEntity with matching suggestions.
     */
    suspend operator fun invoke(
        query: String,
        page: Int,
        pageSize: Int,
        trackTag: String? = null
    ) = repo.searchUserFriendSuggestions(
        query,
        page,
        pageSize,
        getTrackTag(trackTag)
    )
}
