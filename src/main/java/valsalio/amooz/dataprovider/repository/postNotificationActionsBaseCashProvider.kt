package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable

// Provides no BaseCashTable; always yields null.
internal val postNotificationActionsBaseCashProvider: suspend () -> BaseCashTable? = { null }
