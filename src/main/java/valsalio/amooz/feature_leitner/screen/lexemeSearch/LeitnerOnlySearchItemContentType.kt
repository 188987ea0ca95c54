/*
 * Gives every index of a lazy list the content type null, so all lexeme rows share one type.
 */
package valsalio.amooz.feature_leitner.screen.lexemeSearch

import valsalio.amooz.feature_leitner.model.LexemeModel

class LeitnerOnlySearchItemContentType(
    private val items: List<LexemeModel>,
) : Function1<Int, Any?> {
    override fun invoke(itemIndex: Int): Any? {
        return when (items[itemIndex]) {
            else -> null
        }
    }
}
