/*
 * Closed set of download states; a when over them can be exhaustive, and only Failed carries data.
 */
package valsalio.amooz.common_domain.model

sealed class DownloadableStatus {
    data object Idle : DownloadableStatus()
    data object Start : DownloadableStatus()
    data object Queue : DownloadableStatus()
    data object Downloading : DownloadableStatus()
    data object Success : DownloadableStatus()
    data class Failed(val exception: Exception?) : DownloadableStatus()
    data object Cancel : DownloadableStatus()
}
