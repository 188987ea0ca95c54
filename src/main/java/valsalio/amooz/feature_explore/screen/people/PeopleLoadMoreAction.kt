/*
 * Wraps a load-more callback as a suspend invokable that calls it once.
 */
package valsalio.amooz.feature_explore.screen.people

class PeopleLoadMoreAction (
    private val getLoadMore: () -> Unit,
){
    suspend operator fun invoke(){
        getLoadMore()
    }
}
