/*
 * Callback contract for download events on one DownloadableItem.
 */
package valsalio.amooz.common_domain.downloader

import valsalio.amooz.common_domain.model.DownloadableItem
import valsalio.amooz.common_domain.model.DownloadableStatus

interface DownloadManagerListener {
    /**
     * Status defaults to Idle and exception to null, so only item is required.
     */
    fun onDownloadListener(
        status: DownloadableStatus = DownloadableStatus.Idle,
        item: DownloadableItem,
        exception: Exception? = null
    )
}
