/*
 * Maps LexemesData to a LexemeEntity by decoding its raw type string; the LexemesData Leitner
 * builder also calls it to get the type.
 */
package valsalio.amooz.feature_leitner_data.mapper

import valsalio.amooz.dataprovider_api.model.LexemesData
import valsalio.amooz.feature_leitner_domain.model.LexemeEntity
import valsalio.amooz.feature_leitner_domain.model.LexemeTypeEntity

internal fun LexemesData.toLexemeEntity() = LexemeEntity(
    id = this.id,
    text = this.text,
    type = toLexemeTypeEntity(this.type),
)

/**
 * Matching is exact and case-sensitive, so null or unrecognised values such as "Word" become none.
 */
private fun toLexemeTypeEntity(value: String?): LexemeTypeEntity {
    return when (value) {
        "phrase" -> LexemeTypeEntity.phrase
        "word" -> LexemeTypeEntity.word
        "grammar" -> LexemeTypeEntity.grammar
        "phrasal_verb" -> LexemeTypeEntity.phrasal_verb
        else -> LexemeTypeEntity.none
    }
}
