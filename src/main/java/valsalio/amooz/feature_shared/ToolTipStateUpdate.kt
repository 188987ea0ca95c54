/*
 * Rebuilds tooltip state from fresh sample text: wraps it in a ToolTipModel, picks the header
 * style by language and shows the popup at the box in boxPosition.
 */
package valsalio.amooz.feature_shared

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

import kotlin.jvm.internal.Ref

import valsalio.amooz.common_domain.extension.isFirstAndLstWordInEnglish
import valsalio.amooz.feature_shared.model.ToolTipState
import valsalio.amooz.feature_tool_tip.model.ToolTipModel

class ToolTipStateUpdate(
    private val getSampleText: () -> String,
    private val currentState: ToolTipInfo,
    private val screenPadding: Dp,
    private val enStyle: TextStyle,
    private val faStyle: TextStyle,
    private val boxPosition: Ref.ObjectRef<Rect>
) {
    fun updateState() {
        val sampleText = getSampleText()
        val model = ToolTipModel(arrayListOf(sampleText))
        // The header style follows the new sample text
        val firstHeader = model.headers.firstOrNull()

        currentState.screenPadding = screenPadding
        // With no headers, null is passed to the language check.
        currentState.textStyleHeader = if (firstHeader.isFirstAndLstWordInEnglish()) enStyle else faStyle
        // The flag is cleared once the style is set.
        currentState.shouldChangeTextStyleHeader = false

        // copy keeps the other fields; clickFrame is the box minus currentState.offset, while
        // exactOffset keeps the unshifted top-left.
        currentState.toolTipState = currentState.toolTipState.copy(
            toolTipModel = model,
            clickFrame = boxPosition.element - currentState.offset,
            isPopupVisible = true,
            exactOffset = boxPosition.element.topLeft
        )
    }
}
