/*
 * Holds per-item playback settings: optional start and end positions, a repeat mode defaulting to
 * off, and speed.
 */
package valsalio.amooz.common_domain.model

data class PlayItemSetting(
    val playBackStart: Long?,
    val playBackEnd: Long?,
    val repeatMode: RepeatMode = RepeatMode.off,
    val speed: Float
)
