/*
 * Holds one tooltip table cell: its column span and optional hint text.
 */
package valsalio.amooz.feature_tool_tip.model

data class RowItem(
    var colSpan: Float,
    var hint: String? = null,
)
