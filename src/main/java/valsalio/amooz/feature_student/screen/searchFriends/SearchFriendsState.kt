/*
 * Holds the screen's state as immutable values: search text, suggested students, a message,
 * pagination and user flags.
 */
package valsalio.amooz.feature_student.screen.searchFriends

import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.common_domain.model.PaginationState
import valsalio.amooz.feature_student.model.StudentSuggestionModel

/**
 * Students default to null, which is distinct from an empty list.
 */
data class SearchFriendsState(
    val enteredText: String = "",
    val students: ImmutableList<StudentSuggestionModel>? = null,
    val message: String? = null,
    val needToGetUserInfoOnDestroy: Boolean = false,
    val currentUserId: Int? = null,
    val paginationState: PaginationState = PaginationState()
) {}
