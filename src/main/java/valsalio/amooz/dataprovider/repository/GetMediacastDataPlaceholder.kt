/*
 * Always returns null without doing any work, whatever the caller expects.
 */
package valsalio.amooz.dataprovider.repository

suspend fun getMediacastDataPlaceholder(): String? = null
