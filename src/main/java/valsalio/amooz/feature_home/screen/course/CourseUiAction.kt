/*
 * Defines a closed set of course screen actions, each carrying its own payload, so a when over
 * CourseUiAction can cover every case without an else branch.
 */
package valsalio.amooz.feature_home.screen.course

import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.feature_home.model.CourseModel

sealed class CourseUiAction {
    data class ShowSnackBar(val data: SnackBarData): CourseUiAction()
    data class OpenShopping(val shoppingNavType: ShoppingNavType): CourseUiAction()

    data class ScrollToIndex(val index: Int): CourseUiAction()
    data class CourseSelected(val course: CourseModel): CourseUiAction()
}
