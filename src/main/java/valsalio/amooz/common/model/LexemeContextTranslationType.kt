/*
 * Pairs each display mode for a lexeme's context translation with a fixed string value.
 */
package valsalio.amooz.common.model

enum class LexemeContextTranslationType(val remoteValue: String) {
    PopUp("true"),
    PopUpOnlyMeaning("true_only_meaning"),
    BottomSheet("false"),
    AboveBottomSheet("above_bottomsheet"),
    AboveBottomSheetOnlyMeaning("above_bottomsheet_only_meaning")
}
