/*
 * Checks that the chosen dictionary has a downloaded copy, then stores it as pending and opens the
 * delete dialog; nothing is deleted here.
 */
package valsalio.amooz.feature_leitner.screen.lexemeModal

import kotlinx.coroutines.flow.update
import valsalio.amooz.common.R
import valsalio.amooz.feature_leitner.model.DictionaryModel

/**
 * Asks for confirmation before removing a downloaded dictionary.
 */
internal class DictionaryRemovalAction(
    private val selectedDictionary: DictionaryModel,
    private val viewModel: LexemeModalViewModel,
) {
    suspend fun execute() {
        // A null file skips the lookup and yields null, so it is handled like a dictionary that
        // was never downloaded.
        val downloadedDictionary = selectedDictionary.file?.let { dictionary ->
            viewModel.downloadManager.getDownloaded(dictionary)
        }

        if (downloadedDictionary == null) {
            viewModel._uiAction.emit(
                LexemeModalUiAction.ShowToast(
                    viewModel.resourceProvider.getString(R.string.lexeme_modal_dictionary_not_downloaded)
                )
            )
            return
        }

        // The pending dictionary is stored before the dialog flag is raised, so the dialog can
        // read which dictionary to remove.
        viewModel.dictionaryToDelete = selectedDictionary
        viewModel._state.update { it.copy(showDictionaryDeleteDialog = true) }
    }
}
