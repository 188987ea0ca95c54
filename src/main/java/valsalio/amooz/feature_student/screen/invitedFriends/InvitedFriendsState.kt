/*
 * Holds immutable state for the invited-friends screen, starting with no message, an empty friends
 * model, default pagination and the loading box.
 */
package valsalio.amooz.feature_student.screen.invitedFriends

import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.PaginationState
import valsalio.amooz.feature_student.model.InvitedFriendsModel

/**
 * myId defaults to -1 and selectedUserId to null; being a data class, updated states come from
 * copy().
 */
data class InvitedFriendsState(
    val message: String? = null,
    val invitedFriends: InvitedFriendsModel = InvitedFriendsModel(),
    val myId: Int = -1,
    val selectedUserId: Int? = null,
    val paginationState: PaginationState = PaginationState(),
    val loadingBoxState: LoadingBoxState = LoadingBoxState.Loading,
)
