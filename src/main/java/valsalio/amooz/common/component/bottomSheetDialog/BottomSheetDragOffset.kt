package valsalio.amooz.common.component.bottomSheetDialog

/** Adds [dragAmount] to the current bottom sheet offset during a drag gesture. */
internal suspend fun bottomSheetDragOffset(
    state: BottomSheetDialogState,
    dragAmount: Float
) {
    // Each drag event passes its own delta, so successive events add up to the total drag.
    state.addOffsetY(dragAmount)
}
