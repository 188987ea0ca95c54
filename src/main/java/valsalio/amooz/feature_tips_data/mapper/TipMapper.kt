/*
 * Converts tip DTOs from the data layer into domain entities. toTipsEntity keeps the title and
 * sends each TipDto through toTipEntity. That function resolves the tip type and background color
 * by case-insensitive string matching, chooses the media fields, and builds a transcript either
 * from the nested text or from the tip's own content, hints, styling and display fields.
 * Transcripts, hints, hint tables, pronunciations, dialogue lines, characters and styling each
 * have their own converter, and styling receives the display list so each range can carry a
 * visibility flag. Missing strings become empty strings and missing hint or styling lists become
 * empty lists, but cells and dialogue lines stay null.
 */
package valsalio.amooz.feature_tips_data.mapper

import valsalio.amooz.common_domain.extension.isAudioExtension
import valsalio.amooz.common_domain.extension.isVideoExtension
import valsalio.amooz.feature_tips_data.model.CharacterDto
import valsalio.amooz.feature_tips_data.model.DialogueLineDto
import valsalio.amooz.feature_tips_data.model.DisplayDto
import valsalio.amooz.feature_tips_data.model.HintDto
import valsalio.amooz.feature_tips_data.model.HintTableDto
import valsalio.amooz.feature_tips_data.model.PronunciationDto
import valsalio.amooz.feature_tips_data.model.StylingDto
import valsalio.amooz.feature_tips_data.model.TipDto
import valsalio.amooz.feature_tips_data.model.TipsDto
import valsalio.amooz.feature_tips_data.model.TranscriptDto
import valsalio.amooz.feature_tips_domain.model.BackgroundEntity
import valsalio.amooz.feature_tips_domain.model.CharacterEntity
import valsalio.amooz.feature_tips_domain.model.DialogueLineEntity
import valsalio.amooz.feature_tips_domain.model.HintEntity
import valsalio.amooz.feature_tips_domain.model.HintRowEntity
import valsalio.amooz.feature_tips_domain.model.HintTableEntity
import valsalio.amooz.feature_tips_domain.model.PronunciationEntity
import valsalio.amooz.feature_tips_domain.model.StylingAttributesEntity
import valsalio.amooz.feature_tips_domain.model.StylingEntity
import valsalio.amooz.feature_tips_domain.model.TipBackgroundColorEntity
import valsalio.amooz.feature_tips_domain.model.TipEntity
import valsalio.amooz.feature_tips_domain.model.TipTypeEntity
import valsalio.amooz.feature_tips_domain.model.TipsEntity
import valsalio.amooz.feature_tips_domain.model.TranscriptEntity

fun TipsDto.toTipsEntity(): TipsEntity {
    return TipsEntity(
        title = title,
        content = content.map { it.toTipEntity() }
    )
}

fun TipDto.toTipEntity(): TipEntity {
    val mediaFile = this.media
    // A media file counts as video only by its extension. The explicit audio field takes priority,
    // and media is used as audio only when it has an audio extension, so media with neither
    // extension ends up in neither field.
    val isVideo = mediaFile?.isVideoExtension() == true
    val isAudio = mediaFile?.isAudioExtension() == true
    val tipTypeEntity = tipTypeBy(type)
    // When text is null, the transcript is built from the tip's top-level fields with an empty
    // type, and a missing display list leaves every styling range visible. A background is created
    // only when a color string is present.
    return TipEntity(
        type = tipTypeEntity,
        image = image ?: cover,
        audio = audio ?: if (isAudio) mediaFile else null,
        video = if (isVideo) mediaFile else null,
        title = title,
        transcript = text?.toTranscriptEntity() ?: TranscriptEntity(
            content = content ?: "",
            hints = hints?.toHintEntity() ?: emptyList(),
            styling = styling?.toStylingEntity(display ?: emptyList()) ?: emptyList(),
            type = "",
        ),
        description = description,
        cells = cells?.map { col -> col.filterNotNull().map { it.toTranscriptEntity() } },
        hasShadedHeader = hasShadedHeader,
        length = length,
        dialogueLine = dialogue_line.toDialogueLine(),
        background = background?.color?.let { BackgroundEntity(tipBackgroundColorEntityBy(it)) },
    )
}

/**
 * Matching is case-insensitive, so "text" and "Text" both give TEXT. Any string not listed falls
 * back to SPACE.
 */
fun tipTypeBy(type: String): TipTypeEntity {
    return when (type.uppercase()) {
        "EXAMPLE" -> TipTypeEntity.EXAMPLE
        "TEXT" -> TipTypeEntity.TEXT
        "MEDIA" -> TipTypeEntity.MEDIA
        "SPACE" -> TipTypeEntity.SPACE
        "TABLE" -> TipTypeEntity.TABLE
        "SEPERATOR" -> TipTypeEntity.SEPERATOR
        "DIALOGUE" -> TipTypeEntity.DIALOGUE
        "HEADER" -> TipTypeEntity.HEADER
        else -> TipTypeEntity.SPACE
    }
}


/**
 * Unrecognised colors give NONE. Callers pass only non-null colors, so a tip without a color gets
 * a null background rather than NONE.
 */
fun tipBackgroundColorEntityBy(type: String): TipBackgroundColorEntity {
    return when (type.uppercase()) {
        "RED" -> TipBackgroundColorEntity.RED
        "BLUE" -> TipBackgroundColorEntity.BLUE
        "GREEN" -> TipBackgroundColorEntity.GREEN
        else -> TipBackgroundColorEntity.NONE
    }
}

/**
 * A null list maps to null rather than to an empty list. A line's null transcript or character
 * stays null, and its audio is copied as is.
 */
fun List<DialogueLineDto>?.toDialogueLine() : List<DialogueLineEntity>? = this?.map {
    DialogueLineEntity(
        transcript = it.transcript?.toTranscriptEntity(),
        character = it.character?.toCharacter(),
        audio = it.audio
    )
}

fun CharacterDto.toCharacter() : CharacterEntity {
    return CharacterEntity(
        id = id,
        name = name,
        thumbnail = thumbnail
    )
}

/**
 * Null content and type become empty strings, and styling is resolved against this transcript's
 * own display list.
 */
fun TranscriptDto.toTranscriptEntity(): TranscriptEntity {
    return TranscriptEntity(
        content = content ?: "",
        hints = hints?.toHintEntity() ?: emptyList(),
        styling = styling?.toStylingEntity(display) ?: emptyList(),
        type = type ?: "",
    )
}

/**
 * Each hint's pronunciation is handed to its table converter, so it ends up inside HintTableEntity
 * instead of on HintEntity.
 */
fun List<HintDto>.toHintEntity(): List<HintEntity> = map {
    HintEntity(
        table = it.table.toHintTableEntity(it.pronunciation),
        to = it.to,
        from = it.from,
    )
}

/**
 * Rows are converted cell by cell, which keeps the grid shape, including the colspan values.
 * Headers are passed through unchanged.
 */
fun HintTableDto.toHintTableEntity(pronunciation: PronunciationDto?) = HintTableEntity(
    headers = headers,
    rows = rows.map { rowDto ->
        rowDto.map { cellDto ->
            HintRowEntity(
                colspan = cellDto.colspan,
                hint_text = cellDto.hint_text,
            )
        }
    },
    pronunciation = pronunciation?.toPronunciationEntity()
)

fun PronunciationDto.toPronunciationEntity() = PronunciationEntity(
    id,word,audio
)

fun List<StylingDto>.toStylingEntity(display: List<DisplayDto>): List<StylingEntity> = map { styleDto ->
    // A styling range is visible unless a display entry with the same range says otherwise
    val visibility = display.find {
        // Only an exact match on both ends counts, and the first match wins. For example, a style
        // covering 0..5 with a display entry 0..5 marked invisible becomes hidden, while a style
        // covering 0..6 with the same display entry stays visible.
        it.from == styleDto.from && it.to == styleDto.to
    }?.visibility ?: true
    // If attributes is null, an attributes entity is still created, with every field set to null.
    StylingEntity(
        from = styleDto.from,
        to = styleDto.to,
        attributes = StylingAttributesEntity(
            alignment = styleDto.attributes?.alignment,
            direction = styleDto.attributes?.direction,
            font_family = styleDto.attributes?.font_family,
            font_size = styleDto.attributes?.font_size,
            font_weight = styleDto.attributes?.font_weight,
            line_spacing = styleDto.attributes?.line_spacing,
            text_color = styleDto.attributes?.text_color,
        ),
        visibility = visibility,
    )
}
