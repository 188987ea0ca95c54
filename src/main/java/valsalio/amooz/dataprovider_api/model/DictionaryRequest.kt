/*
 * Wraps a non-nullable Checksum, so each request must supply one.
 */
package valsalio.amooz.dataprovider_api.model

data class DictionaryRequest(
    val dictionaries: Checksum
)
