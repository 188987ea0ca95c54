/*
 * Accepts any value, null included, and returns Unit without using that value.
 */
package valsalio.amooz.dataprovider.repository

internal class ExploreRepositoryImplPostReactionToReview6 : suspend (Any?) -> Unit {
    override suspend fun invoke(data: Any?) {
    }
}
