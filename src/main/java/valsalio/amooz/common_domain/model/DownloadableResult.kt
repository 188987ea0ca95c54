/*
 * Pairs a download item with its status, which starts as Idle unless given.
 */
package valsalio.amooz.common_domain.model

data class DownloadableResult(
    val status: DownloadableStatus = DownloadableStatus.Idle,
    val item: DownloadableItem
)
