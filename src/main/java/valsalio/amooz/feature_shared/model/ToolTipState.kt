package valsalio.amooz.feature_shared.model

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import valsalio.amooz.feature_tool_tip.model.ToolTipModel

/**
 * Hidden by default; clickFrame defaults to an all-zero rectangle rather than null.
 */
data class ToolTipState(
    val toolTipModel: ToolTipModel = ToolTipModel(),
    val isPopupVisible: Boolean = false,
    val clickFrame: Rect? = Rect(0f, 0f, 0f, 0f),
    val exactOffset: Offset? = null,
    val clickedText: String? = null,
    // Root point of the last tap that dismissed the tooltip, for texts that replay it as a click.
    val secondRequest: Offset = Offset.Zero,
)
