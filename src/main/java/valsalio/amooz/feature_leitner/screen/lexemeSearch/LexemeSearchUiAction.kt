/*
 * Sealed UI actions for lexeme search; one subtype asks to open a lexeme modal by id.
 */
package valsalio.amooz.feature_leitner.screen.lexemeSearch

sealed class LexemeSearchUiAction {
    data class OnShowLexemeModal(val lexemeId: Int) : LexemeSearchUiAction()
}
