/*
 * Suspend function object that hands back its single argument unchanged, null included.
 */
package valsalio.amooz.dataprovider.repository

internal class ExploreRepositoryImplGetReviews5 : suspend (Any?) -> Any? {
    override suspend fun invoke(data: Any?): Any? = data
}
