/*
 * Runs the outside-click callback first, then suspends while the sheet state hides.
 */
package valsalio.amooz.common.component.bottomSheetDialog

internal suspend fun dismissOnClickOutside(state: BottomSheetDialogState, onClickOutside: () -> Unit) {
    onClickOutside.invoke()
    state.hide()
}
