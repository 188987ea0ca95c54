package valsalio.amooz.downloader.fetchDownloader.fetch

/**
 * The state of one download. Listeners and queries get copies, so a Download they hold does not
 * change under them.
 */
data class Download(
    val id: Int,
    val url: String,
    val file: String,
    val tag: String?,
    val priority: Priority,
    var status: Status = Status.QUEUED,
    var downloaded: Long = 0,
    /** Bytes expected, or -1 while unknown. */
    var total: Long = -1,
    var error: Error = Error.NONE,
    val created: Long = System.currentTimeMillis(),
) {
    /** Percent done (0..100), or -1 while the size is unknown. */
    val progress: Int
        get() = when {
            status == Status.COMPLETED -> 100
            total > 0 -> ((downloaded * 100) / total).toInt()
            else -> -1
        }
}
