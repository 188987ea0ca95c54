/*
 * Tracks the result of each audio and video download for one lesson and turns those results into
 * download UI state on the view model. The shared map holds null for URLs still pending, true for
 * success and false for failure. Each Failed or Success callback records its URL and publishes a
 * Downloading progress count. Once no entry is null, it publishes either Downloaded, also marking
 * the lesson downloaded, or NotDownloaded.
 */
package valsalio.amooz.feature_home.screen.lesson

import valsalio.amooz.common_domain.downloader.DownloadManagerListener
import valsalio.amooz.common_domain.model.DownloadableItem
import valsalio.amooz.common_domain.model.DownloadableStatus
import valsalio.amooz.feature_home.model.LessonDownloadState
import valsalio.amooz.feature_home.model.LessonModel

internal class LessonDownloadListener(
    private val audioAndVideoUrls: MutableMap<String, Boolean?>,
    private val viewModel: LessonViewModel,
    private val lesson: LessonModel,
    private val resourceCount: Int
) : DownloadManagerListener {
    override fun onDownloadListener(
        status: DownloadableStatus,
        item: DownloadableItem,
        exception: java.lang.Exception?
    ) {
        // Other statuses are ignored, so only finished downloads change the map or the UI.
        when (status) {
            is DownloadableStatus.Failed, DownloadableStatus.Success -> {
                // Track the current URL status
                audioAndVideoUrls[item.url] = status == DownloadableStatus.Success
                // Update UI with current progress
                viewModel.updateLessonDownloadUiState(
                    lesson.id,
                    LessonDownloadState.Downloading(
                        resourcesCount = resourceCount,
                        downloadedCount = audioAndVideoUrls.values.count { it == true },
                        audioAndVideoUrls = audioAndVideoUrls.keys.toList()
                    )
                )

                // Check if all URLs have been processed
                val allProcessed = audioAndVideoUrls.values.all { it != null }
                // A null entry means a URL has not reported yet. For example, three URLs with one
                // still null keep showing Downloading.
                if (!allProcessed) {
                    return
                }

                // All URLs processed - check if success or failed
                val allSuccessful =
                    audioAndVideoUrls.values.any() && audioAndVideoUrls.values.all { it == true }

                // The any() check stops an empty map from counting as success, since all() is true
                // when there are no elements.
                if (allSuccessful) {
                    viewModel.updateLessonDownloadUiState(
                        lesson.id,
                        LessonDownloadState.Downloaded
                    )
                    viewModel.setDownloadedLessonState(lesson.id, downloaded = true)
                } else {
                    // At least one item failed - reset to NotDownloaded
                    viewModel.updateLessonDownloadUiState(
                        lesson.id,
                        LessonDownloadState.NotDownloaded
                    )
                }
            }

            else -> {}
        }
    }
}
