/*
 * Routes screen UI actions: each OnShowLexemeModal becomes navigation data tagged with origin
 * "word_search".
 */
package valsalio.amooz.feature_leitner.screen.lexemeSearch

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.common.navigation.navType.LexemeModalNavType

internal class LexemeSearchActionCollector(
    val onShowLexemeModal: (LexemeModalNavType) -> Unit,
    val state: LexemeSearchState
) : FlowCollector<LexemeSearchUiAction> {
    /**
     * Because the action type is sealed, this when must cover every subtype, so a new action will
     * not compile until it gets a branch.
     */
    override suspend fun emit(value: LexemeSearchUiAction) = when (value) {
        is LexemeSearchUiAction.OnShowLexemeModal -> onShowLexemeModal(
            LexemeModalNavType(
                lexemeId = value.lexemeId,
                origin = "word_search"
            )
        )
    }
}
