package valsalio.amooz.downloader.fetchDownloader.core

object FetchCoreUtils {
    /** The id of a download: the same url and file path always give the same id. */
    @JvmStatic
    fun getUniqueId(url: String, file: String): Int = (url.hashCode() * 31) + file.hashCode()
}
