/*
 * Private suspend helper that always returns a null BaseCashTable and reads no state.
 */
package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable

private suspend fun userProfileRepositoryImplUpdateUserProfile2(): BaseCashTable? =
    null
