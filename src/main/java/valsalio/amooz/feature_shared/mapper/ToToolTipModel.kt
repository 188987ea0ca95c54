/*
 * Converts a hint table into a tooltip model: headers pass through, each row is mapped cell by
 * cell, and only the pronunciation's audio is kept.
 */
package valsalio.amooz.feature_shared.mapper

import valsalio.amooz.feature_shared.model.HintTable
import valsalio.amooz.feature_shared.model.HintTableRows
import valsalio.amooz.feature_tool_tip.model.RowItem
import valsalio.amooz.feature_tool_tip.model.ToolTipModel

fun HintTable.toToolTipModel(): ToolTipModel {
    // Pronunciation ends up null when the table has none.
    return ToolTipModel(
        headers = headers,
        rows = rows.toRows(),
        pronunciation = pronunciation?.audio
    )
}

private fun List<List<HintTableRows>>.toRows(): List<List<RowItem>> {
    return map {
        it.toRow()
    }.toList()
}

private fun List<HintTableRows>.toRow(): List<RowItem> {
    return map {
        // Column span becomes a Float, so a span of 2 gives 2.0f.
        RowItem(
            colSpan = it.colSpan.toFloat(),
            hint = it.hint
        )
    }.toList()
}
