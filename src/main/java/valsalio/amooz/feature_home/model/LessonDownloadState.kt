/*
 * Lists a lesson's download states as a closed set, so a when over them needs no else branch.
 */
package valsalio.amooz.feature_home.model

sealed class LessonDownloadState() {
    /**
     * Only this state carries data: both counts default to zero, and the URL list must be given.
     */
    data class Downloading(
        val resourcesCount: Int= 0,
        val downloadedCount: Int = 0,
        val audioAndVideoUrls: List<String>
    ) : LessonDownloadState()
    data object NotDownloaded : LessonDownloadState()
    data object Pending : LessonDownloadState()
    data object Downloaded : LessonDownloadState()
}
