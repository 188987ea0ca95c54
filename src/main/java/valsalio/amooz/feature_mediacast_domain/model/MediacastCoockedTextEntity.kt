/*
 * Domain copy of a coocked_text entry, with the same four fields as MediacastCoockedTextDto.
 */
package valsalio.amooz.feature_mediacast_domain.model

data class MediacastCoockedTextEntity(
    val mime: String,
    val name: String,
    val size: Double,
    val url: String
)
