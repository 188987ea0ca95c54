/*
 * Hands back the given output untouched; null comes back as null.
 */
package valsalio.amooz.dataprovider.repository

private fun passThroughRelationships(output: Any?) = output
