/*
 * Private suspend helper that always yields a null BaseCashTable without suspending.
 */
package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable

private suspend fun userProfileRepositoryImplDeleteAvatar2(): BaseCashTable? = null
