package valsalio.amooz.downloader.fetchDownloader.core

/**
 * One byte range of a download and how much of it has arrived. This downloader fetches each file in
 * a single request, so a download has one block, from byte 0 to its length minus one.
 */
data class DownloadBlock(
    val downloadId: Int,
    val startByte: Long,
    val endByte: Long,
    val downloadedBytes: Long,
)
