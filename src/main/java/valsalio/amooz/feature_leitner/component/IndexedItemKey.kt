/*
 * Turns an index-and-item key function into an index-only one by first reading items[index], which
 * throws when the index is out of range.
 */
package valsalio.amooz.feature_leitner.component

import valsalio.amooz.feature_leitner.model.DictionaryModel

private class IndexedItemKey(
    private val key: (index: Int, item: DictionaryModel) -> Any,
    private val items: List<DictionaryModel>
) : (index: Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
