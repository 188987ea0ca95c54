/*
 * One-off invited-friends screen actions: show a snack bar with given data, or do nothing.
 */
package valsalio.amooz.feature_student.screen.invitedFriends

import valsalio.amooz.common.component.SnackBarData

sealed class InvitedFriendsUiAction {
    data class ShowSnackBar(val data: SnackBarData) : InvitedFriendsUiAction()
    object None : InvitedFriendsUiAction()
}
