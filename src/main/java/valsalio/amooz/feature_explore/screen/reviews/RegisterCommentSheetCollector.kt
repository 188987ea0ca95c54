/*
 * Acts as the collector for a ReviewsUiAction flow: each ShowBottomSheet value calls show on the
 * held register-comment sheet state, and each HideBottomSheet value calls hide.
 */
package valsalio.amooz.feature_explore.screen.reviews

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialogState

class RegisterCommentSheetCollector(
    private val registerCommentSheetState: BottomSheetDialogState
) : FlowCollector<ReviewsUiAction> {
    override suspend fun emit(value: ReviewsUiAction) {
        when (value) {
            ReviewsUiAction.ShowBottomSheet -> registerCommentSheetState.show()
            ReviewsUiAction.HideBottomSheet -> registerCommentSheetState.hide()
        }
    }
}
