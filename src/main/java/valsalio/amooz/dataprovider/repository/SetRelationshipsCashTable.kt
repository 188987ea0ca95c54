/*
 * Always yields null instead of a BaseCashTable, on every call.
 */
package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable

private fun setRelationshipsCashTable(): BaseCashTable? = null
