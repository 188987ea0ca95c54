/*
 * Sets whether the exit dialog shows, pausing media first when it is requested and skipping the
 * dialog for a finished chat.
 */
package valsalio.amooz.feature_aichat.screen.aichat

import kotlinx.coroutines.flow.update

class ExitDialogUpdate(
    private val visible: Boolean,
    private val viewModel: AiChatScreenViewModel
) {

    suspend fun update() {
        if (visible) {
            viewModel.mediaController.pause()

            // A finished chat continues instead of showing the dialog
            if (viewModel.state.value.isFinished) {
                viewModel.onContinue()
                return
            }
        }
        // Only showExitDialog changes; other fields come from the current state.
        viewModel._state.update { viewModel.state.value.copy(showExitDialog = visible) }
    }

}
