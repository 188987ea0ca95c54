/*
 * Adapts a key function that takes an index and an item into an index-only lookup over items.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

private class TranscriptListKeyLambda(
    private val key: (index: Int, item: Any?)-> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
