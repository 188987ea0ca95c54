package valsalio.amooz.downloader.fetchDownloader.fetch

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import valsalio.amooz.downloader.fetchDownloader.core.DownloadBlock
import valsalio.amooz.downloader.fetchDownloader.core.FetchCoreUtils
import valsalio.amooz.downloader.fetchDownloader.core.Func

/**
 * Downloads files in the background, at most the configuration's limit at a time, the higher
 * priority first. Every download is remembered (in the configuration's store file) until deleted,
 * so a finished one can be found again after a restart. Listeners and query callbacks are called
 * one at a time, in order, on one callback thread, never while Fetch holds its lock.
 */
class Fetch private constructor(private val config: FetchConfiguration) {

    private val lock = Any()
    private val gson = Gson()
    private val downloads = LinkedHashMap<Int, Download>()
    private val tasks = HashMap<Int, Task>()
    private val listeners = CopyOnWriteArraySet<FetchListener>()
    private val order = AtomicLong()
    private val workers = ThreadPoolExecutor(
        config.concurrentLimit, config.concurrentLimit, 30, TimeUnit.SECONDS, PriorityBlockingQueue()
    ).apply { allowCoreThreadTimeOut(true) }
    private val callbacks: ExecutorService = Executors.newSingleThreadExecutor { Thread(it, "fetch-callbacks").apply { isDaemon = true } }

    init {
        load().forEach { downloads[it.id] = it }
    }

    fun addListener(listener: FetchListener): Fetch = apply { listeners.add(listener) }

    fun removeListener(listener: FetchListener): Fetch = apply { listeners.remove(listener) }

    /**
     * Queues the request. If it is already queued or running nothing changes; if it finished
     * before and its file is still whole, listeners hear onCompleted again without a new download.
     */
    fun enqueue(request: Request) {
        val download: Download
        synchronized(lock) {
            if (tasks.containsKey(request.id)) return
            val old = downloads[request.id]
            if (old != null && old.status == Status.COMPLETED && old.downloaded > 0 && File(old.file).length() == old.downloaded) {
                val done = old.copy()
                post { it.onCompleted(done) }
                return
            }
            download = Download(request.id, request.url, request.file, request.tag, request.priority)
            downloads[download.id] = download
            if (config.createFileOnEnqueue) File(download.file).run { parentFile?.mkdirs(); createNewFile() }
            save()
            val task = Task(download)
            tasks[download.id] = task
            workers.execute(task)
        }
        val added = download.copy()
        post { it.onAdded(added) }
        post { it.onQueued(added, false) }
    }

    /** Stops the download (if not finished) and marks it CANCELLED; its file stays. */
    fun cancel(id: Int) {
        val cancelled = synchronized(lock) {
            stopTask(id)
            val download = downloads[id]?.takeIf { it.status == Status.QUEUED || it.status == Status.DOWNLOADING }
                ?: return
            download.status = Status.CANCELLED
            save()
            download.copy()
        }
        post { it.onCancelled(cancelled) }
    }

    fun cancelAll() = synchronized(lock) { downloads.keys.toList() }.forEach { cancel(it) }

    /** Stops the download, forgets it and deletes its file. */
    fun delete(id: Int) {
        val deleted = synchronized(lock) {
            stopTask(id)
            val download = downloads.remove(id) ?: return
            File(download.file).delete()
            save()
            download.copy(status = Status.DELETED)
        }
        post { it.onDeleted(deleted) }
    }

    fun deleteAll() = synchronized(lock) { downloads.keys.toList() }.forEach { delete(it) }

    /** Gives func the downloads whose tag is tag. */
    fun getDownloadsByTag(tag: String, func: Func<List<Download>>) {
        val found = synchronized(lock) { downloads.values.filter { it.tag == tag }.map { it.copy() } }
        callbacks.execute { func.call(found) }
    }

    /**
     * Moves every download not running whose file lies under fromPath to the same place under
     * toPath, file included; its id follows the new path. Returns on the caller's thread when done.
     */
    fun moveAll(fromPath: String, toPath: String) {
        synchronized(lock) {
            val moving = downloads.values.filter { it.file.startsWith(fromPath) && !tasks.containsKey(it.id) }
            for (download in moving) {
                val from = File(download.file)
                val to = File(toPath + download.file.removePrefix(fromPath))
                if (from.exists()) {
                    to.parentFile?.mkdirs()
                    if (!from.renameTo(to)) {
                        from.copyTo(to, overwrite = true)
                        from.delete()
                    }
                }
                downloads.remove(download.id)
                val moved = download.copy(id = FetchCoreUtils.getUniqueId(download.url, to.path), file = to.path)
                downloads[moved.id] = moved
            }
            if (moving.isNotEmpty()) save()
        }
    }

    /** Stops every download and every callback; this Fetch is not used again. */
    fun close() {
        synchronized(lock) {
            tasks.values.forEach { it.cancelled = true }
            tasks.clear()
        }
        workers.shutdownNow()
        callbacks.shutdown()
        listeners.clear()
    }

    private fun stopTask(id: Int) {
        tasks.remove(id)?.let {
            it.cancelled = true
            workers.remove(it)
        }
    }

    private fun post(event: (FetchListener) -> Unit) {
        try {
            callbacks.execute { listeners.forEach(event) }
        } catch (e: RejectedExecutionException) {
            // closed
        }
    }

    private fun load(): List<Download> = try {
        if (!config.storeFile.exists()) emptyList()
        else gson.fromJson<List<Download>>(config.storeFile.readText(), object : TypeToken<List<Download>>() {}.type).orEmpty()
    } catch (e: Exception) {
        emptyList()
    }

    private fun save() {
        config.storeFile.parentFile?.mkdirs()
        config.storeFile.writeText(gson.toJson(downloads.values.toList()))
    }

    /** One queued download; the queue runs higher priority first, then the earlier enqueued. */
    private inner class Task(val download: Download) : Runnable, Comparable<Task> {
        @Volatile
        var cancelled = false
        private val rank = order.incrementAndGet()

        override fun compareTo(other: Task): Int =
            compareValuesBy(this, other, { -it.download.priority.value }, { it.rank })

        override fun run() {
            val started = synchronized(lock) {
                if (cancelled) return
                download.status = Status.DOWNLOADING
                save()
                download.copy()
            }
            val startTime = System.currentTimeMillis()
            post { it.onStarted(started, listOf(block(started)), 1) }
            var lastPercent = -1
            val result = runCatching {
                config.httpDownloader.download(
                    url = download.url,
                    file = File(download.file),
                    preAllocate = config.preAllocateFileOnCreation,
                    onResponse = { total -> synchronized(lock) { download.total = total } },
                    onProgress = { downloaded ->
                        val now = synchronized(lock) {
                            download.downloaded = downloaded
                            download.copy()
                        }
                        if (now.total > 0 && now.progress != lastPercent) {
                            lastPercent = now.progress
                            val elapsed = (System.currentTimeMillis() - startTime).coerceAtLeast(1)
                            val perSecond = downloaded * 1000 / elapsed
                            val eta = if (perSecond > 0) (now.total - downloaded) * 1000 / perSecond else -1
                            post {
                                it.onProgress(now, eta, perSecond)
                                it.onDownloadBlockUpdated(now, block(now), 1)
                            }
                        }
                    },
                    isCancelled = { cancelled },
                )
            }
            val finished = synchronized(lock) {
                if (cancelled || tasks[download.id] !== this) return
                tasks.remove(download.id)
                val error = result.exceptionOrNull()
                if (error == null) {
                    download.total = download.downloaded
                    download.status = Status.COMPLETED
                } else {
                    download.status = Status.FAILED
                    download.error = config.httpDownloader.errorOf(error)
                }
                save()
                download.copy()
            }
            val throwable = result.exceptionOrNull()
            if (throwable == null) post { it.onCompleted(finished) }
            else post { it.onError(finished, finished.error, throwable) }
        }
    }

    private fun block(download: Download) =
        DownloadBlock(download.id, 0, download.total - 1, download.downloaded)

    companion object {
        @JvmStatic
        fun getInstance(configuration: FetchConfiguration): Fetch = Fetch(configuration)
    }
}
