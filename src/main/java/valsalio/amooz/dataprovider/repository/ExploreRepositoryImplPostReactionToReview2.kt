/*
 * Suspend function object with no input whose result, typed as a nullable BaseCashTable, is always
 * null.
 */
package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable

internal class ExploreRepositoryImplPostReactionToReview2 : suspend () -> BaseCashTable? {
    @Suppress("RedundantNullableReturnType")
    override suspend fun invoke(): BaseCashTable? = null
}
