/*
 * Wraps the Fetch download engine behind the DownloadManager interface. Each URL maps to a local
 * file path and a tracked DownloadableItem. Requests are enqueued with the URL as their tag. Fetch
 * reports back through the FetchListener callbacks, which pass through onEvent to update the
 * item's progress and notify every listener registered for that URL. The maps downloadQueue and
 * listeners are shared between callers and callbacks, and most accesses hold lock. Suspending
 * variants bridge the callback API with suspendCoroutine. configDownloaderClient must run before
 * anything touches fetch, and the init block does this first.
 */
package valsalio.amooz.common_data.downloadManager

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import valsalio.amooz.common_data.mapper.toDownloadableItem
import valsalio.amooz.common_data.mapper.toFetchPriority
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.downloader.DownloadManager
import valsalio.amooz.common_domain.downloader.DownloadManagerListener
import valsalio.amooz.common_domain.downloader.ImageDownloader
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.DownloadableItem
import valsalio.amooz.common_domain.model.DownloadablePriority
import valsalio.amooz.common_domain.model.DownloadableResult
import valsalio.amooz.common_domain.model.DownloadableStatus
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase
import valsalio.amooz.downloader.fetchDownloader.core.DownloadBlock
import valsalio.amooz.downloader.fetchDownloader.core.FetchCoreUtils
import valsalio.amooz.downloader.fetchDownloader.core.Func
import valsalio.amooz.downloader.fetchDownloader.fetch.Download
import valsalio.amooz.downloader.fetchDownloader.fetch.Error
import valsalio.amooz.downloader.fetchDownloader.fetch.Fetch
import valsalio.amooz.downloader.fetchDownloader.fetch.FetchConfiguration
import valsalio.amooz.downloader.fetchDownloader.fetch.FetchListener
import valsalio.amooz.downloader.fetchDownloader.fetch.NetworkType
import valsalio.amooz.downloader.fetchDownloader.fetch.OkHttpDownloader
import valsalio.amooz.downloader.fetchDownloader.fetch.Request
import valsalio.amooz.downloader.fetchDownloader.fetch.Status
import valsalio.amooz.log.log

/**
 * A single instance serves the whole app, so the one Fetch client and its listener registration
 * are shared by every caller.
 */
@Singleton
class DownloadManagerImpl @Inject constructor(
    @ApplicationContext val context: Context,
    private val imageDownloader: ImageDownloader,
    private val utilProvider: UtilProvider,
    private val setAppStateUseCase: SetAppStateUseCase,
    private val getAppStateUseCase: GetAppStateUseCase,
    @Named("DownloaderManagerClient") private val okHttpClient: OkHttpClient
) : FetchListener, DownloadManager {

    /**
     * Assigned in configDownloaderClient. Every later call to that method replaces it and
     * registers this object as a listener on the new instance.
     */
    private lateinit var fetch: Fetch
    /**
     * Guards downloadQueue and listeners. JVM monitors are reentrant, so a listener called under
     * this lock can add or remove listeners on the same thread.
     */
    private val lock = Any()
    /**
     * Runs background work on the IO dispatcher. After dispose cancels it, later launches on it do
     * not run.
     */
    private var coroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * Keyed by URL, it holds the item whose progress the Fetch callbacks mutate. Entries are
     * removed only by cancel and dispose. Completed items stay here with progress 100.
     */
    private val downloadQueue = mutableMapOf<String, DownloadableItem>()
    /**
     * A URL can have several listeners, and each one is notified in insertion order.
     */
    private val listeners = mutableMapOf<String, MutableList<DownloadManagerListener>>()

    /**
     * The client must be configured before the migration is launched, because the migration's
     * coroutine calls fetch.
     */
    init {
        configDownloaderClient(maxDownload = 50)
        moveCacheToFileDir(context)
    }

    /**
     * Runs as a one-time migration gated by a stored app-state flag. A missing value, or one that
     * strict parsing cannot read as a boolean, yields null, so the move runs.
     */
    private fun moveCacheToFileDir(context: Context) {
        coroutineScope.launch { 
            val isMoved =
                (getAppStateUseCase("moved_download_files", trackTag = getTrackTag()))?.toBooleanStrictOrNull()
            if (isMoved == true)
                return@launch
            val fromPath = context.cacheDir.absolutePath
            val toPath = context.filesDir.absolutePath
            fetch.moveAll(fromPath, toPath)
            // The flag is written only after moveAll returns. If the process dies before this
            // point, the migration is attempted again on the next start.
            setAppStateUseCase("moved_download_files", "true",trackTag = getTrackTag())
        }
    }

    /**
     * Registers a one-shot listener and suspends until a terminal status (Cancel, Failed or
     * Success) arrives. Downloading events only forward item.progress to the optional callback.
     * isContinued stops a second terminal event from resuming the continuation again.
     */
    override suspend fun download(url: String, progress: ((Int) -> Unit)?,priority: DownloadablePriority): DownloadableResult =
        suspendCoroutine { continuation ->
            var isContinued = false
            download(url, priority,object : DownloadManagerListener {
                override fun onDownloadListener(
                    status: DownloadableStatus,
                    item: DownloadableItem,
                    exception: Exception?
                ) {
                    if (status == DownloadableStatus.Cancel || status is DownloadableStatus.Failed || status == DownloadableStatus.Success) {
                        if (!isContinued) {
                            try {
                                continuation.resume(DownloadableResult(status, item))
                            } catch (e: Exception) {
                                continuation.resume(
                                    DownloadableResult(
                                        DownloadableStatus.Failed(e),
                                        item
                                    )
                                )
                            }
                        }
                        isContinued = true
                        // Removing the listener from inside its own callback works because onEvent
                        // and cancel iterate over a copy of the list.
                        removeListener(url, this)
                    }else if (status == DownloadableStatus.Downloading){
                        progress?.invoke(item.progress)
                    }
                }
            })
        }

    /**
     * Runs sequentially: each URL's download is awaited before the next starts. Results keep the
     * input order, so three URLs give three results in the same positions.
     */
    override suspend fun download(urls: List<String>,priority: DownloadablePriority): List<DownloadableResult> {
        return urls.map { 
            download(it, null,priority)
        }
    }

    /**
     * A new item is built on every call. If the URL is already queued, the existing queued item is
     * kept, and it is the one the callbacks update. The freshly built item is still returned.
     */
    override fun download(url: String,priority: DownloadablePriority, listener: DownloadManagerListener?): DownloadableItem {
        val item = DownloadableItem(url = url, downloadedPath = getFilePath(url), priority = priority)
        listener?.let {
            addListener(url, it)
        }

        synchronized(lock) {
            downloadQueue[url] ?: run {
                downloadQueue[url] = item
            }
        }

        // The tag is the URL so that getDownloadsByTag(url) in getDownloaded and delete can find
        // this request.
        val request = Request(url = url, file = item.downloadedPath).apply {
            tag = url
            this.priority = item.priority.toFetchPriority()
            this.networkType = NetworkType.ALL
        }
        fetch.enqueue(request)
        return item
    }

    override fun download(
        urls: List<String>,
        priority: DownloadablePriority,
        listener: DownloadManagerListener?
    ): List<DownloadableItem> {
        return urls.map {
            download(it, priority,listener)
        }
    }

    override fun downloadImage(url: String) {
        imageDownloader.downloadImage(url = url)
    }

    override fun downloadImage(urls: List<String>) {
        imageDownloader.downloadImage(urls = urls)
    }

    /**
     * The Fetch id is derived from the same URL and file path used to build the Request. Listeners
     * are notified here only if the URL was still queued. Because the entry is removed first,
     * Fetch's later onCancelled finds no item and sends no second Cancel.
     */
    override fun cancel(url: String, clearListeners: Boolean) {
        fetch.cancel(FetchCoreUtils.getUniqueId(url, getFilePath(url)))
        synchronized(lock) {
            val item = downloadQueue.remove(url)
            if (item != null) {
                listeners[item.url]?.toList()?.forEach{
                    it.onDownloadListener(
                        status = DownloadableStatus.Cancel,
                        item = item)
                }
                // With clearListeners false, listeners stay registered, so a later download of the
                // same URL still reports to them.
                if (clearListeners)
                    listeners.remove(url)
            }
        }
    }

    override fun cancel(urls: List<String>) {
        urls.forEach {
            cancel(it)
        }
    }

    /**
     * downloadQueue is left intact, so Fetch's onCancelled callbacks still reach listeners through
     * onEvent.
     */
    override fun cancelAll() {
        fetch.cancelAll()
    }

    override fun addListener(url: String, listener: DownloadManagerListener) {
        synchronized(lock) {
            listeners.getOrPut(url) { mutableListOf() }.add(listener)
        }
    }

    /**
     * Emptied lists stay in the map under their URL.
     */
    override fun removeListener(url: String, listener: DownloadManagerListener) {
        synchronized(lock) {
            listeners[url]?.let {
                it.remove(listener)
            }
        }
    }

    /**
     * Empties the URL's list but keeps its key.
     */
    override fun clearListeners(url: String) {
        synchronized(lock) {
            listeners[url]?.let {
                it.clear()
            }
        }
    }

    override fun clearListeners(urls: List<String>) {
        urls.forEach {
            clearListeners(it)
        }
    }

    override fun clearListeners() {
        synchronized(lock) {
            listeners.clear()
        }
    }

    /**
     * Returns the first download under this tag that has the same URL, status COMPLETED, a
     * non-empty file, progress of at least 100 and more than zero bytes. It returns null if none
     * match or if mapping throws.
     */
    override suspend fun getDownloaded(url: String): DownloadableItem? {
        return suspendCoroutine { continuation ->
            var isContinued = false
            fetch.getDownloadsByTag(url, object : Func<List<Download>> {
                override fun call(downloads: List<Download>) {
                    if (!isContinued)
                        try {
                            val downloaded =
                                downloads.find { it.url == url && it.status == Status.COMPLETED && it.file.isNotEmpty() && it.progress >= 100 && it.downloaded > 0 }
                            continuation.resume(downloaded?.toDownloadableItem())
                        } catch (e: Exception) {
                            continuation.resume(null)
                        }
                    isContinued = true
                }
            })
        }
    }

    /**
     * This is the callback form of the same lookup. It has no once-only guard, so onResult runs
     * once per invocation of the Fetch callback.
     */
    override fun getDownloaded(url: String, onResult: ((DownloadableItem?) -> Unit)) {
        fetch.getDownloadsByTag(url, object : Func<List<Download>> {
            override fun call(downloads: List<Download>) {
                try {
                    val downloaded =
                        downloads.find { it.url == url && it.status == Status.COMPLETED && it.file.isNotEmpty() && it.progress >= 100 && it.downloaded > 0 }
                    onResult.invoke(downloaded?.toDownloadableItem())
                } catch (e: Exception) {
                    onResult.invoke(null)
                }
            }
        })
    }

    /**
     * Reads the queue without lock. Only progress from 1 to 99 counts, so a queued item at 0 or a
     * finished one at 100 returns false, while 50 returns true.
     */
    override fun isDownloading(url: String): Boolean {
        val item = downloadQueue[url]
        if (item != null)
            log("isDownloading url: $url + progress: " + item.progress, debugOnly = true)
        return item != null && item.progress in 1..99
    }

    /**
     * Returns as soon as the coroutine is launched, without waiting for the deletion. cancel runs
     * first and removes the queue entry, so onDeleted is ignored by onEvent, and Cancel is sent to
     * listeners here instead.
     */
    override suspend fun delete(url: String, clearListeners: Boolean) {
        coroutineScope.launch {
            cancel(url, clearListeners)
            fetch.getDownloadsByTag(url) {
                it.find { it.url == url }?.let { download ->
                    fetch.delete(download.id)
                    synchronized(lock) {
                        listeners[download.url]?.toList()?.forEach {
                            it.onDownloadListener(
                                status = DownloadableStatus.Cancel,
                                item = download.toDownloadableItem()
                            )
                        }
                    }
                }
            }
        }
    }

    override suspend fun delete(urls: List<String>) {
        urls.forEach {
            delete(it)
        }
    }

    /**
     * The queue is not cleared, so queued items receive Cancel through onDeleted.
     */
    override suspend fun deleteAll() {
        coroutineScope.launch {
            fetch.deleteAll()
        }
    }

    /**
     * Files are neither created nor pre-allocated at enqueue time. maxDownload caps how many
     * downloads run at once.
     */
    override fun configDownloaderClient(maxDownload: Int) {
        val config = FetchConfiguration.Builder(context).apply {
            setDownloadConcurrentLimit(maxDownload)
            setHttpDownloader(
                OkHttpDownloader(okHttpClient)
            )
            createDownloadFileOnEnqueue(false)
            preAllocateFileOnCreation(false)
        }.build()
        fetch = Fetch.getInstance(config)
        fetch.addListener(this)
    }

    /**
     * All work happens under lock, so no listener notification under the lock can interleave with
     * the clearing.
     */
    override fun dispose() {
        synchronized(lock) {
            downloadQueue.clear()
            listeners.clear()
            coroutineScope.cancel()
            fetch.close()
        }
    }

    /**
     * The URL itself is passed as the file name. download and cancel both use this path, so the
     * unique id computed in cancel matches the request.
     */
    private fun getFilePath(url: String) =
        utilProvider.getFilePath(
            fileName = url,
            trackTag = getTrackTag()
        )

    /**
     * Ignores downloads whose URL is not in downloadQueue, such as ones that were cancelled or
     * deleted. The status lambda runs before lock is taken. A listener that throws stops the
     * remaining listeners for that event, and the exception is only printed.
     */
    private fun onEvent(download: Download, onEvent: (DownloadableItem) -> DownloadableStatus) {
        val downloadableItem = downloadQueue[download.url]
        downloadableItem?.let {
            val status = onEvent(it)
            val exception = (status as? DownloadableStatus.Failed)?.exception
            synchronized(lock) {
                listeners[download.url]?.let { list ->

                    try {
                        list.toList().forEach {
                            it.onDownloadListener(
                                status,
                                item = downloadableItem,
                                exception
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onQueued(download: Download, waitingOnNetwork: Boolean) {
        onEvent(download) {
            log("onQueued url: " + download.url, debugOnly = true)
            DownloadableStatus.Queue
        }
    }

    override fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int) {
        onEvent(download) {
            log("onStarted url: " + download.url, debugOnly = true)
            DownloadableStatus.Start
        }
    }

    /**
     * Progress is computed in Long before conversion, so 512 of 2048 bytes gives 25. If the total
     * is unknown or zero, the previous value is kept, which avoids division by zero.
     */
    override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {
        onEvent(download) {
            if (download.total > 0)
                it.progress = ((download.downloaded * 100) / download.total).toInt()
            log("onProgress ${it.progress}% url: " + download.url, debugOnly = true)
            DownloadableStatus.Downloading
        }
    }

    /**
     * Forces progress to 100, so isDownloading reports false for this URL afterwards.
     */
    override fun onCompleted(download: Download) {
        onEvent(download) {
            it.progress = 100
            log("onCompleted url: " + download.url, debugOnly = true)
            DownloadableStatus.Success
        }
    }

    /**
     * A missing throwable becomes a generic exception, so Failed always carries one.
     */
    override fun onError(download: Download, error: Error, throwable: Throwable?) {
        onEvent(download) {
            log("onError url: " + download.url, debugOnly = true)
            if (throwable == null) {
                DownloadableStatus.Failed(Exception("Unknown download error"))
            } else {
                DownloadableStatus.Failed(Exception(throwable))
            }
        }
    }

    override fun onCancelled(download: Download) {
        onEvent(download) {
            log("onCancelled url: " + download.url, debugOnly = true)
            DownloadableStatus.Cancel
        }
    }

    /**
     * A deletion is reported to listeners as Cancel, the same status as a cancellation.
     */
    override fun onDeleted(download: Download) {
        onEvent(download) {
            log("onDeleted url: " + download.url, debugOnly = true)
            DownloadableStatus.Cancel
        }
    }

    /**
     * These callbacks are intentionally empty, so additions, network waits, block updates, pauses,
     * resumes and removals send nothing to listeners.
     */
    override fun onAdded(download: Download) {
    }

    override fun onWaitingNetwork(download: Download) {
    }

    override fun onDownloadBlockUpdated(download: Download, downloadBlock: DownloadBlock, totalBlocks: Int) {
    }

    override fun onPaused(download: Download) {
    }

    override fun onResumed(download: Download) {
    }

    override fun onRemoved(download: Download) {
    }
}
