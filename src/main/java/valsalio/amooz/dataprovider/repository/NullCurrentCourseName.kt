package valsalio.amooz.dataprovider.repository

/**
 * Always returns a null course name, typed as a nullable String.
 */
internal suspend fun nullCurrentCourseName(): String? = null
