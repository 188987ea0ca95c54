/*
 * Holds the mime type, name, size and url of one media file of a mediacast.
 */
package valsalio.amooz.feature_mediacast_data.model

data class MediacastMediaDto(
    val mime: String,
    val name: String,
    val size: Double,
    val url: String
)
