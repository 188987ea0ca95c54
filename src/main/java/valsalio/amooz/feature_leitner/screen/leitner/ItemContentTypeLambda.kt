/*
 * Maps a list index to a content type by reading items at that index and then returning null.
 */
package valsalio.amooz.feature_leitner.screen.leitner

public class ItemContentTypeLambda(private val items: List<Any?>) : (Int) -> Any?  {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
