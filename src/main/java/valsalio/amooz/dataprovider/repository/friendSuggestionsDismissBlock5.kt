package valsalio.amooz.dataprovider.repository

// Block used by StudentRepositoryImpl.friendSuggestionsDismiss; returns its argument unchanged
suspend fun friendSuggestionsDismissBlock5(value: Any?): Any? = value
