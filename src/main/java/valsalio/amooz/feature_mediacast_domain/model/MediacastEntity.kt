/*
 * Domain form of a mediacast: it has every MediacastDto field plus a player position in
 * milliseconds, which the Dto does not carry.
 */
package valsalio.amooz.feature_mediacast_domain.model

data class MediacastEntity(
    val coocked_text: List<MediacastCoockedTextEntity>,
    val id: Int,
    val lexemes: List<Int>,
    val playerPositionMillisecond :Long,
    val media: List<MediacastMediaEntity>,
    val title: String,
    val updated_at: String
)
