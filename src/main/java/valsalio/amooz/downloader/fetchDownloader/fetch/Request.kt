package valsalio.amooz.downloader.fetchDownloader.fetch

import valsalio.amooz.downloader.fetchDownloader.core.FetchCoreUtils

/** Asks for url to be saved at the path file. */
class Request(val url: String, val file: String) {
    val id: Int = FetchCoreUtils.getUniqueId(url, file)
    var tag: String? = null
    var priority: Priority = Priority.NORMAL
    var networkType: NetworkType = NetworkType.ALL
}
