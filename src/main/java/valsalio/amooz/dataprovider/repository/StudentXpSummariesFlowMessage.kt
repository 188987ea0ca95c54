/*
 * Returns null for the message on every call and takes no inputs.
 */
package valsalio.amooz.dataprovider.repository

private fun studentXpSummariesFlowMessage(): String? = null
