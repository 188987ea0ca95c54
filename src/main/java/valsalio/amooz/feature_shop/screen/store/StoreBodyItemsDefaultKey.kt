/*
 * Supplies a key function that returns null for every item.
 */
package valsalio.amooz.feature_shop.screen.store

object StoreBodyItemsDefaultKey : (Any?) -> Nothing? {

    override operator fun invoke(item: Any?): Nothing? = null
}
