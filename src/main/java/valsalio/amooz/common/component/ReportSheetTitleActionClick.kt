package valsalio.amooz.common.component

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Runs the action with the selected problem (empty if none) and the entered text.
 */
class ReportSheetTitleActionClick(
    private val onAction: (String, String) -> Unit,
    private val problem: String?,
    private val textFieldState: MutableState<TextFieldValue>
) : () -> Unit {
    /**
     * A null problem is sent as an empty string. The text is read when clicked, not when created.
     */
    override fun invoke() {
onAction(problem ?: "", textFieldState.value.text)
    }
}
