/*
 * Turns an index into the content type of items[index] through the supplied contentType function.
 */
package valsalio.amooz.feature_shop.screen.store

class StoreBodyItemsContentType<T>(
    private val contentType: (item: T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {

    override operator fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
