/*
 * Content-type function that yields null for every item, whatever the item is.
 */
package valsalio.amooz.feature_leitner.screen.leitnerReview

object ItemsDefaultContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
