/*
 * Turns story hints into clickable text ranges, each keyed by a tooltip built from that hint's
 * table. A null hint list gives an empty list.
 */
package valsalio.amooz.feature_story.mapper

import valsalio.amooz.feature_shared.component.sentence.model.ClickableOffsets
import valsalio.amooz.feature_story.model.StoryHintRowsModel
import valsalio.amooz.feature_story.model.StoryHintTableModel
import valsalio.amooz.feature_story.model.StoryHintsModel
import valsalio.amooz.feature_tool_tip.model.RowItem
import valsalio.amooz.feature_tool_tip.model.ToolTipModel

fun List<StoryHintsModel>?.toClickableOffsets(): List<ClickableOffsets> {
    return this?.map {
        ClickableOffsets(
            start = it.rangeStart,
            end = it.rangeEnd,
            key = it.hintTableModel.toToolTipModel()
        )
    } ?: mutableListOf()
}

/**
 * Only the pronunciation's audio is kept, so the tooltip gets no word or id, and a missing
 * pronunciation gives null audio.
 */
fun StoryHintTableModel.toToolTipModel(): ToolTipModel {
    return ToolTipModel(
        headers = this.headers,
        rows = this.rows.toRows(),
        pronunciation = this.pronunciation?.audio
    )
}

private fun List<List<StoryHintRowsModel>>.toRows(): List<List<RowItem>> {
    return this.map {
        it.toRow()
    }.toList()
}

/**
 * Column spans become floats, so a span of 2 becomes 2.0.
 */
private fun List<StoryHintRowsModel>.toRow(): List<RowItem> {
    return map {
        RowItem(
            colSpan = it.colSpan.toFloat(),
            hint = it.hint
        )
    }.toList()
}
