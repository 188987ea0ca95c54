package valsalio.amooz.dataprovider.repository

/**
 * Always returns null as a nullable String and never produces text.
 */
internal suspend fun emptyString(): String? = null
