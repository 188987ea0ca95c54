package valsalio.amooz.dataprovider.repository

// Ignores the given value and returns Unit.
internal suspend fun completeReview(value: Any?) = Unit
