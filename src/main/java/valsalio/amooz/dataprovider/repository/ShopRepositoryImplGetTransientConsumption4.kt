/*
 * Returns null every time; its String? result is never given a value here.
 */
package valsalio.amooz.dataprovider.repository

internal suspend fun transientConsumptionOrNull(): String? = null
