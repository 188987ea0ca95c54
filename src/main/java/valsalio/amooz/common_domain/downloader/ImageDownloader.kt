/*
 * Declares image downloads for one url, with an optional callback, or for many urls.
 */
package valsalio.amooz.common_domain.downloader

interface ImageDownloader {
    fun downloadImage(url: String, onResult: (file: Any) -> Unit = {})
    fun downloadImage(urls: List<String>)
}
