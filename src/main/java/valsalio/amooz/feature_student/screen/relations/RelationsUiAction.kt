/*
 * One-off actions the relations view model sends its screen, each collected once through uiAction.
 */
package valsalio.amooz.feature_student.screen.relations

import valsalio.amooz.common.component.SnackBarData

sealed class RelationsUiAction {
      object None : RelationsUiAction()
      object CloseKeyBoard : RelationsUiAction()
      data class ShowSnackBar(val data: SnackBarData) : RelationsUiAction()
}
