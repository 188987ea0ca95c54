/*
 * Suspending fallback that always returns null in place of a BaseCashTable list.
 */
package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable

@Suppress("unused")
private suspend fun getLessonDataCashFallback(): List<BaseCashTable>? = null
