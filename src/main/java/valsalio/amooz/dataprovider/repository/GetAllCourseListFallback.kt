/*
 * Suspending fallback that always yields null and does nothing else when called.
 */
package valsalio.amooz.dataprovider.repository

@Suppress("unused")
private suspend fun getAllCourseListFallback(): String? = null
