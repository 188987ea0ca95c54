/*
 * Returns null on every call; it takes no input and never suspends.
 */
package valsalio.amooz.dataprovider.repository

internal suspend fun metaDataOrNull(): String? = null
