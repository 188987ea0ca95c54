/*
 * Lists the UI actions a screen can take: none, or showing a snackbar with its data.
 */
package valsalio.amooz.feature_student.screen.searchFriends

import valsalio.amooz.common.component.SnackBarData

sealed class SearchFriendUiAction {

    object None : SearchFriendUiAction()
    data class ShowSnackBar(
        val data: SnackBarData
    ) : SearchFriendUiAction()
}
