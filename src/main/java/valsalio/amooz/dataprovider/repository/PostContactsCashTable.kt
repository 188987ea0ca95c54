/*
 * Supplies no cash table: the function always returns null.
 */
package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable

private fun postContactsCashTable(): BaseCashTable? = null
