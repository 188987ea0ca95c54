/*
 * Chooses the Uri a player should open for a PlayItem, and prefers a downloaded file over the
 * remote url. The choice runs inside an async block on the caller's scope and is awaited, so
 * getUri suspends until it is made, including any download it waits for.
 */
package valsalio.amooz.feature_shared

import android.net.Uri
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import valsalio.amooz.common_domain.downloader.DownloadManager
import valsalio.amooz.common_domain.model.DownloadablePriority
import valsalio.amooz.common_domain.model.DownloadableStatus
import valsalio.amooz.feature_shared_domain.MediaUriDetector
import valsalio.amooz.feature_shared_domain.PlayItem

class MediaUriDetectorImpl(
    val downloadManager: DownloadManager
) : MediaUriDetector {
    private val isStreamMode = true
    override suspend fun getUri(
        scope: CoroutineScope,
        playItem: PlayItem,
        downloadProgress: (percent: Int) -> Unit,
    ): Uri {
        return scope.async {
            // Items marked local or stream-only, and items with no url, skip the download manager
            // entirely, so no cache lookup or download is attempted for them.
            if (playItem.localUri || playItem.url.isEmpty() || playItem.onlyStream) {
                Uri.parse(playItem.url)
            } else {
                if (isStreamMode) {
                    val downloaded = downloadManager.getDownloaded(playItem.url)
                    val filename = downloaded?.downloadedPath?.let{ File(it) }
                    // A download record alone is not enough: its path must be present and the file
                    // must still exist, otherwise the item falls through to streaming or waiting.
                    if (downloaded!=null && filename!=null && filename.exists()) {
                        Uri.fromFile(filename)
                    } else {
                        // Not cached and not being downloaded: stream directly
                        if (!downloadManager.isDownloading(playItem.url)) {
                            Uri.parse(playItem.url)
                        } else {
                            // Reached only while a download for this url is already running. The
                            // call suspends until download returns and passes progress percentages
                            // to downloadProgress; any status other than Success falls back to the
                            // remote url.
                            val result = downloadManager.download(playItem.url, downloadProgress, priority = DownloadablePriority.HIGH)
                            if (result.status == DownloadableStatus.Success) {
                                Uri.fromFile(File(result.item.downloadedPath))
                            } else {
                                Uri.parse(playItem.url)
                            }
                        }
                    }
                } else {
                    val result = downloadManager.download(playItem.url, downloadProgress, priority = DownloadablePriority.HIGH)
                    if (result.status == DownloadableStatus.Success) {
                        Uri.fromFile(File(result.item.downloadedPath))
                    } else {
                        Uri.parse(playItem.url)
                    }
                }
            }
        }.await()
    }
}
