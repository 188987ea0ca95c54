package valsalio.amooz.dataprovider.repository

// Returns the given value unchanged.
internal suspend fun echoReviewValue(value: Any?): Any? = value
