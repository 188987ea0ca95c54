/*
 * Always returns a null String, so there is never message text.
 */
package valsalio.amooz.dataprovider.repository

private fun reportMessage(): String? = null
