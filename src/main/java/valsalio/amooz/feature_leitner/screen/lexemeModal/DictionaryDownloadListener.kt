/*
 * Maps download manager callbacks onto the view model's download state for the one dictionary this
 * listener was built with.
 */
package valsalio.amooz.feature_leitner.screen.lexemeModal

import valsalio.amooz.common_domain.downloader.DownloadManagerListener
import valsalio.amooz.common_domain.model.DownloadableItem
import valsalio.amooz.common_domain.model.DownloadableStatus
import valsalio.amooz.feature_leitner.model.DictionaryDownloadState
import valsalio.amooz.feature_leitner.model.DictionaryModel

internal class DictionaryDownloadListener(
    private val viewModel: LexemeModalViewModel,
    private val dictionary: DictionaryModel,
) : DownloadManagerListener {
    override fun onDownloadListener(
        status: DownloadableStatus,
        item: DownloadableItem,
        exception: Exception?,
    ) {
        // Every status is applied to this dictionary's id, whatever item the callback passes.
        when (status) {
            DownloadableStatus.Idle -> Unit
            // Cancel and Failed both roll back to NotDownloaded, so the next tap starts a new
            // download; the exception is ignored.
            DownloadableStatus.Cancel,
            is DownloadableStatus.Failed -> viewModel.updateDictionaryDownloadState(dictionary.id, DictionaryDownloadState.NotDownloaded)
            DownloadableStatus.Success -> viewModel.updateDictionaryDownloadState(dictionary.id, DictionaryDownloadState.Downloaded)
            // Queue, Start and Downloading all show progress taken from the item as a Float, so a
            // progress of 42 becomes Downloading(42f).
            DownloadableStatus.Queue,
            DownloadableStatus.Start,
            DownloadableStatus.Downloading -> viewModel.updateDictionaryDownloadState(dictionary.id, DictionaryDownloadState.Downloading(item.progress.toFloat()))
        }
    }
}
