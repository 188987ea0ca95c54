/*
 * Immutable UI state for the suggested-friends screen, pairing fetched suggestions with pagination
 * and loading status.
 */
package valsalio.amooz.feature_student.screen.suggestedFriends

import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.PaginationState
import valsalio.amooz.feature_student.model.StudentSuggestionModel

/**
 * All fields default, so SuggestedFriendsState() is the start state: null students and message,
 * and the loading box in Loading.
 */
data class SuggestedFriendsState(
    val students: ImmutableList<StudentSuggestionModel>? = null,
    val message: String? = null,

    val idDisabled: Int? = null,
    val currentUserId: Int? = null,
    val needToGetUserInfoOnDestroy: Boolean = false,

    val paginationState: PaginationState = PaginationState(),
    val loadingBoxState: LoadingBoxState = LoadingBoxState.Loading
)
