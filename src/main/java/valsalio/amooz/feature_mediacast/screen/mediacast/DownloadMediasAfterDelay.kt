/*
 * A suspending block run with a coroutine scope: it waits 500 milliseconds, then calls
 * downloadMedias on the view model.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private class DownloadMediasAfterDelay(
    private val viewModel: MediacastScreenViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(500)
        viewModel.downloadMedias()
    }
}
