package valsalio.amooz.common.component.bottomSheetDialog

/**
 * What the user may do to the sheet: close it (back press, dragging it down), close it by tapping
 * the dimmed area around it, and drag it at all.
 */
data class BottomSheetDialogBehaviors(
    val dismissable: Boolean = true,
    val scrimTouchable: Boolean = true,
    val draggable: Boolean = true,
)
