/*
 * Suspending fallback that always yields a null title value and performs no work.
 */
package valsalio.amooz.dataprovider.repository

@Suppress("unused")
private suspend fun getLessonDataTitleFallback(): String? = null
