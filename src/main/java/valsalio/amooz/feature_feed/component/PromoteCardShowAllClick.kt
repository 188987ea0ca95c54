/*
 * Function object that forwards a show-all click straight to onShowAllReaction.
 */
package valsalio.amooz.feature_feed.component

internal class PromoteCardShowAllClick(
    private val onShowAllReaction: () -> Unit
) : Function0<Unit> {
    override fun invoke() = onShowAllReaction()
}
