/*
 * Turns an index into the non-null key of items[index] through the supplied key function.
 */
package valsalio.amooz.feature_shop.screen.store

class StoreBodyItemsKey<T>(
    private val key: (item: T) -> Any,
    private val items: List<T>
) : (Int) -> Any {

    override operator fun invoke(index: Int): Any {
        return key(items[index])
    }
}
