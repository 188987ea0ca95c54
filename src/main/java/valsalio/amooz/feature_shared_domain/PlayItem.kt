/*
 * Immutable description of one media item to play, identified by its url, with playback flags and
 * optional start and end times in milliseconds.
 */
package valsalio.amooz.feature_shared_domain

data class PlayItem(
    val url: String,
    val isHighPriority: Boolean = false,
    val isPronunciation: Boolean = false,
    val key: String? = null,
    val localUri : Boolean = false,
    val replay : Boolean = false,
    val onlyStream : Boolean = false,
    val playInBackground : Boolean = false,
    val start_time_millis: Long? = null,
    val end_time_millis: Long? = null
)
