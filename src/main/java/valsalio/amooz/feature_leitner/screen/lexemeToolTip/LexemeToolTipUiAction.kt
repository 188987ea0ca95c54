/*
 * Sealed set of one-off actions the lexeme tooltip screen can emit: expanding the lexeme sheet,
 * opening a purchase or store route, showing or hiding the comment sheet, showing a toast, and
 * exiting.
 */
package valsalio.amooz.feature_leitner.screen.lexemeToolTip

import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.feature_leitner.model.LexemeModalModel

sealed class LexemeToolTipUiAction {
    data object ExpandLexemeBottomSheet : LexemeToolTipUiAction()
    data object NavigateToUnSafeDirectPurchase : LexemeToolTipUiAction()
    data class NavigateToStore(val navType: ShoppingNavType): LexemeToolTipUiAction()
    data object ShowCommentBottomSheet : LexemeToolTipUiAction()
    data object HideCommentBottomSheet : LexemeToolTipUiAction()
    data class ShowToast(val message: String) : LexemeToolTipUiAction()
    /**
     * The model is nullable, so an exit can be sent without a lexeme.
     */
    data class OnExit(val lexemeToolTip: LexemeModalModel?): LexemeToolTipUiAction()
}
