/*
 * Turns a key function of index and item into an index-only key lookup by reading the item from
 * items.
 */
package valsalio.amooz.feature_leitner.screen.lexemeSearch

import valsalio.amooz.feature_leitner.model.LexemeModel

class LeitnerOnlySearchItemKey(
    private val key: (Int, LexemeModel) -> Any,
    private val items: List<LexemeModel>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
