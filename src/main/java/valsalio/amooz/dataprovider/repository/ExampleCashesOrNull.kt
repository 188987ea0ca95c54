/*
 * Provides a suspend function that always returns null, so it never supplies a BaseCashTable list.
 */
package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable

suspend fun exampleCashesOrNull(): List<BaseCashTable>? = null
