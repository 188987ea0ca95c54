/*
 * On disposal, zeroes the state's content height, then dismisses the dialog wrapper and disposes
 * its composition, in that order.
 */
package valsalio.amooz.common.component.bottomSheetDialog

import androidx.compose.runtime.DisposableEffectResult

internal class ContentHeightResetDisposable(
    private val state: BottomSheetDialogState,
    private val dialog: DialogWrapper
) : DisposableEffectResult {
    override fun dispose() {
        state.contentHeight = 0
        dialog.dismiss()
        dialog.disposeComposition()
    }
}
