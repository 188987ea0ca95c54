package valsalio.amooz.dataprovider.repository

// Block used by StudentRepositoryImpl.friendSuggestionsDismiss; yields no string
suspend fun friendSuggestionsDismissBlock4(): String? = null
