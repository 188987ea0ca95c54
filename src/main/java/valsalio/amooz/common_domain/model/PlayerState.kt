/*
 * Immutable snapshot of playback flags, progress and position; the defaults describe an idle
 * player, and nullable fields mean no value is present.
 */
package valsalio.amooz.common_domain.model

data class PlayerState(
    val isPlaying: Boolean = false,
    val isPaused: Boolean = false,
    val isBuffering: Boolean = false,
    val isSystemEvent: Boolean = false,
    val isDownloading: Boolean = false,
    val progress: Float = 0f,
    val bufferProgress: Float? = null,
    val currentPosition: Long = 0L,
    val cookedTextId: Int? = null,
    val cookedTextProgress: Float? = null,
    val error: Exception? = null,
)
