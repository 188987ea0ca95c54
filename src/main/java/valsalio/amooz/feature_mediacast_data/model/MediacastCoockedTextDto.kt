/*
 * Holds the mime type, name, size and url of one coocked_text entry of a mediacast.
 */
package valsalio.amooz.feature_mediacast_data.model

data class MediacastCoockedTextDto(
    val mime: String,
    val name: String,
    val size: Double,
    val url: String
)
