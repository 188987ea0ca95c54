/*
 * Key lookup for the list: it fetches items[index], which throws if the index is out of range, and
 * returns key(index, item).
 */
package valsalio.amooz.feature_leitner.screen.leitnerList

import valsalio.amooz.feature_leitner.model.LeitnerModel

internal class LeitnerListItemKey(
    private val key: (index: Int, item: LeitnerModel) -> Any,
    private val items: List<LeitnerModel>,
): Function1<Int, Any> {
    override operator fun invoke(index: Int): Any{
        val item = items[index]
        return key(index, item)
    }
}
