/*
 * Converts a stored dictionary_word row into the API's DictionaryWordTable.
 */
package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.DictionaryWordTable

/**
 * A null word or definition becomes the text "null".
 */
fun DictionaryWordTB.toDictionaryWorTable() = DictionaryWordTable(
    id = this.id,
    word = this.word.toString(),
    definition = this.definition.toString(),
)
