/*
 * Turns a tap on a dictionary's download control into one step of its download cycle, working
 * through the view model's action stream, download manager and state updater. Only the move into
 * Downloading(0f) is written here, and later states come back through the download manager's
 * listener.
 */
package valsalio.amooz.feature_leitner.screen.lexemeModal

import valsalio.amooz.common.R
import valsalio.amooz.feature_leitner.model.DictionaryDownloadState
import valsalio.amooz.feature_leitner.model.DictionaryModel

/**
 * Handles the download action, deciding whether to start or cancel based on the current state.
 */
internal class DictionaryDownloadAction(
    private val selectedDictionary: DictionaryModel,
    private val viewModel: LexemeModalViewModel,
) {
    suspend fun execute() {
        val file = selectedDictionary.file
        // A null or blank file means there is no offline copy, so a toast is shown and the
        // download state is left unchanged.
        if (file.isNullOrBlank()) {
            viewModel._uiAction.emit(
                LexemeModalUiAction.ShowToast(
                    viewModel.resourceProvider.getString(R.string.lexeme_modal_dictionary_not_available_offline)
                )
            )
            return
        }

        when (selectedDictionary.downloadState) {
            DictionaryDownloadState.Downloaded -> {
            /* do nothing */
            }
            DictionaryDownloadState.NotDownloaded -> {
                // The state is set to Downloading before the download starts, so a second tap
                // cancels instead of starting again.
                viewModel.updateDictionaryDownloadState(selectedDictionary.id, DictionaryDownloadState.Downloading(0f))
                viewModel.downloadManager.download(file)
            }
            is DictionaryDownloadState.Downloading -> {
                // The state is not reset here; NotDownloaded returns only when the listener
                // receives Cancel.
                viewModel.downloadManager.cancel(file, false)
            }
        }
    }
}
