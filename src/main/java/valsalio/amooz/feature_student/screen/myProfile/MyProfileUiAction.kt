/*
 * Profile screen UI actions; the sealed class has one case, ShowSnackBar.
 */
package valsalio.amooz.feature_student.screen.myProfile

import valsalio.amooz.common.component.SnackBarData

sealed class MyProfileUiAction {
    data class ShowSnackBar(val data: SnackBarData) : MyProfileUiAction()
}
