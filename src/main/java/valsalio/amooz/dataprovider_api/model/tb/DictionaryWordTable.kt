/*
 * Pairs a word with its definition; id stays null until assigned, and both strings default to
 * empty.
 */
package valsalio.amooz.dataprovider_api.model.tb

data class DictionaryWordTable(
    var id: Int? = null,
    var word: String = "",
    var definition: String = ""
)
