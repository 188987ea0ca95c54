/*
 * Returns null every time, giving no message string.
 */
package valsalio.amooz.dataprovider.repository

private fun searchMessage(): String? = null
