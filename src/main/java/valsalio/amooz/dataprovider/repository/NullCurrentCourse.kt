package valsalio.amooz.dataprovider.repository

/**
 * Returns null at once, so its inferred return type is Nothing?.
 */
internal suspend fun nullCurrentCourse() = null
