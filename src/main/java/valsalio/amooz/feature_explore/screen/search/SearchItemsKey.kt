/*
 * Builds each row's key from its index and its item.
 */
package valsalio.amooz.feature_explore.screen.search

public class SearchItemsKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    public override fun invoke(index: Int): Any = key(index, items[index])
}
