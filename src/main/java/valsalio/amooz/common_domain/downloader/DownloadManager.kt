/*
 * Declares the download contract, keyed by url. Non-suspend overloads return DownloadableItem
 * values synchronously and report events through a DownloadManagerListener. Suspend overloads
 * instead return DownloadableResult values. Listeners registered per url can outlive a download,
 * so cancel and delete take a clearListeners flag that chooses whether those registrations are
 * dropped too.
 */
package valsalio.amooz.common_domain.downloader

import valsalio.amooz.common_domain.model.DownloadableItem
import valsalio.amooz.common_domain.model.DownloadablePriority
import valsalio.amooz.common_domain.model.DownloadableResult

interface DownloadManager {
    fun configDownloaderClient(maxDownload: Int = 3)
    fun download(
        urls: List<String>,
        priority: DownloadablePriority = DownloadablePriority.NORMAL,
        listener: DownloadManagerListener?
    ): List<DownloadableItem>

    fun download(
        url: String,
        priority: DownloadablePriority = DownloadablePriority.NORMAL,
        listener: DownloadManagerListener?
    ): DownloadableItem

    /**
     * The optional progress callback receives Int values. Omitting it passes null.
     */
    suspend fun download(
        url: String,
        progress: ((Int) -> Unit)? = null,
        priority: DownloadablePriority = DownloadablePriority.NORMAL
    ): DownloadableResult

    suspend fun download(
        urls: List<String>,
        priority: DownloadablePriority = DownloadablePriority.NORMAL,
    ): List<DownloadableResult>

    fun cancel(url: String, clearListeners: Boolean = true)
    fun cancel(urls: List<String>)
    fun cancelAll()
    /**
     * The same lookup is offered twice: suspending, returning the item or null, or non-suspending,
     * handing that value to onResult.
     */
    suspend fun getDownloaded(url: String): DownloadableItem?
    fun getDownloaded(url: String, onResult: (DownloadableItem?) -> Unit)
    fun isDownloading(url: String): Boolean
    suspend fun deleteAll()
    suspend fun delete(urls: List<String>)
    suspend fun delete(url: String, clearListeners: Boolean = true)
    fun addListener(url: String, listener: DownloadManagerListener)
    fun removeListener(url: String, listener: DownloadManagerListener)
    fun clearListeners()
    fun clearListeners(url: String)
    fun clearListeners(urls: List<String>)
    fun downloadImage(url: String)
    fun downloadImage(urls: List<String>)

    fun dispose()
}
