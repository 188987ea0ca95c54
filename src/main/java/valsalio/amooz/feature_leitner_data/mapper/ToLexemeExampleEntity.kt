/*
 * Converts lexeme example DTOs and their nested timed content lines into domain entities,
 * transforming only the type string and the content list.
 */
package valsalio.amooz.feature_leitner_data.mapper

import valsalio.amooz.feature_leitner_data.model.LexemeExampleContentDto
import valsalio.amooz.feature_leitner_data.model.LexemeExampleDto
import valsalio.amooz.feature_leitner_domain.model.LexemeExampleContentEntity
import valsalio.amooz.feature_leitner_domain.model.LexemeExampleEntity
import valsalio.amooz.feature_leitner_domain.model.LexemeExampleTypeEntity

/**
 * Content goes through the nullable-list extension, so a null content list stays null rather than
 * becoming empty.
 */
fun LexemeExampleDto.toLexemeExampleEntity() = LexemeExampleEntity(
    id = id,
    lexemeId = lexemeId,
    type = toLexemeExampleTypeEntity(type),
    enTitle = enTitle,
    faTitle = faTitle,
    enDescription = enDescription,
    faDescription = faDescription,
    thumbnail = thumbnail,
    media = media,
    content = content.toLexemeExampleContentEntity(),
    start = start,
    end = end,
    sentence = sentence
)


/**
 * Unlike the dictionary and lexeme type decoders, null or unknown strings fall back to quote, not
 * none.
 */
fun toLexemeExampleTypeEntity(value: String?): LexemeExampleTypeEntity {
    return when (value) {
        "custom_example" -> LexemeExampleTypeEntity.custom_example
        "picture" -> LexemeExampleTypeEntity.picture
        "music" -> LexemeExampleTypeEntity.music
        "quote" -> LexemeExampleTypeEntity.quote
        "video" -> LexemeExampleTypeEntity.video
        else -> LexemeExampleTypeEntity.quote
    }
}

/**
 * Maps each item with the single-item overload below, keeping order; a null receiver returns null.
 */
fun List<LexemeExampleContentDto>?.toLexemeExampleContentEntity() =
    this?.map { it.toLexemeExampleContentEntity() }

fun LexemeExampleContentDto.toLexemeExampleContentEntity() = LexemeExampleContentEntity(
    startTime = startTime,
    endTime = endTime,
    enText = enText,
    faText = faText,
)
