package valsalio.amooz.common_data.mapper

import valsalio.amooz.common_domain.model.DownloadableItem
import valsalio.amooz.downloader.fetchDownloader.fetch.Download

/**
 * canPause is always true here, whatever the download's own state.
 */
fun Download.toDownloadableItem() = DownloadableItem(
    url = url,
    priority = priority.toDownloadablePriority(),
    canPause = true,
    progress = progress,
    file = file,
    created = created,
)
