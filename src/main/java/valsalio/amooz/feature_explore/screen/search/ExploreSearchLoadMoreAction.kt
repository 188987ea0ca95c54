/*
 * Adapts a plain load-more callback into a suspending no-argument function that calls it.
 */
package valsalio.amooz.feature_explore.screen.search

internal class ExploreSearchLoadMoreAction(private val getLoadMore: Function0<Unit>) : suspend () -> Unit {
  override suspend fun invoke() {
    getLoadMore.invoke();
  }
}
