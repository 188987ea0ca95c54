/*
 * These mappers turn domain tip entities into UI models for the tips feature. toTipsModel walks
 * the content list and passes each item's position, as a string counter, into toTipModel. That
 * counter becomes the key of the tip's audio and video PlayItems and is passed on to its dialogue
 * lines. Transcripts go through toTranscriptModel into the hint, hint-table, pronunciation and
 * styling mappers, where missing styling attributes get fixed defaults. toStylingText then turns
 * styling models into StyleableText for the sentence component.
 */
package valsalio.amooz.feature_tips.mapper

import kotlinx.collections.immutable.toImmutableList
import valsalio.amooz.common.extension.mapIndexedToImmutable
import valsalio.amooz.common.extension.mapToImmutable
import valsalio.amooz.common_domain.model.FontFamily
import valsalio.amooz.common_domain.model.TextDirectionType
import valsalio.amooz.feature_shared.component.sentence.model.StyleableText
import valsalio.amooz.feature_shared.model.HintTable
import valsalio.amooz.feature_shared.model.HintTableRows
import valsalio.amooz.feature_shared.model.HintsModel
import valsalio.amooz.feature_shared.model.PronunciationModel
import valsalio.amooz.feature_shared_domain.PlayItem
import valsalio.amooz.feature_tips.model.BackgroundModel
import valsalio.amooz.feature_tips.model.CharacterModel
import valsalio.amooz.feature_tips.model.DialogueLineModel
import valsalio.amooz.feature_tips.model.StylingAttributesModel
import valsalio.amooz.feature_tips.model.StylingModel
import valsalio.amooz.feature_tips.model.TipBackgroundColorModel
import valsalio.amooz.feature_tips.model.TipModel
import valsalio.amooz.feature_tips.model.TipTypeModel
import valsalio.amooz.feature_tips.model.TipsModel
import valsalio.amooz.feature_tips.model.TranscriptModel
import valsalio.amooz.feature_tips_domain.model.CharacterEntity
import valsalio.amooz.feature_tips_domain.model.DialogueLineEntity
import valsalio.amooz.feature_tips_domain.model.HintEntity
import valsalio.amooz.feature_tips_domain.model.HintTableEntity
import valsalio.amooz.feature_tips_domain.model.PronunciationEntity
import valsalio.amooz.feature_tips_domain.model.StylingEntity
import valsalio.amooz.feature_tips_domain.model.TipBackgroundColorEntity
import valsalio.amooz.feature_tips_domain.model.TipEntity
import valsalio.amooz.feature_tips_domain.model.TipTypeEntity
import valsalio.amooz.feature_tips_domain.model.TipsEntity
import valsalio.amooz.feature_tips_domain.model.TranscriptEntity

/**
 * Indices 0, 1 and 2 become the counters "0", "1" and "2", so each tip in one TipsModel gets a
 * different media key.
 */
fun TipsEntity.toTipsModel():TipsModel{
    return TipsModel(
        title = this.title,
        content = this.content.mapIndexedToImmutable { index, item -> item.toTipModel(index.toString()) },
    )
}

/**
 * The tip's audio and video share the counter as their key. A null URL gives a null PlayItem, and
 * a BackgroundModel is built only when the entity has a background.
 */
fun TipEntity.toTipModel(counter:String):TipModel{
    return TipModel(
        type = tipTypeBy(this.type),
        title = this.title,
        description = this.description,
        audio = this.audio?.let { PlayItem(url = it, key = counter) },
        image = this.image,
        video = this.video?.let { PlayItem(url = it, key = counter) },
        transcript = this.transcript?.toTranscriptModel(),
        cells = this.cells?.mapToImmutable { it.mapToImmutable { it.toTranscriptModel() } },
        hasShadedHeader = this.hasShadedHeader,
        length = this.length,
        dialogueLine = this.dialogueLine.toDialogueLine(counter),
        background = this.background?.let {
            BackgroundModel(
                color = tipBackgroundColorModelBy(it.color)
            )
        }
    )
}

/**
 * Each listed constant maps to the model constant of the same name, and any other TipTypeEntity
 * value falls to SPACE.
 */
fun tipTypeBy(type: TipTypeEntity): TipTypeModel =when(type){
    TipTypeEntity.HEADER -> TipTypeModel.HEADER
    TipTypeEntity.TEXT -> TipTypeModel.TEXT
    TipTypeEntity.TABLE -> TipTypeModel.TABLE
    TipTypeEntity.SEPERATOR -> TipTypeModel.SEPERATOR
    TipTypeEntity.MEDIA -> TipTypeModel.MEDIA
    TipTypeEntity.EXAMPLE -> TipTypeModel.EXAMPLE
    TipTypeEntity.SPACE -> TipTypeModel.SPACE
    TipTypeEntity.DIALOGUE -> TipTypeModel.DIALOGUE
    else -> TipTypeModel.SPACE
}

fun tipBackgroundColorModelBy(type: TipBackgroundColorEntity): TipBackgroundColorModel =when(type){
    TipBackgroundColorEntity.RED -> TipBackgroundColorModel.RED
    TipBackgroundColorEntity.GREEN -> TipBackgroundColorModel.GREEN
    TipBackgroundColorEntity.BLUE -> TipBackgroundColorModel.BLUE
    TipBackgroundColorEntity.NONE -> TipBackgroundColorModel.NONE
}

fun List<DialogueLineEntity>?.toDialogueLine(counter: String): List<DialogueLineModel>? {
    return this?.mapIndexed { index, dialogueLineEntity ->
        DialogueLineModel(
            transcript = dialogueLineEntity.transcript?.toTranscriptModel(),
            character = dialogueLineEntity.character?.toCharacter(),
            audio = dialogueLineEntity.audio?.let { PlayItem(url = it, key = "$counter $index") },
        )
    }
}

fun CharacterEntity.toCharacter(): CharacterModel {
    return CharacterModel(id = this.id, name = this.name, thumbnail = this.thumbnail)
}

fun TranscriptEntity.toTranscriptModel(): TranscriptModel {
    return TranscriptModel(
        content = this.content,
        hints = this.hints.toHintModel().toImmutableList(),
        styling = this.styling.toStylingModel().toImmutableList(),
        type = this.type,
    )
}

/**
 * Each hint gets 0 as its first HintsModel argument, and its from, to and mapped table are carried
 * over.
 */
fun List<HintEntity>.toHintModel(): List<HintsModel> = this.map {
    HintsModel(
        0,
        it.from,
        it.to,
        it.table.toHintTableModel()
    )
}

fun PronunciationEntity.toPronunciationModel(): PronunciationModel = PronunciationModel(
    id = id,
    word = word,
    audio = audio
)

/**
 * Rows are mapped cell by cell into HintTableRows from colspan and hint_text, and each row becomes
 * a mutable list. A null pronunciation stays null.
 */
fun HintTableEntity.toHintTableModel(): HintTable {
    return HintTable(
        headers = this.headers,
        rows = this.rows.map { it.map {
            HintTableRows(
                colSpan = it.colspan,
                hint = it.hint_text
            )
        }.toMutableList() },
        pronunciation = this.pronunciation?.toPronunciationModel()
    )
}

/**
 * When attributes are null or a field is missing, defaults fill in: alignment "left", font size
 * 15, weight "medium", line spacing 21 and color "grey_1". A null direction reaches
 * TextDirectionType.from as an empty string.
 */
fun List<StylingEntity>.toStylingModel(): List<StylingModel> = this.map {
    StylingModel(
        from = it.from,
        to = it.to,
        attributes = StylingAttributesModel(
            alignment = it.attributes?.alignment ?: "left",
            direction = TextDirectionType.from(it.attributes?.direction.orEmpty()),
            fontFamily = FontFamily.from(it.attributes?.font_family),
            fontSize = it.attributes?.font_size ?: 15,
            fontWeight = it.attributes?.font_weight ?: "medium",
            lineSpacing = it.attributes?.line_spacing ?: 21,
            textColor = it.attributes?.text_color ?: "grey_1",
        ),
        visibility = it.visibility
    )
}

/**
 * The third StyleableText argument is always false, and the attributes are converted by
 * toStyleableText.
 */
fun List<StylingModel>.toStylingText(): List<StyleableText> = this.map {
    StyleableText(
        it.from,
        it.to,
        false,
        it.attributes.toStyleableText()
    )
}
