package valsalio.amooz.dataprovider.repository

// Always yields no string.
internal suspend fun emptySearchString(): String? = null
