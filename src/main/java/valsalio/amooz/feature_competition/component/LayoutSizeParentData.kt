/*
 * Attaches two keys to a layout child as parent data, which the parent's measure pass can read.
 */
package valsalio.amooz.feature_competition.component

import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

/**
 * Modifier to provide item key identifier
 */
internal class LayoutSizeParentData(
    val key0: Any,
    val key1: Any
) : ParentDataModifier {
    /**
     * Discards any parent data from earlier modifiers and returns this instance as is.
     */
    override fun Density.modifyParentData(parentData: Any?): LayoutSizeParentData = this@LayoutSizeParentData
}
