/*
 * Declares one call that starts observing downloads and another that updates from items.
 */
package valsalio.amooz.common_domain.downloader

import valsalio.amooz.common_domain.model.DownloadableItem

interface DownloadManagerNotificationService {
    fun observeDownloadList()
    fun updateNotification(value: List<DownloadableItem>)
}
