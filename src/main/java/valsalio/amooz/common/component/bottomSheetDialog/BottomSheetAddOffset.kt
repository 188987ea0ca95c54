package valsalio.amooz.common.component.bottomSheetDialog

/** Adds a relative [offsetY] delta to the current bottom sheet position. */
internal suspend fun bottomSheetAddOffset(
    state: BottomSheetDialogState,
    offsetY: Int
) {
    // This is a relative move, so repeated calls accumulate instead of setting a position.
    state.addOffsetY(offsetY = offsetY)
}
