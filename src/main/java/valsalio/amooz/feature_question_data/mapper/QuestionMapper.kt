/*
 * Converts question DTOs into domain entities, descending from a question through its pairs,
 * resource, choices, dialogue sentences and transcripts down to hints, hint tables and styling
 * spans. The type, limitation and UI-spec strings are compared case-insensitively with enum
 * constant names, and an unmatched value falls back to a default instead of throwing. Transcript
 * conversion merges two parallel DTO lists, giving each styling span the visibility of the display
 * entry with exactly the same range. The functions keep no state, so they can be called in any
 * order.
 */
package valsalio.amooz.feature_question_data.mapper

import valsalio.amooz.common_domain.extension.isAudioExtension
import valsalio.amooz.common_domain.extension.isImageExtension
import valsalio.amooz.common_domain.extension.isVideoExtension
import valsalio.amooz.feature_question_data.model.DisplayDto
import valsalio.amooz.feature_question_data.model.HintDto
import valsalio.amooz.feature_question_data.model.HintRowDto
import valsalio.amooz.feature_question_data.model.HintTableDto
import valsalio.amooz.feature_question_data.model.PronunciationDto
import valsalio.amooz.feature_question_data.model.QuestionAcceptableAnswer
import valsalio.amooz.feature_question_data.model.QuestionChoiceDto
import valsalio.amooz.feature_question_data.model.QuestionDto
import valsalio.amooz.feature_question_data.model.QuestionPairDto
import valsalio.amooz.feature_question_data.model.QuestionResourceDto
import valsalio.amooz.feature_question_data.model.SentenceDialogueDto
import valsalio.amooz.feature_question_data.model.StylingDto
import valsalio.amooz.feature_question_data.model.TranscriptDto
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

/**
 * Every question mapped from a DTO is marked skipAble. Optional lists that are null stay null,
 * and acceptable answers keep only their text.
 */
fun QuestionDto.toQuestionEntity() = QuestionEntity(
    id = id,
    rank = rank,
    prompt = prompt,
    pairs = pairs?.toQuestionPairEntity(),
    type = type.getQuestionTypeBy(),
    resource = resource?.toQuestionResourceEntity(),
    acceptable_answers = acceptable_answers?.map { it.text },
    choices = choices?.toQuestionChoiceEntity(),
    sentence = sentence?.toSentenceDialogueEntity(),
    damaged_sentence = damaged_sentence?.toTranscriptEntity(),
    limitation = limitation.getQuestionLimitationBy(),
    related_tip = related_tip,
    ui_specs = ui_specs.getQuestionUiSpecsBy(),
    meaning = meaning,
    explanation = explanation?.toTranscriptEntity(),
    skipAble = true,
    relatedLexemes = related_lexemes
)

/**
 * Maps each dialogue DTO in list order, so an empty list gives an empty list.
 */
fun List<SentenceDialogueDto>.toSentenceDialogueEntity() = map {
    it.toSentenceDialogueEntity()
}

/**
 * A null transcript gives a null text instead of an empty transcript entity, and the audio is
 * copied unchanged.
 */
fun SentenceDialogueDto.toSentenceDialogueEntity() = SentenceDialogueEntity(
    text = transcript?.toTranscriptEntity(),
    audio = audio
)

/**
 * The receiver is upper-cased before it is compared with enum names, so "match" and "Match" both
 * give MATCH. Any other string, including an empty one, gives UNKNOWN.
 */
fun String.getQuestionTypeBy(): QuestionTypeEntity {
    return when (this.uppercase()) {
        QuestionTypeEntity.MATCH.name -> QuestionTypeEntity.MATCH
        QuestionTypeEntity.MULTIPLE_CHOICE.name -> QuestionTypeEntity.MULTIPLE_CHOICE
        QuestionTypeEntity.COMPOSE.name -> QuestionTypeEntity.COMPOSE
        else -> {
            QuestionTypeEntity.UNKNOWN
        }
    }
}

/**
 * The receiver is nullable: null skips every branch and lands in else, as does an unrecognised
 * value such as "reading", and both give NONE.
 */
fun String?.getQuestionLimitationBy(): QuestionLimitationEntity {
    return when (this?.uppercase()) {
        QuestionLimitationEntity.SPEAKING.name -> QuestionLimitationEntity.SPEAKING
        QuestionLimitationEntity.LISTENING.name -> QuestionLimitationEntity.LISTENING
        QuestionLimitationEntity.NONE.name -> QuestionLimitationEntity.NONE
        else -> QuestionLimitationEntity.NONE
    }
}

/**
 * This uses the same case-insensitive lookup, but null or an unrecognised value falls back to
 * UNKNOWN rather than a neutral value. For example, "true_false" gives TRUE_FALSE, while null
 * gives UNKNOWN.
 */
fun String?.getQuestionUiSpecsBy(): QuestionUiSpecsEntity {
    return when (this?.uppercase()) {
        QuestionUiSpecsEntity.SPELLING.name -> QuestionUiSpecsEntity.SPELLING
        QuestionUiSpecsEntity.NAME.name -> QuestionUiSpecsEntity.NAME
        QuestionUiSpecsEntity.TRUE_FALSE.name -> QuestionUiSpecsEntity.TRUE_FALSE
        QuestionUiSpecsEntity.DIALOGUE.name -> QuestionUiSpecsEntity.DIALOGUE
        QuestionUiSpecsEntity.REGULAR.name -> QuestionUiSpecsEntity.REGULAR
        else -> QuestionUiSpecsEntity.UNKNOWN
    }
}

/**
 * Copies the four snake_case DTO fields into camelCase entity fields and keeps the list order.
 */
fun List<QuestionPairDto>.toQuestionPairEntity() = map {
    QuestionPairEntity(
        mainPhrase = it.main_phrase,
        matchPhrase = it.match_phrase,
        mainAudio = it.main_audio,
        matchAudio = it.match_audio
    )
}

fun QuestionResourceDto.toQuestionResourceEntity() = QuestionResourceEntity(
    cover_image = cover_image,
    main_media = main_media,
    main_media_type = if (main_media?.isNotEmpty() == true) {
        // main_media is known to be non-empty here. Image, audio and video extensions are tested
        // in that order, and the first match wins. A null or empty main_media gives NONE, and a
        // non-empty name that matches no extension gives UNKNOWN.
        if (main_media.isImageExtension()) QuestionResourceTypeEntity.IMAGE
        else if (main_media.isAudioExtension()) QuestionResourceTypeEntity.AUDIO
        else if (main_media.isVideoExtension()) QuestionResourceTypeEntity.VIDEO
        else QuestionResourceTypeEntity.UNKNOWN
    } else QuestionResourceTypeEntity.NONE,
    slow_audio = slow_audio,
    transcript = transcript?.toTranscriptEntity()
)

/**
 * The hints and styling lists are mapped without null checks. The display list goes into the
 * styling conversion, where it sets each span's visibility.
 */
fun TranscriptDto.toTranscriptEntity() = TranscriptEntity(
    content = content,
    hints = hints.toHintEntity(),
    styling = styling.toStylingEntity(display),
    type = type
)

/**
 * Each hint's table is always converted, while a null pronunciation stays null.
 */
fun List<HintDto>.toHintEntity() = map {
    HintEntity(
        table = it.table.toHintTableEntity(),
        pronunciation = it.pronunciation?.toPronunciationEntity(),
        to = it.to,
        from = it.from
    )
}

fun PronunciationDto.toPronunciationEntity() = PronunciationEntity(
    id = id,
    word = word,
    audio = audio
)

/**
 * Keeps the nested shape of the table: each inner list is one row, and each cell keeps its colspan
 * and text. Headers are passed through unchanged.
 */
fun HintTableDto.toHintTableEntity() = HintTableEntity(
    rows = rows.map { rowList ->
        rowList.map { cell ->
            HintRowEntity(
                colspan = cell.colspan,
                hint_text = cell.hint_text
            )
        }
    },
    headers = headers
)

fun List<StylingDto>.toStylingEntity(
    display: List<DisplayDto>
): List<StylingEntity> {
    // For each span, display is searched linearly for an entry with identical from and to. The
    // first match supplies the visibility, and with no match the span stays visible. For example,
    // span 0..5 with display [0..5 → false] gives false, while span 0..4 gives true. The fourth
    // argument is passed positionally as false for every span. A null attributes object still
    // produces an attributes entity whose fields are all null.
    return map {
        StylingEntity(
            from = it.from,
            to = it.to,
            visibility = display
                .find { display -> it.from == display.from && it.to == display.to }
                ?.visibility ?: true,
            false,
            attributes = StylingAttributesEntity(
                alignment = it.attributes?.alignment,
                direction = it.attributes?.direction,
                font_family = it.attributes?.font_family,
                font_size = it.attributes?.font_size,
                font_weight = it.attributes?.font_weight,
                line_spacing = it.attributes?.line_spacing,
                text_color = it.attributes?.text_color
            )
        )
    }
}

/**
 * A null correct_choice is treated as an incorrect choice.
 */
fun List<QuestionChoiceDto>.toQuestionChoiceEntity() = map {
    QuestionChoiceEntity(
        audio = it.audio,
        image = it.image,
        text = it.text,
        isCorrectChoice = it.correct_choice ?: false
    )
}
