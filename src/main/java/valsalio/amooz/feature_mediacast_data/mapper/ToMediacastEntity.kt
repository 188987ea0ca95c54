/*
 * Maps mediacast DTOs to domain entities field by field. The two list mappers convert each element
 * in order and return an empty list for empty input.
 */
package valsalio.amooz.feature_mediacast_data.mapper

import valsalio.amooz.feature_mediacast_data.model.MediacastCoockedTextDto
import valsalio.amooz.feature_mediacast_data.model.MediacastDto
import valsalio.amooz.feature_mediacast_data.model.MediacastMediaDto
import valsalio.amooz.feature_mediacast_domain.model.MediacastCoockedTextEntity
import valsalio.amooz.feature_mediacast_domain.model.MediacastEntity
import valsalio.amooz.feature_mediacast_domain.model.MediacastMediaEntity

/**
 * The player position comes from the caller, not the DTO, and is 0 when omitted. The text and
 * media lists go through the mappers below.
 */
fun MediacastDto.toMediacastEntity(
    playerPositionMillisecond: Long = 0
) = MediacastEntity(
    coocked_text = this.coocked_text.toMediacastCoockedTextEntity(),
    id = this.id,
    lexemes = this.lexemes,
    playerPositionMillisecond = playerPositionMillisecond,
    media = this.media.toMediacastMediEntity(),
    title = this.title,
    updated_at = this.updated_at,
)

fun List<MediacastCoockedTextDto>.toMediacastCoockedTextEntity() = map {
    MediacastCoockedTextEntity(
        mime = it.mime,
        name = it.name,
        size = it.size,
        url = it.url
    )
}

fun List<MediacastMediaDto>.toMediacastMediEntity() = map {
    MediacastMediaEntity(
        mime = it.mime,
        name = it.name,
        size = it.size,
        url = it.url
    )
}
