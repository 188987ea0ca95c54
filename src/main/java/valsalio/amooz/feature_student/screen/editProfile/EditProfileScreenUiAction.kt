/*
 * Lists the screen's two UI actions: going to the profile or showing a snack bar.
 */
package valsalio.amooz.feature_student.screen.editProfile

import valsalio.amooz.common.component.SnackBarData

sealed class EditProfileScreenUiAction {
    object NavigateToProfile : EditProfileScreenUiAction()
    data class ShowSnackBar(val data: SnackBarData) : EditProfileScreenUiAction()
}
