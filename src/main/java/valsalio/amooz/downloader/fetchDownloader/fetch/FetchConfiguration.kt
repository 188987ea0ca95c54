package valsalio.amooz.downloader.fetchDownloader.fetch

import android.content.Context
import java.io.File

/** How a Fetch runs; made with Builder. */
class FetchConfiguration private constructor(
    val storeFile: File,
    val concurrentLimit: Int,
    val httpDownloader: OkHttpDownloader,
    val createFileOnEnqueue: Boolean,
    val preAllocateFileOnCreation: Boolean,
) {
    /** Downloads are remembered in a file under the app's files folder. */
    class Builder(context: Context) {
        private val storeFile = File(context.applicationContext.filesDir, "fetch/downloads.json")
        private var concurrentLimit = 1
        private var httpDownloader: OkHttpDownloader? = null
        private var createFileOnEnqueue = true
        private var preAllocateFileOnCreation = true

        /** How many downloads may run at once (at least 1). */
        fun setDownloadConcurrentLimit(limit: Int) = apply { concurrentLimit = limit.coerceAtLeast(1) }
        fun setHttpDownloader(downloader: OkHttpDownloader) = apply { httpDownloader = downloader }
        /** Whether an empty file is made as soon as a download is enqueued. */
        fun createDownloadFileOnEnqueue(create: Boolean) = apply { createFileOnEnqueue = create }
        /** Whether a file is sized to the full length before its bytes arrive. */
        fun preAllocateFileOnCreation(preAllocate: Boolean) = apply { preAllocateFileOnCreation = preAllocate }

        fun build() = FetchConfiguration(
            storeFile, concurrentLimit, httpDownloader ?: OkHttpDownloader(),
            createFileOnEnqueue, preAllocateFileOnCreation,
        )
    }
}
