/*
 * Collects PreviewUiAction events and turns each one into a UI effect: navigating to a lesson or
 * to shopping, showing a snackbar message, exiting, or showing and hiding the comment bottom
 * sheet. It keeps no mutable state, and every branch calls exactly one of the injected callbacks
 * or objects.
 */
package valsalio.amooz.feature_explore.screen.preview

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialogState
import valsalio.amooz.common.compose.LocalSnackBarProviderInfo
import valsalio.amooz.common.navigation.navType.PreviewToLessonNavType
import valsalio.amooz.common.navigation.navType.ShoppingNavType

internal class PreviewScreenUiActionCollector(
    private val startLearning: (PreviewToLessonNavType) -> Unit,
    private val localSnackBar: LocalSnackBarProviderInfo,
    private val onExit: () -> Unit,
    private val registerCommentSheetState: BottomSheetDialogState,
    private val onOpenShopping: (ShoppingNavType) -> Unit,
): FlowCollector<PreviewUiAction> {
    override suspend fun emit(value: PreviewUiAction) {
        when (value) {
            is PreviewUiAction.StartLearning -> {
                // The three fields of StartLearning are copied into the navigation argument before
                // startLearning is called.
                startLearning(
                    PreviewToLessonNavType(
                        needToShowSubCourseList = value.needToShowSubCourseList,
                        lessonId = value.lessonId,
                        sessionId = value.sessionId
                    )
                )
            }

            is PreviewUiAction.ShowSnackBar -> localSnackBar.showMessage(value.data)
            // OnExit, HideBottomSheet and ShowBottomSheet are matched by equality rather than by
            // type checks.
            PreviewUiAction.OnExit -> onExit()
            PreviewUiAction.HideBottomSheet -> registerCommentSheetState.hide()
            PreviewUiAction.ShowBottomSheet -> registerCommentSheetState.show()
            is PreviewUiAction.OpenShopping -> onOpenShopping(value.shoppingNavType)
        }
    }

}
