/*
 * Always yields null in place of a message string.
 */
package valsalio.amooz.dataprovider.repository

private fun relationshipsMessage(): String? = null
