/*
 * One-shot UI actions for the suggested-friends screen: either nothing, or showing a snackbar.
 */
package valsalio.amooz.feature_student.screen.suggestedFriends

import valsalio.amooz.common.component.SnackBarData

sealed class SuggestedFriendsUiAction {
    object None : SuggestedFriendsUiAction()
    data class ShowSnackBar(val data: SnackBarData) : SuggestedFriendsUiAction()
}
