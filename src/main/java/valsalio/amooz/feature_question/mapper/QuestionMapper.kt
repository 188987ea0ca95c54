/*
 * Converts question data between the domain entities and the presentation models, and back again
 * for most nested parts. toQuestionModel is the entry point: it sends each nested piece through
 * the smaller mappers below and wraps the resulting lists as immutable lists. Media URLs become
 * PlayItem values keyed by the question id or the sentence position, and the reverse mappers keep
 * only the URL. Enum lookups send unlisted values to an UNKNOWN or NONE constant. Styling lists
 * are sorted and renumbered, and missing styling attributes are filled with defaults.
 */
package valsalio.amooz.feature_question.mapper

import kotlinx.collections.immutable.toImmutableList
import valsalio.amooz.common_domain.model.AnswerType
import valsalio.amooz.common_domain.model.StringReplacerModel
import valsalio.amooz.feature_question.model.QuestionChoiceModel
import valsalio.amooz.feature_question.model.QuestionLimitationModel
import valsalio.amooz.feature_question.model.QuestionModel
import valsalio.amooz.feature_question.model.QuestionPairModel
import valsalio.amooz.feature_question.model.QuestionResourceModel
import valsalio.amooz.feature_question.model.QuestionResourceTypeModel
import valsalio.amooz.feature_question.model.QuestionTypeModel
import valsalio.amooz.feature_question.model.QuestionUiSpecsModel
import valsalio.amooz.feature_question.model.SentenceDialogueModel
import valsalio.amooz.feature_question.model.StylingAttributesModel
import valsalio.amooz.feature_question.model.StylingModel
import valsalio.amooz.feature_question.model.TranscriptModel
import valsalio.amooz.feature_question_domain.model.AnswerTypeEntity
import valsalio.amooz.feature_question_domain.model.HintEntity
import valsalio.amooz.feature_question_domain.model.HintRowEntity
import valsalio.amooz.feature_question_domain.model.HintTableEntity
import valsalio.amooz.feature_question_domain.model.PronunciationEntity
import valsalio.amooz.feature_question_domain.model.QuestionChoiceEntity
import valsalio.amooz.feature_question_domain.model.QuestionEntity
import valsalio.amooz.feature_question_domain.model.QuestionLimitationEntity
import valsalio.amooz.feature_question_domain.model.QuestionPairEntity
import valsalio.amooz.feature_question_domain.model.QuestionResourceEntity
import valsalio.amooz.feature_question_domain.model.QuestionResourceTypeEntity
import valsalio.amooz.feature_question_domain.model.QuestionTypeEntity
import valsalio.amooz.feature_question_domain.model.QuestionUiSpecsEntity
import valsalio.amooz.feature_question_domain.model.SentenceDialogueEntity
import valsalio.amooz.feature_question_domain.model.StylingAttributesEntity
import valsalio.amooz.feature_question_domain.model.StylingEntity
import valsalio.amooz.feature_question_domain.model.TranscriptEntity
import valsalio.amooz.feature_shared.component.sentence.model.SelectableOption
import valsalio.amooz.feature_shared.model.HintTable
import valsalio.amooz.feature_shared.model.HintTableRows
import valsalio.amooz.feature_shared.model.HintsModel
import valsalio.amooz.feature_shared.model.PronunciationModel
import valsalio.amooz.feature_shared_domain.PlayItem

/**
 * Nullable lists stay null rather than becoming empty. The resource's PlayItems are keyed with the
 * question id as a string. Each sentence is keyed by its position, so the first sentence's audio
 * gets the key "sentence 0". The answer type is passed in separately rather than read from the
 * entity.
 */
fun QuestionEntity.toQuestionModel(answerType: AnswerTypeEntity): QuestionModel {
    return QuestionModel(
        id = id,
        prompt = prompt,
        pairs = pairs?.toQuestionPairModel()?.toImmutableList(),
        type = getQuestionTypeBy(type),
        resource = resource?.toQuestionResourceModel(id.toString()),
        acceptableAnswers = acceptable_answers?.toImmutableList(),
        relatedTip = this.related_tip,
        meaning = meaning,
        choices = choices?.toQuestionChoiceModel()?.toImmutableList(),
        sentence = sentence?.mapIndexed { index, sentence ->
            sentence.toSentenceDialogueModel(
                index.toString(),
            )
        }?.toImmutableList(),
        damagedSentence = damaged_sentence?.toTranscriptModel(),
        limitation = getQuestionLimitationBy(limitation),
        uiSpecs = getQuestionUiSpecsBy(ui_specs),
        explanation = explanation?.toTranscriptModel(),
        skipAble = this.skipAble,
        answerType = answerType.toAnswerTypeModel(),
        relatedLexemes = this.relatedLexemes?.toImmutableList()
    )
}

/**
 * The key is used only for the audio PlayItem. For example, key "2" gives "sentence 2". With no
 * audio URL the PlayItem is null.
 */
fun SentenceDialogueEntity.toSentenceDialogueModel(key: String): SentenceDialogueModel {
    return SentenceDialogueModel(
        text = this.text?.toTranscriptModel(),
        audio = audio?.let {
            PlayItem(
                url = it,
                key = "sentence $key",
            )
        },
    )
}

/**
 * Only the audio URL is kept, so the PlayItem key is lost. Mapping back to a model needs the key
 * supplied again.
 */
fun SentenceDialogueModel.toSentenceDialogueEntity(): SentenceDialogueEntity {
    return SentenceDialogueEntity(
        text = this.text?.toTranscriptEntity(),
        audio = audio?.url,
    )
}

/**
 * Only COMPOSE, MATCH and MULTIPLE_CHOICE carry over. Every other entity value, including any
 * constant added later, becomes UNKNOWN without a compile error.
 */
fun getQuestionTypeBy(type: QuestionTypeEntity): QuestionTypeModel {
    return when (type) {
        QuestionTypeEntity.COMPOSE -> QuestionTypeModel.COMPOSE
        QuestionTypeEntity.MATCH -> QuestionTypeModel.MATCH
        QuestionTypeEntity.MULTIPLE_CHOICE -> QuestionTypeModel.MULTIPLE_CHOICE
        else -> QuestionTypeModel.UNKNOWN
    }
}

/**
 * This is the reverse of the lookup above, with the same fallback to UNKNOWN.
 */
fun getQuestionTypeBy(type: QuestionTypeModel): QuestionTypeEntity {
    return when (type) {
        QuestionTypeModel.COMPOSE -> QuestionTypeEntity.COMPOSE
        QuestionTypeModel.MATCH -> QuestionTypeEntity.MATCH
        QuestionTypeModel.MULTIPLE_CHOICE -> QuestionTypeEntity.MULTIPLE_CHOICE
        else -> QuestionTypeEntity.UNKNOWN
    }
}

/**
 * An explicit NONE and any unlisted limitation both end up as NONE, so the model cannot tell them
 * apart.
 */
fun getQuestionLimitationBy(type: QuestionLimitationEntity): QuestionLimitationModel {
    return when (type) {
        QuestionLimitationEntity.SPEAKING -> QuestionLimitationModel.SPEAKING
        QuestionLimitationEntity.LISTENING -> QuestionLimitationModel.LISTENING
        QuestionLimitationEntity.NONE -> QuestionLimitationModel.NONE
        else -> QuestionLimitationModel.NONE
    }
}

/**
 * Only the five listed specs carry over; any other value becomes UNKNOWN.
 */
fun getQuestionUiSpecsBy(type: QuestionUiSpecsEntity): QuestionUiSpecsModel {
    return when (type) {
        QuestionUiSpecsEntity.DIALOGUE -> QuestionUiSpecsModel.DIALOGUE
        QuestionUiSpecsEntity.SPELLING -> QuestionUiSpecsModel.SPELLING
        QuestionUiSpecsEntity.NAME -> QuestionUiSpecsModel.NAME
        QuestionUiSpecsEntity.REGULAR -> QuestionUiSpecsModel.REGULAR
        QuestionUiSpecsEntity.TRUE_FALSE -> QuestionUiSpecsModel.TRUE_FALSE
        else -> QuestionUiSpecsModel.UNKNOWN
    }
}

/**
 * Each pair is copied field by field, and input order is kept one to one.
 */
fun List<QuestionPairEntity>.toQuestionPairModel(): List<QuestionPairModel> {
    return this.map {
        QuestionPairModel(
            mainPhrase = it.mainPhrase,
            matchPhrase = it.matchPhrase,
            mainAudio = it.mainAudio,
            matchAudio = it.matchAudio,
        )
    }
}

/**
 * The same key is given to both mainMedia and slowAudio, so those two PlayItems differ only by
 * URL. The when has no else branch, so adding a constant to the resource type breaks compilation
 * until it is mapped here.
 */
fun QuestionResourceEntity.toQuestionResourceModel(
    key: String = "",
): QuestionResourceModel {
    return QuestionResourceModel(
        coverImage = cover_image,
        mainMedia = main_media?.let {
            PlayItem(
                url = it,
                key = key,
            )
        },
        mainMediaType = when (this.main_media_type) {
            QuestionResourceTypeEntity.NONE -> QuestionResourceTypeModel.NONE
            QuestionResourceTypeEntity.IMAGE -> QuestionResourceTypeModel.IMAGE
            QuestionResourceTypeEntity.AUDIO -> QuestionResourceTypeModel.AUDIO
            QuestionResourceTypeEntity.VIDEO -> QuestionResourceTypeModel.VIDEO
            QuestionResourceTypeEntity.UNKNOWN -> QuestionResourceTypeModel.UNKNOWN
        },
        slowAudio = slow_audio?.let {
            PlayItem(
                url = it,
                key = key,
            )
        },
        transcript = this.transcript?.toTranscriptModel(),
    )
}

/**
 * Both PlayItems collapse to their URLs, which drops the keys. The media type is mapped
 * exhaustively, as in the forward direction.
 */
fun QuestionResourceModel.toQuestionResourceEntity(): QuestionResourceEntity {
    return QuestionResourceEntity(
        cover_image = coverImage,
        main_media = mainMedia?.url,
        main_media_type = when (this.mainMediaType) {
            QuestionResourceTypeModel.NONE -> QuestionResourceTypeEntity.NONE
            QuestionResourceTypeModel.IMAGE -> QuestionResourceTypeEntity.IMAGE
            QuestionResourceTypeModel.AUDIO -> QuestionResourceTypeEntity.AUDIO
            QuestionResourceTypeModel.VIDEO -> QuestionResourceTypeEntity.VIDEO
            QuestionResourceTypeModel.UNKNOWN -> QuestionResourceTypeEntity.UNKNOWN
        },
        slow_audio = slowAudio?.url,
        transcript = transcript?.toTranscriptEntity(),
    )
}

/**
 * Hints and styling go through the list mappers below. The styling order stays as the model holds
 * it.
 */
fun TranscriptModel.toTranscriptEntity(): TranscriptEntity {
    return TranscriptEntity(
        content = this.content,
        hints = this.hints.toHintsEntity(),
        styling = this.styling.toStylingEntity(),
        type = this.type,
    )
}

/**
 * Styling passes through toStylingModel, which sorts by start and renumbers. Because of that, an
 * entity converted to a model and back can come back in a different order with new hashCode
 * values.
 */
fun TranscriptEntity.toTranscriptModel(): TranscriptModel {
    return TranscriptModel(
        content = this.content,
        type = this.type,
        hints = this.hints.toHintsModel(),
        styling = this.styling.toStylingModel(),
    )
}

/**
 * The first positional argument is always 0 for every hint. The pronunciation sits at hint level
 * in the entity but is moved into the hint table in the model.
 */
fun List<HintEntity>.toHintsModel(): List<HintsModel> {
    return this.map {
        HintsModel(
            0,
            from = it.from,
            to = it.to,
            hintTable =
                it.table.toHintTableModel(it.pronunciation),
        )
    }
}

/**
 * The pronunciation is read back out of hintTable to the hint level, which mirrors toHintsModel.
 */
fun List<HintsModel>.toHintsEntity(): List<HintEntity> {
    return this.map {
        HintEntity(
            table = it.hintTable.toHintTableEntity(),
            from = it.from,
            to = it.to,
            pronunciation = it.hintTable.pronunciation?.toPronunciationEntity(),
        )
    }
}

fun PronunciationEntity.toPronunciationModel(): PronunciationModel {
    return PronunciationModel(
        id = this.id,
        word = this.word,
        audio = this.audio,
    )
}

fun PronunciationModel.toPronunciationEntity(): PronunciationEntity {
    return PronunciationEntity(
        id = this.id,
        word = this.word,
        audio = this.audio,
    )
}

/**
 * Each row becomes a mutable list of HintTableRows built from colspan and hint_text. Headers are
 * passed through as they are.
 */
fun HintTableEntity.toHintTableModel(pronunciation: PronunciationEntity?): HintTable {
    return HintTable(
        headers = this.headers,
        rows = this.rows.map { row -> row.map { HintTableRows(it.colspan, it.hint_text) }.toMutableList() },
        pronunciation = pronunciation?.toPronunciationModel(),
    )
}

/**
 * Rows are turned back into read-only lists of HintRowEntity. The pronunciation is not written
 * here because toHintsEntity handles it.
 */
fun HintTable.toHintTableEntity(): HintTableEntity {
    return HintTableEntity(
        headers = this.headers,
        rows = this.rows.map { row -> row.map { HintRowEntity(it.colSpan, it.hint) } },
    )
}

/**
 * The list is sorted by from, ascending, and each item's hashCode is set to its position in that
 * sorted order, ignoring the entity's own hashCode. For example, from values [8, 2] give hashCode
 * 0 to the item starting at 2 and 1 to the item starting at 8. sortedBy is stable, so ties keep
 * their input order.
 */
fun List<StylingEntity>.toStylingModel(): List<StylingModel> {
    return this.sortedBy { it.from }.mapIndexed { index, it ->
        StylingModel(
            hashCode = index,
            from = it.from,
            to = it.to,
            visibility = it.visibility,
            isHighlighted = it.isHighlighted,
            attributes = it.attributes.toStylingAttributesModel(),
        )
    }
}

/**
 * The model's hashCode is kept as it is, and the order is left unchanged.
 */
fun List<StylingModel>.toStylingEntity(): List<StylingEntity> {
    return this.map {
        StylingEntity(
            from = it.from,
            to = it.to,
            visibility = it.visibility,
            isHighlighted = it.isHighlighted,
            attributes = it.attributes.toStylingAttributesEntity(),
            hashCode = it.hashCode,
        )
    }
}

/**
 * Each styling range is paired with the option at the same index. With 3 ranges and 2 options, the
 * third range falls back to an empty replacement. Options beyond the number of ranges are ignored.
 */
fun List<StylingModel>.toStringReplacerModel(
    userInputSentenceTap: List<SelectableOption>,
): List<StringReplacerModel> {
    return this.mapIndexed { index, it ->
        StringReplacerModel(
            from = it.from,
            to = it.to,
            replacement = userInputSentenceTap.getOrNull(index)?.text ?: "",
        )
    }
}

/**
 * The receiver may be null, and then every default applies: alignment "left", size 15, weight
 * "medium", line spacing 17, colour "grey_1". Direction and fontFamily stay null. A present entity
 * with individual null fields gets the same per-field defaults.
 */
fun StylingAttributesEntity?.toStylingAttributesModel(): StylingAttributesModel {
    return StylingAttributesModel(
        alignment = this?.alignment ?: "left",
        direction = this?.direction,
        fontFamily = this?.font_family,
        fontSize = this?.font_size ?: 15,
        fontWeight = this?.font_weight ?: "medium",
        lineSpacing = this?.line_spacing ?: 17,
        textColor = this?.text_color ?: "grey_1",
    )
}

/**
 * This is a straight copy. Defaults filled in by toStylingAttributesModel are written back as
 * explicit values, not as nulls.
 */
fun StylingAttributesModel.toStylingAttributesEntity(): StylingAttributesEntity {
    return StylingAttributesEntity(
        alignment = this.alignment,
        direction = this.direction,
        font_family = this.fontFamily,
        font_size = this.fontSize,
        font_weight = this.fontWeight,
        line_spacing = this.lineSpacing,
        text_color = this.textColor,
    )
}

/**
 * Each choice is copied one to one, correctness flag included, and order is kept.
 */
fun List<QuestionChoiceEntity>.toQuestionChoiceModel(): List<QuestionChoiceModel> {
    return this.map {
        QuestionChoiceModel(
            audio = it.audio,
            image = it.image,
            text = it.text,
            isCorrectChoice = it.isCorrectChoice,
        )
    }
}

/**
 * Each item is delegated to the single-choice mapper, so both paths share one field mapping.
 */
fun List<QuestionChoiceModel>.toQuestionChoicesEntity(): List<QuestionChoiceEntity> {
    return this.map {
        it.toQuestionChoiceEntity()
    }
}

fun QuestionChoiceModel.toQuestionChoiceEntity(): QuestionChoiceEntity {
    return QuestionChoiceEntity(
        audio = this.audio,
        image = this.image,
        text = this.text,
        isCorrectChoice = this.isCorrectChoice,
    )
}

/**
 * Each listed value maps to the same name. The else branch sends any other entity value to
 * UN_KNOWN instead of failing.
 */
fun AnswerTypeEntity.toAnswerTypeModel(): AnswerType {
    return when (this) {
        AnswerTypeEntity.MULTIPLE_CHOICE -> AnswerType.MULTIPLE_CHOICE
        AnswerTypeEntity.MULTI_CORRECT_OPTION -> AnswerType.MULTI_CORRECT_OPTION
        AnswerTypeEntity.SINGLE_CHOICE -> AnswerType.SINGLE_CHOICE
        AnswerTypeEntity.COMPLETE_SENTENCE_TYPE -> AnswerType.COMPLETE_SENTENCE_TYPE
        AnswerTypeEntity.TEXT_INPUT -> AnswerType.TEXT_INPUT
        AnswerTypeEntity.COMPLETE_SENTENCE_SPELL -> AnswerType.COMPLETE_SENTENCE_SPELL
        AnswerTypeEntity.COMPLETE_SENTENCE_TAP -> AnswerType.COMPLETE_SENTENCE_TAP
        AnswerTypeEntity.COMPLETE_SENTENCE_OPTIONS -> AnswerType.COMPLETE_SENTENCE_OPTIONS
        AnswerTypeEntity.NAME -> AnswerType.NAME
        AnswerTypeEntity.SPEAK -> AnswerType.SPEAK
        AnswerTypeEntity.UN_KNOWN -> AnswerType.UN_KNOWN
        else -> AnswerType.UN_KNOWN
    }
}
