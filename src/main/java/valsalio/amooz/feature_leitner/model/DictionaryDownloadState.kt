/*
 * Represents a dictionary's download status as not downloaded, downloaded, or downloading with a
 * progress value.
 */
package valsalio.amooz.feature_leitner.model

import androidx.compose.runtime.Stable

@Stable
sealed class DictionaryDownloadState {
    fun isDownloaded(): Boolean = this == Downloaded
    fun isNotDownloaded(): Boolean = this == NotDownloaded
    /**
     * This is a type check, so it is true for every progress value.
     */
    fun isDownloading(): Boolean = this is Downloading

    data object NotDownloaded : DictionaryDownloadState()
    data object Downloaded : DictionaryDownloadState()
    data class Downloading(val progress: Float = 0f) : DictionaryDownloadState()
}
