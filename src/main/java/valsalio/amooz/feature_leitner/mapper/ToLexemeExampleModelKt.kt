/*
 * Builds lexeme example UI models from domain entities, including their optional timed text
 * content and a PlayItem for playback. Callers can override the shown type, and custom examples
 * appear as quotes because the type mapping folds custom_example into quote.
 */
package valsalio.amooz.feature_leitner.mapper

import valsalio.amooz.feature_leitner.model.LexemeExampleContentModel
import valsalio.amooz.feature_leitner.model.LexemeExampleModel
import valsalio.amooz.feature_leitner.model.LexemeExampleTypeModel
import valsalio.amooz.feature_leitner_domain.model.LexemeExampleContentEntity
import valsalio.amooz.feature_leitner_domain.model.LexemeExampleEntity
import valsalio.amooz.feature_leitner_domain.model.LexemeExampleTypeEntity
import valsalio.amooz.feature_shared_domain.PlayItem

/**
 * customType defaults to the entity's own type and isCustom defaults to false. The PlayItem takes
 * media's string form as its URL, and start and end widened to Long, with null bounds staying
 * null.
 */
internal fun LexemeExampleEntity.toLexemeExampleModel(
    customType: LexemeExampleTypeEntity = type,
    isCustom: Boolean = false,
) = LexemeExampleModel(
    id,
    lexemeId,
    customType.toLexemeExampleTypeModel(),
    enTitle,
    faTitle,
    enDescription,
    faDescription,
    thumbnail,
    media,
    content?.toLexemeExampleContentModel(),
    isCustom = isCustom,
    start = start,
    end = end,
    sentence = sentence,
    playItem = PlayItem(
        url = media.toString(),
        start_time_millis = start?.toLong(),
        end_time_millis = end?.toLong(),
    )
)

internal fun LexemeExampleTypeEntity.toLexemeExampleTypeModel(): LexemeExampleTypeModel = when (this) {
    LexemeExampleTypeEntity.quote -> LexemeExampleTypeModel.quote
    LexemeExampleTypeEntity.music -> LexemeExampleTypeModel.music
    LexemeExampleTypeEntity.picture -> LexemeExampleTypeModel.picture
    LexemeExampleTypeEntity.video -> LexemeExampleTypeModel.video
    LexemeExampleTypeEntity.custom_example -> LexemeExampleTypeModel.quote
}

/**
 * A null content list stays null rather than becoming an empty list.
 */
internal fun List<LexemeExampleContentEntity>?.toLexemeExampleContentModel() =
    this?.map { it.toLexemeExampleContentModel() }

internal fun LexemeExampleContentEntity.toLexemeExampleContentModel() = LexemeExampleContentModel(
    startTime = startTime,
    endTime = endTime,
    enText = enText,
    faText = faText
)
