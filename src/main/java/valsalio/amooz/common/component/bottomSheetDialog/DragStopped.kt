/*
 * Ends a drag by handing it to the state's onDragStopped handler.
 */
package valsalio.amooz.common.component.bottomSheetDialog

import kotlinx.coroutines.CoroutineScope

internal suspend fun dragStopped(scope: CoroutineScope, velocity: Float, state: BottomSheetDialogState) {
    state.onDragStopped()
}
