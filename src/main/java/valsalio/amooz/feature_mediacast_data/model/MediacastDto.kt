/*
 * Carries one mediacast's coocked_text entries, media files, lexeme ids, title and updated_at
 * string.
 */
package valsalio.amooz.feature_mediacast_data.model

data class MediacastDto(
    val coocked_text: List<MediacastCoockedTextDto>,
    val id: Int,
    val lexemes: List<Int>,
    val media: List<MediacastMediaDto>,
    val title: String,
    val updated_at: String
)
