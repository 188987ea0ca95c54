/*
 * Turns one-off UI actions from the edit-profile screen into effects: navigation back through
 * onExit, or a snackbar message through the provided snackbar holder.
 */
package valsalio.amooz.feature_student.screen.editProfile

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.common.compose.LocalSnackBarProviderInfo

internal class EditProfileUiActionCollector(
    private val onExit: () -> Unit,
    private val localSnackBar: LocalSnackBarProviderInfo,
) : FlowCollector<EditProfileScreenUiAction> {
    override suspend fun emit(value: EditProfileScreenUiAction) {
        when (value) {
            EditProfileScreenUiAction.NavigateToProfile -> onExit()
            is EditProfileScreenUiAction.ShowSnackBar -> localSnackBar.showMessage(value.data)
        }
    }
}
