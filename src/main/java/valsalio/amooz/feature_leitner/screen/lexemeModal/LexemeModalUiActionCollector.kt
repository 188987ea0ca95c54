/*
 * Collects LexemeModalUiAction events and turns each one into a side effect: a toast, a change in
 * sheet visibility, a navigation callback, or an exit sequence that stops playback before leaving.
 */
package valsalio.amooz.feature_leitner.screen.lexemeModal

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialogState
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.feature_leitner.model.LexemeModalModel
import valsalio.amooz.feature_shared_domain.MediaController
import valsalio.amooz.feature_shared_domain.VideoController

internal class LexemeModalUiActionCollector(
    private val context: Context,
    private val mediaController: MediaController?,
    private val videoController: VideoController?,
    private val onExit: (LexemeModalModel?) -> Unit,
    private val lexemeBottomSheetState: BottomSheetDialogState,
    private val commentBottomSheetState: BottomSheetDialogState,
    private val onNavigateToStore: (ShoppingNavType) -> Unit,
    private val onNavigateToUnSafeDirectPurchase: () -> Unit
) : FlowCollector<LexemeModalUiAction> {
    /**
     * Since emit runs each action to completion, a suspending branch such as the exit delay holds
     * back the next action until it returns.
     */
    override suspend fun emit(action: LexemeModalUiAction) {
        when (action) {
            is LexemeModalUiAction.ShowToast -> {
                Toast.makeText(context, action.message, Toast.LENGTH_SHORT).show()
            }
            is LexemeModalUiAction.OnExit -> {
                // Playback stops before listeners are removed; either controller may be null, in
                // which case its steps are skipped.
                mediaController?.stop()
                videoController?.stop()
                videoController?.removeListeners(*action.playItems.toTypedArray())
                // Waits 250 ms after stopping playback before passing the modal result, which may
                // be null, to onExit.
                delay(250L)
                onExit(action.lexemeModal)
            }
            LexemeModalUiAction.ExpandLexemeBottomSheet -> lexemeBottomSheetState.show()
            LexemeModalUiAction.ShowCommentBottomSheet -> commentBottomSheetState.show()
            LexemeModalUiAction.HideCommentBottomSheet -> commentBottomSheetState.hide()
            is LexemeModalUiAction.NavigateToStore -> onNavigateToStore(action.navType)
            LexemeModalUiAction.NavigateToUnSafeDirectPurchase -> onNavigateToUnSafeDirectPurchase()
        }
    }
}
