/*
 * Maps dictionary_tb rows to the API's DictionaryTable, field by field.
 */
package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.DictionaryTable

/**
 * Converts each row in order, and an empty list gives an empty list.
 */
fun List<DictionaryTB>.toDictionaryTable() =this.map {
    it.toDictionaryTable()
}

/**
 * Values are copied as they are, so a null id or token stays null.
 */
fun DictionaryTB.toDictionaryTable()=DictionaryTable(
    id = this.id,
    version = this.version,
    exp = this.exp,
    token = this.token,
    data_val = this.data_val,
    created_at = this.created_at
)
