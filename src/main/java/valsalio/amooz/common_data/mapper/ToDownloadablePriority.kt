/*
 * Translates download priorities one to one, in both directions, between the downloader library's
 * three levels and the domain's three.
 */
package valsalio.amooz.common_data.mapper

import valsalio.amooz.common_domain.model.DownloadablePriority
import valsalio.amooz.downloader.fetchDownloader.fetch.Priority

/**
 * Both whens are exhaustive with no else, so a new enum constant breaks compilation instead of
 * being mapped silently.
 */
fun Priority.toDownloadablePriority() = when(this){
    Priority.HIGH -> DownloadablePriority.HIGH
    Priority.NORMAL -> DownloadablePriority.NORMAL
    Priority.LOW -> DownloadablePriority.LOW
}

fun DownloadablePriority.toFetchPriority() = when(this){
    DownloadablePriority.HIGH -> Priority.HIGH
    DownloadablePriority.NORMAL -> Priority.NORMAL
    DownloadablePriority.LOW -> Priority.LOW
}
