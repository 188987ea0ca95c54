/*
 * Converts story DTOs into domain entities, turning each story into a list of StoryEntity with one
 * entry per content body element. Elements typed "header" become narrator entries, centred, with
 * no options or answers. All other elements are read from their line element, their choices or
 * pairs, and their answer fields. Text is mapped with its hints, numbered by position, and with
 * its styling, whose visibility is looked up in the text's display list. Missing values fall back
 * to defaults such as empty strings, zero ids, "center" direction and fixed font settings.
 */
package valsalio.amooz.feature_story_data.mapper

import valsalio.amooz.feature_story_data.model.StoryAttributesDto
import valsalio.amooz.feature_story_data.model.StoryChoiceDto
import valsalio.amooz.feature_story_data.model.StoryDisplayDto
import valsalio.amooz.feature_story_data.model.StoryDto
import valsalio.amooz.feature_story_data.model.StoryElementDto
import valsalio.amooz.feature_story_data.model.StoryHintDto
import valsalio.amooz.feature_story_data.model.StoryPairDto
import valsalio.amooz.feature_story_data.model.StoryPronunciationDto
import valsalio.amooz.feature_story_data.model.StoryRowDto
import valsalio.amooz.feature_story_data.model.StoryStylingDto
import valsalio.amooz.feature_story_data.model.StoryTextDto
import valsalio.amooz.feature_story_domain.model.PronunciationEntity
import valsalio.amooz.feature_story_domain.model.StoryAttributesEntity
import valsalio.amooz.feature_story_domain.model.StoryEntity
import valsalio.amooz.feature_story_domain.model.StoryHintTableEntity
import valsalio.amooz.feature_story_domain.model.StoryHintsEntity
import valsalio.amooz.feature_story_domain.model.StoryOptionEntity
import valsalio.amooz.feature_story_domain.model.StoryRowsEntity
import valsalio.amooz.feature_story_domain.model.StoryStylingEntity
import valsalio.amooz.feature_story_domain.model.StoryTextEntity

/**
 * Keeps story order: the outer list has one inner list per story DTO.
 */
fun List<StoryDto>.toStoryEntityList(): List<List<StoryEntity>> = map { it.toStoryEntity() }

/**
 * Each content_body element becomes exactly one entity, in the same order.
 */
fun StoryDto.toStoryEntity(): List<StoryEntity> = content_body.map { it.toStoryEntity() }

/**
 * Only the exact string "header" selects the header shape; any other type, including unknown ones,
 * is treated as a line item.
 */
private fun StoryElementDto.toStoryEntity(): StoryEntity {
    return if (type == "header") {
        dataForHeader(type)
    } else {
        dataLineItem(type)
    }
}

/**
 * Headers have no line element, so audio and image come from the element's own tts and thumbnail,
 * and id and title are fixed placeholders.
 */
private fun StoryElementDto.dataForHeader(type: String): StoryEntity {
    return StoryEntity(
        id = 0,
        title = "",
        audioUrl = tts,
        imageUrl = thumbnail,
        storyType = type,
        lineType = "narrator",
        direction = "center",
        storyOptionsEntity = null,
        storyTextEntity = text?.toStoryTextEntity(),
        correctIndex = null,
        correctIndexList = null
    )
}

/**
 * Choices win over pairs; options are null only when both are missing. A missing line element
 * gives id 0, empty line type and "center" direction.
 */
fun StoryElementDto.dataLineItem(type: String): StoryEntity = StoryEntity(
    id = line_element?.id ?: 0,
    title = prompt ?: "",
    audioUrl = line_element?.tts,
    imageUrl = line_element?.character?.thumbnail,
    storyType = type,
    lineType = line_element?.line_type ?: "",
    direction = visualDirectionToDirection(line_element?.visual_direction),
    storyOptionsEntity = choices?.toStoryOptionEntity() ?: pairs?.toStoryOptionEntityPair(),
    storyTextEntity = line_element?.text?.toStoryTextEntity(),
    correctIndex = correct_answer,
    correctIndexList = phrase_order
)

/**
 * Null or unrecognised values also give "center"; for example "right-to-left" gives "right".
 */
private fun visualDirectionToDirection(visualDirection: String?):String =
    when (visualDirection) {
        "right-to-left" -> {
            "right"
        }
        "left-to-right" -> {
            "left"
        }
        "center" -> {
            "center"
        }
        else -> {
            "center"
        }
    }

/**
 * A missing main phrase becomes an empty string; match audio and phrase are copied as they are.
 */
private fun List<StoryPairDto>.toStoryOptionEntityPair(): List<StoryOptionEntity> = map {
    StoryOptionEntity(
        mainPhrase = it.main_phrase ?: "",
        mainAudio = it.main_audio,
        matchAudio = it.match_audio,
        imageUrl = "",
        matchPhrase = it.match_phrase
    )
}

/**
 * Plain choices have no match side, so matchAudio, imageUrl and matchPhrase are empty.
 */
private fun List<StoryChoiceDto>.toStoryOptionEntity(): List<StoryOptionEntity> = map {
    StoryOptionEntity(
        mainPhrase = it.text,
        mainAudio = it.tts,
        matchAudio = "",
        imageUrl = "",
        matchPhrase = ""
    )
}

/**
 * The display list is passed into styling so each styled range can get its visibility.
 */
fun StoryTextDto.toStoryTextEntity(): StoryTextEntity = StoryTextEntity(
    content = content,
    hints = hints.toStoryHintsEntity(),
    styling = styling.toStoryStylingEntity(display)
)

/**
 * The hint's index is its position in the list, so the first hint is 0. Each table row maps cell
 * by cell, keeping its colspan.
 */
fun List<StoryHintDto>.toStoryHintsEntity(): List<StoryHintsEntity> =
    mapIndexed { index: Int, dto: StoryHintDto ->
        StoryHintsEntity(
            index = index,
            rangeEnd = dto.to,
            rangeStart = dto.from,
            hintTableEntity = StoryHintTableEntity(
                headers = dto.table.headers,
                rows = dto.table.rows.map { rows: List<StoryRowDto> ->
                    rows.map { row ->
                        StoryRowsEntity(
                            colSpan = row.colspan,
                            hint = row.hint
                        )
                    }
                },
                pronunciation = dto.pronunciation?.toPronunciationEntity()
            )
        )
    }

/**
 * Copies id, word and audio one to one.
 */
fun StoryPronunciationDto.toPronunciationEntity() = PronunciationEntity(
    id = this.id,
    word = this.word,
    audio = this.audio
)

/**
 * A null styling list yields an empty list rather than null.
 */
fun List<StoryStylingDto>?.toStoryStylingEntity(display: List<StoryDisplayDto>): List<StoryStylingEntity> =
    this?.map { dto: StoryStylingDto ->
        StoryStylingEntity(
            attributes = dto.attributes.toStoryAttributesEntity(),
            from = dto.from,
            to = dto.to,
            visibility = findVisibility(dto.from, dto.to, display)
        )
    } ?: listOf()

// Visible unless a display entry with the same range says otherwise
fun findVisibility(from: Int, to: Int, display: List<StoryDisplayDto>): Boolean =
    display.firstOrNull { it.from == from && it.to == to }?.visibility ?: true

/**
 * Also accepts null attributes: font size becomes 15, weight "medium" and colour "grey_1", while
 * alignment, line spacing and font family stay null.
 */
fun StoryAttributesDto?.toStoryAttributesEntity(): StoryAttributesEntity =
    StoryAttributesEntity(
        alignment = this?.alignment,
        fontSize = this?.font_size ?: 15,
        fontWeight = this?.font_weight ?: "medium",
        lineSpacing = this?.line_spacing,
        textColor = this?.text_color ?: "grey_1",
        fontFamily = this?.font_family
    )
