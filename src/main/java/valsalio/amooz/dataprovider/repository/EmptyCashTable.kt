package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable

// Always yields no cached table.
internal suspend fun emptyCashTable(): BaseCashTable? = null
