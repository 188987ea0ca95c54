/*
 * Keeps tooltip data in Compose snapshot state, so any composable that reads one of these
 * properties recomposes when another holder of this object assigns it. Each property starts from
 * an empty list, a zero offset, 16 dp padding or default-built style and state.
 */
package valsalio.amooz.feature_shared

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import valsalio.amooz.feature_shared.component.sentence.model.ClickableOffsets
import valsalio.amooz.feature_shared.component.sentence.ui.SecondClickRequest
import valsalio.amooz.feature_shared.model.HintsModel
import valsalio.amooz.feature_shared.model.ToolTipState

class ToolTipInfo {
    var linkData by mutableStateOf<List<ClickableOffsets>>(ArrayList())
    var hints by mutableStateOf<List<HintsModel>>(ArrayList())
    var offset by mutableStateOf(Offset.Zero)
    var screenPadding by mutableStateOf(16.dp)
    var toolTipState by mutableStateOf(ToolTipState())
    var textStyleHeader by mutableStateOf(TextStyle())
    var shouldChangeTextStyleHeader by mutableStateOf(true)
    /**
     * A plain val rather than snapshot state, so one instance lives as long as this object, and
     * its internal changes do not pass through this class's state.
     */
    val secondRequest = SecondClickRequest()
}
