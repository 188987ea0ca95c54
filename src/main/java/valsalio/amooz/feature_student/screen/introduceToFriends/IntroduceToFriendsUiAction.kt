/*
 * One-off events for the screen: None when nothing is pending, or ShowSnackBar carrying the
 * SnackBarData to display.
 */
package valsalio.amooz.feature_student.screen.introduceToFriends

import valsalio.amooz.common.component.SnackBarData

sealed class IntroduceToFriendsUiAction {
    object None : IntroduceToFriendsUiAction()
    data class ShowSnackBar(val data: SnackBarData) : IntroduceToFriendsUiAction()

}
