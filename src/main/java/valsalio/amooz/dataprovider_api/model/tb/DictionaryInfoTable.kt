/*
 * A standalone record, not a BaseCashTable; every field has a default, so Kotlin also generates a
 * no-argument constructor.
 */
package valsalio.amooz.dataprovider_api.model.tb

data class DictionaryInfoTable(
    var id: Int = 0,
    var name: String? = "",
    var base_html: String? = "",
    var encode: String? = ""
)
