/*
 * Returns its argument unchanged, whatever its type, including null.
 */
package valsalio.amooz.dataprovider.repository

private fun passThroughPostContacts(value: Any?) = value
