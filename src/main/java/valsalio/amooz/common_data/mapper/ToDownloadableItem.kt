/*
 * Builds a domain DownloadableItem from a downloader Download, converting the priority and
 * renaming file to downloadedPath and created to timeStamp.
 */
package valsalio.amooz.common_data.mapper

import valsalio.amooz.common_domain.model.DownloadableItem
import valsalio.amooz.downloader.fetchDownloader.fetch.Download

fun Download.toDownloadableItem() = DownloadableItem(
    url = url,
    priority = priority.toDownloadablePriority(),
    progress = progress,
    downloadedPath = file,
    timeStamp = created,
)
