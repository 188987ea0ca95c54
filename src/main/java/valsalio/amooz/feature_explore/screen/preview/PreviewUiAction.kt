/*
 * Sealed set of preview screen actions, some carrying a shopping target, learning ids or snackbar
 * data; an exhaustive when must handle all six cases.
 */
package valsalio.amooz.feature_explore.screen.preview

import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.navigation.navType.ShoppingNavType

sealed class PreviewUiAction {
    data class OpenShopping(val shoppingNavType: ShoppingNavType) : PreviewUiAction()
    /**
     * Built with no arguments, both ids are null and the sub-course list flag is false.
     */
    data class StartLearning(
        val lessonId : Int? = null,
        val sessionId : Int? = null,
        val needToShowSubCourseList: Boolean = false
    ) : PreviewUiAction()
    data object ShowBottomSheet : PreviewUiAction()
    data object HideBottomSheet : PreviewUiAction()
    data class ShowSnackBar(val data: SnackBarData) : PreviewUiAction()
    data object OnExit : PreviewUiAction()

}
