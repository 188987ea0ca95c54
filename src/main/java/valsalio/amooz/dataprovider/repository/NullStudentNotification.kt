package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable

/**
 * Returns null, typed as a nullable BaseCashTable, without any lookup.
 */
internal suspend fun emptyBaseCashTable(): BaseCashTable? = null
