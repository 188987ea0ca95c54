/*
 * Immutable snapshot of the introduce-to-friends screen; defaults start in the Loading box state
 * with friends data and error message null and no reward.
 */
package valsalio.amooz.feature_student.screen.introduceToFriends

import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_student.model.InvitedFriendsModel

data class IntroduceToFriendsState(
    val invitedFriends: InvitedFriendsModel? = null,
    val loadingBoxState: LoadingBoxState = LoadingBoxState.Loading,
    val errorMsg: String? = null,
    val myId: Int = -1,
    val invLink: String = "",
    val haveReward: Boolean = false,
)
