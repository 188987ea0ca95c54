/*
 * Holds a single nullable BaseModel, not a list as in DefinitionsData.
 */
package valsalio.amooz.dataprovider_api.model

data class DictionaryData(
    val dictionaries:BaseModel?
)
