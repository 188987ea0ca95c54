/*
 * Lists the lexeme modal's UI actions: bottom-sheet changes, a toast, navigation to a store or
 * direct purchase, and an exit carrying the modal's data.
 */
package valsalio.amooz.feature_leitner.screen.lexemeModal

import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.feature_leitner.model.LexemeModalModel
import valsalio.amooz.feature_shared_domain.PlayItem

/**
 * Being sealed, a `when` over these actions can be exhaustive without an else branch.
 */
sealed class LexemeModalUiAction {
    data object ExpandLexemeBottomSheet : LexemeModalUiAction()
    data object HideCommentBottomSheet : LexemeModalUiAction()
    data object ShowCommentBottomSheet : LexemeModalUiAction()
    data object NavigateToUnSafeDirectPurchase : LexemeModalUiAction()
    data class ShowToast(val message: String) : LexemeModalUiAction()
    data class NavigateToStore(val navType: ShoppingNavType) : LexemeModalUiAction()
    /**
     * The modal model may be null while the play items list is always given.
     */
    data class OnExit(val lexemeModal: LexemeModalModel?, val playItems: List<PlayItem>) : LexemeModalUiAction()
}
