/*
 * One table cell: an optional hint text spanning colSpan columns, default one.
 */
package valsalio.amooz.feature_shared.model

data class HintTableRows(
    var colSpan: Int = 1,
    var hint: String? = null
)
