/*
 * Immutable snapshot of the lexeme search screen: query text, mode flags and the Leitner lexeme
 * list, defaulting to an empty, non-dialog search.
 */
package valsalio.amooz.feature_leitner.screen.lexemeSearch

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import valsalio.amooz.feature_leitner.model.LexemeModel

data class LexemeSearchState(
    val searchQuery: String = "",
    val onlyLeitner: Boolean = false,
    val isDialogMode: Boolean = false,
    val autoShowLexemeModal: Boolean = false,
    val leitnerWords: ImmutableList<LexemeModel> = persistentListOf()
)
