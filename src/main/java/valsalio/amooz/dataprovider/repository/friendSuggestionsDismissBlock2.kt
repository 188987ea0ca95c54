package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable

// Block used by StudentRepositoryImpl.friendSuggestionsDismiss; yields no cash table
suspend fun friendSuggestionsDismissBlock2(): BaseCashTable? = null
