/*
 * Provides no message text; the function always returns null.
 */
package valsalio.amooz.dataprovider.repository

private fun postContactsMessage(): String? = null
