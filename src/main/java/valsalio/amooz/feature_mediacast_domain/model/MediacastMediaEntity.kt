/*
 * Domain copy of one media file entry, with the same fields as MediacastMediaDto.
 */
package valsalio.amooz.feature_mediacast_domain.model

data class MediacastMediaEntity(
    val mime: String,
    val name: String,
    val size: Double,
    val url: String
)
