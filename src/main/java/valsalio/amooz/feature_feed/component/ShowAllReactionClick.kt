/*
 * Wraps a callback as a function object that forwards each invocation.
 */
package valsalio.amooz.feature_feed.component

class ShowAllReactionClick(private val onShowAllReaction: () -> Unit) : () -> Unit {
    override fun invoke() {
        onShowAllReaction.invoke()
    }
}
