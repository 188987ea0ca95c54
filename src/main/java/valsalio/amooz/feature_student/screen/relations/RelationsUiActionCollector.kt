/*
 * Turns each one-off relations UI action collected from a flow into a side effect, either a
 * snackbar message or hiding the keyboard.
 */
package valsalio.amooz.feature_student.screen.relations

import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.common.compose.LocalSnackBarProviderInfo

class RelationsUiActionCollector(
    private val localSnackBar: LocalSnackBarProviderInfo,
    private val focusManager: FocusManager,
) : FlowCollector<RelationsUiAction> {
    override suspend fun emit(value: RelationsUiAction) {
        when (value) {
            is RelationsUiAction.ShowSnackBar -> localSnackBar.showMessage(value.data)
            // Passing true forces focus to clear even if the focused element would keep it, which
            // hides the keyboard.
            RelationsUiAction.CloseKeyBoard -> focusManager.clearFocus(true)
            RelationsUiAction.None -> Unit
        }
    }
}
