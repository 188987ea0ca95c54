/*
 * Turns hint spans into clickable character ranges, each keyed by the tooltip model built from its
 * hint table.
 */
package valsalio.amooz.feature_shared.mapper

import valsalio.amooz.feature_shared.component.sentence.model.ClickableOffsets
import valsalio.amooz.feature_shared.model.HintsModel

fun List<HintsModel>?.toClickableOffsets(): List<ClickableOffsets> {
    // A null hint list gives an empty list, not null.
    return this?.map { HintsModel ->
        ClickableOffsets(
            start = HintsModel.from,
            end = HintsModel.to,
            key = HintsModel.hintTable.toToolTipModel()
        )
    } ?: mutableListOf()
}
