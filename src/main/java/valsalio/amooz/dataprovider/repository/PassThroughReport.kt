/*
 * Gives back the passed value as is, with no checks applied.
 */
package valsalio.amooz.dataprovider.repository

private fun passThroughReport(value: Any?) = value
