/*
 * Returns the output argument itself, unchanged, for any input including null.
 */
package valsalio.amooz.dataprovider.repository

private fun passThroughSearch(output: Any?) = output
