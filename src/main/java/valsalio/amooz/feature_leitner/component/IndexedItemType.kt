package valsalio.amooz.feature_leitner.component

import valsalio.amooz.feature_leitner.model.DictionaryModel

private class IndexedItemType(
    private val items: List<DictionaryModel>
) : (index: Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The item is still read so an out-of-range index throws instead of yielding null.
        items[index] // the default content type ignores the item
        return null
    }
}
