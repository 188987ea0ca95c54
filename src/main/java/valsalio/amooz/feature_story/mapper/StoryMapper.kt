/*
 * Converts story entities from the domain layer into UI story models. The list mapper runs each
 * entity through the single-entity mapper, which hands options, hints with their tables and
 * pronunciation, and text styling to the helpers below. Type, line type and direction labels are
 * upper-cased before matching, so their case does not matter, and unknown labels fall back to
 * defaults. Nested lists become immutable lists. Missing hints and styling become empty lists,
 * while missing options and correct-index lists stay null.
 */
package valsalio.amooz.feature_story.mapper

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import valsalio.amooz.common.extension.mapToImmutable
import valsalio.amooz.feature_shared.model.PronunciationModel
import valsalio.amooz.feature_shared_domain.PlayItem
import valsalio.amooz.feature_story.model.StoryAttributesModel
import valsalio.amooz.feature_story.model.StoryDirection
import valsalio.amooz.feature_story.model.StoryHintRowsModel
import valsalio.amooz.feature_story.model.StoryHintTableModel
import valsalio.amooz.feature_story.model.StoryHintsModel
import valsalio.amooz.feature_story.model.StoryLineType
import valsalio.amooz.feature_story.model.StoryModel
import valsalio.amooz.feature_story.model.StoryOptionModel
import valsalio.amooz.feature_story.model.StoryStylingModel
import valsalio.amooz.feature_story.model.StoryTextModel
import valsalio.amooz.feature_story.model.StoryType
import valsalio.amooz.feature_story_domain.model.PronunciationEntity
import valsalio.amooz.feature_story_domain.model.StoryEntity
import valsalio.amooz.feature_story_domain.model.StoryHintsEntity
import valsalio.amooz.feature_story_domain.model.StoryOptionEntity
import valsalio.amooz.feature_story_domain.model.StoryStylingEntity

/**
 * Each entity's position in the list becomes its playback key, so the third entity gets the key
 * "2". Keys are unique only within one call, since a separate list starts again at "0".
 */
fun List<StoryEntity>.toStoryModel(): List<StoryModel> {
    return mapIndexed { index, storyEntity ->
        storyEntity.toStoryModel(index.toString())
    }
}

fun StoryEntity.toStoryModel(counter: String): StoryModel {
    // Unknown labels fall back rather than fail. An unrecognised story type becomes LINE_ITEM, and
    // any line type other than CHARACTER becomes NARRATOR. An unrecognised direction becomes LEFT,
    // so "center" maps to CENTER but "up" maps to LEFT.
    return StoryModel(
        id = id,
        title = title,
        audioUrl = audioUrl?.let {
            // Audio is wrapped only when a URL exists; a null audioUrl leaves the model with no
            // play item.
            PlayItem(
                url = it,
                key = counter
            )
        },
        imageUrl = imageUrl,
        storyType = when (this.storyType.uppercase()) {
            "MATCH_QUESTION" -> StoryType.MATCH_QUESTION
            "SELECT_PHRASE_QUESTION" -> StoryType.SELECT_PHRASE_QUESTION
            "MULTIPLE_CHOICE_QUESTION" -> StoryType.MULTIPLE_CHOICE_QUESTION
            "LINE_ITEM" -> StoryType.LINE_ITEM
            "ARRANGE_QUESTION" -> StoryType.ARRANGE_QUESTION
            "LISTEN_MATCH_QUESTION" -> StoryType.LISTEN_MATCH_QUESTION
            "HEADER" -> StoryType.HEADER
            else -> StoryType.LINE_ITEM
        },
        lineType = if (this.lineType.uppercase() == "CHARACTER") StoryLineType.CHARACTER else StoryLineType.NARRATOR,
        direction = when(this.direction.uppercase()){
            "RIGHT" -> StoryDirection.RIGHT
            "LEFT" -> StoryDirection.LEFT
            "CENTER" -> StoryDirection.CENTER
            else -> StoryDirection.LEFT
        },
        storyOptionsModel = storyOptionsEntity?.toStoryOptionsModel()?.toImmutableList(),
        storyTextModel = StoryTextModel(
            content = storyTextEntity?.content,
            hints = storyTextEntity?.hints?.toStoryHintsModel()?.toImmutableList()
                ?: persistentListOf(),
            styling = storyTextEntity?.styling.toStyleableTextList().toImmutableList()
        ),
        correctIndex = correctIndex,
        correctIndexList = correctIndexList?.toImmutableList()
    )
}

/**
 * A null list yields null rather than an empty list, and each option's five fields are copied
 * across unchanged.
 */
fun List<StoryOptionEntity>?.toStoryOptionsModel(): List<StoryOptionModel>? {
    return this?.map {
        StoryOptionModel(
            mainPhrase = it.mainPhrase,
            mainAudio = it.mainAudio,
            imageUrl = it.imageUrl,
            matchPhrase = it.matchPhrase,
            matchAudio = it.matchAudio
        )
    }
}

fun List<StoryHintsEntity>.toStoryHintsModel(): List<StoryHintsModel> {
    return this.map {
        // The hint table is passed as the fourth, positional argument. Its rows keep their nested
        // shape, with each inner row mapped cell by cell, and a missing pronunciation stays null.
        StoryHintsModel(
            index = it.index,
            rangeEnd = it.rangeEnd,
            rangeStart = it.rangeStart,
            StoryHintTableModel(
                headers = it.hintTableEntity.headers.toImmutableList(),
                rows = it.hintTableEntity.rows.mapToImmutable { row ->
                    row.mapToImmutable { rowItem ->
                        StoryHintRowsModel(
                            colSpan = rowItem.colSpan,
                            hint = rowItem.hint
                        )
                    }
                },
                pronunciation = it.hintTableEntity.pronunciation?.toPronunciationModel()
            )
        )
    }
}

fun PronunciationEntity.toPronunciationModel(): PronunciationModel {
    return PronunciationModel(
        id = this.id,
        word = this.word,
        audio = this.audio
    )
}

/**
 * A null styling list becomes an empty list. Each entry's six attributes and its from, to and
 * visibility values are passed positionally.
 */
fun List<StoryStylingEntity>?.toStyleableTextList(): List<StoryStylingModel> {
    return this?.map {
        StoryStylingModel(
            StoryAttributesModel(
                it.attributes.alignment,
                it.attributes.fontSize,
                it.attributes.fontWeight,
                it.attributes.lineSpacing,
                it.attributes.textColor,
                it.attributes.fontFamily
            ),
            it.from,
            it.to,
            it.visibility
        )
    } ?: emptyList()
}
