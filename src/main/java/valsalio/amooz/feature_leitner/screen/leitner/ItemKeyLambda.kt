/*
 * Builds a lazy-list key by passing the index and the element of items at that index to key.
 */
package valsalio.amooz.feature_leitner.screen.leitner

public class ItemKeyLambda(private val key: (Int, Any?) -> Any, private val items: List<Any?>) :
    (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
