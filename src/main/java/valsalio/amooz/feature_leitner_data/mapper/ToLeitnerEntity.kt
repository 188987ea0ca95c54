/*
 * Builds domain LeitnerEntity records from lexeme data plus synced study progress, and decodes raw
 * state strings into LexemeStateEntity. One builder takes text and type from an already mapped
 * LexemeEntity, while the other reads them from LexemesData and treats progress as optional.
 */
package valsalio.amooz.feature_leitner_data.mapper

import valsalio.amooz.dataprovider_api.model.LexemesData
import valsalio.amooz.dataprovider_api.model.sync.SyncLexeme
import valsalio.amooz.feature_leitner_domain.model.LeitnerEntity
import valsalio.amooz.feature_leitner_domain.model.LexemeEntity
import valsalio.amooz.feature_leitner_domain.model.LexemeStateEntity

/**
 * Text and type come from lexemeEntity, but the id comes from this record's lexeme_id;
 * lexemeEntity.id is not read.
 */
fun SyncLexeme.toLeitnerEntity(lexemeEntity: LexemeEntity) = LeitnerEntity(
    lexemeId = lexeme_id,
    text = lexemeEntity.text,
    lexemeType = lexemeEntity.type,
    easiness = easiness,
    delay = delay,
    lastStudyDate = last_study_date,
    lastStudyXp = last_study_xp,
    addedDate = added_date,
    lexemeState = toLexemeStateEntity(state),
    comment = comment
)

/**
 * With a null syncLexeme every progress field is null and lexemeState falls back to new_, so a
 * lexeme that was never synced still yields an entry.
 */
internal fun LexemesData.toLeitnerEntity(syncLexeme: SyncLexeme?) =
    LeitnerEntity(
        lexemeId = this.id,
        text = this.text,
        lexemeType = this.toLexemeEntity().type,
        easiness = syncLexeme?.easiness,
        delay = syncLexeme?.delay,
        lastStudyDate = syncLexeme?.last_study_date,
        lastStudyXp = syncLexeme?.last_study_xp,
        addedDate = syncLexeme?.added_date,
        lexemeState = toLexemeStateEntity(syncLexeme?.state),
        comment = syncLexeme?.comment,
    )

/**
 * Null or unrecognised strings also become new_, so new_ covers both "new" and any unknown state.
 */
fun toLexemeStateEntity(value: String?): LexemeStateEntity {
    return when (value) {
        "graduated" -> LexemeStateEntity.graduated
        "already_known" -> LexemeStateEntity.already_known
        "new" -> LexemeStateEntity.new_
        "learning_without_leitner" -> LexemeStateEntity.learning_without_leitner
        "learning_with_leitner" -> LexemeStateEntity.learning_with_leitner
        else -> LexemeStateEntity.new_
    }
}
