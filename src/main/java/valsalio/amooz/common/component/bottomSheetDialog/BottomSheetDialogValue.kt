package valsalio.amooz.common.component.bottomSheetDialog

/** Where a bottom sheet dialog rests. */
enum class BottomSheetDialogValue {
    Hidden,
    Peeked,
    Expanded,
}
