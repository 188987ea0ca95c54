/*
 * Converts a stored dictionary_info row into the API's DictionaryInfoTable.
 */
package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.DictionaryInfoTable

/**
 * A null name, base_html or encode becomes the text "null" through toString.
 */
fun DictionaryInfoTB.toDictionaryInfoTable() = DictionaryInfoTable(
    id = this.id,
    name = this.name.toString(),
    base_html = this.base_html.toString(),
    encode = this.encode.toString(),
)
