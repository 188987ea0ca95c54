/*
 * Holds tooltip content: table headers, rows of cells, and optional pronunciation text.
 */
package valsalio.amooz.feature_tool_tip.model

data class ToolTipModel(
    var headers: List<String> = mutableListOf(),
    var rows: List<List<RowItem>> = mutableListOf(),
    val pronunciation: String? = null,
)
