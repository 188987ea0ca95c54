/*
 * Converts lexemes between domain entities and UI models, translating the lexeme type constant by
 * constant in both directions. A Leitner item can also be reduced to a plain lexeme model, reusing
 * its lexeme id and its already converted type.
 */
package valsalio.amooz.feature_leitner.mapper

import valsalio.amooz.feature_leitner.model.LeitnerModel
import valsalio.amooz.feature_leitner.model.LexemeModel
import valsalio.amooz.feature_leitner.model.LexemeTypeModel
import valsalio.amooz.feature_leitner_domain.model.LexemeEntity
import valsalio.amooz.feature_leitner_domain.model.LexemeTypeEntity

internal fun LexemeEntity.toLexemeModel() = LexemeModel(
    id = id,
    type = type.toLexemeTypeModel(),
    text = text
)

fun LexemeModel.toLexemeEntity() = LexemeEntity(
    id = id,
    type = type.toLexemeTypeEntity(),
    text = text
)
/**
 * Drops all review data; the Leitner item's lexemeId becomes the lexeme's id.
 */
fun LeitnerModel.toLexemeModel() = LexemeModel(
    id = lexemeId,
    type = lexemeType,
    text = text
)
/**
 * The when must cover every constant, so a new type fails to compile until it is mapped here and
 * in the reverse function below.
 */
internal fun LexemeTypeEntity.toLexemeTypeModel(): LexemeTypeModel = when (this) {
    LexemeTypeEntity.none -> LexemeTypeModel.none
    LexemeTypeEntity.word -> LexemeTypeModel.word
    LexemeTypeEntity.phrase -> LexemeTypeModel.phrase
    LexemeTypeEntity.phrasal_verb -> LexemeTypeModel.phrasal_verb
    LexemeTypeEntity.grammar -> LexemeTypeModel.grammar
}

internal fun LexemeTypeModel.toLexemeTypeEntity(): LexemeTypeEntity = when (this) {
    LexemeTypeModel.none -> LexemeTypeEntity.none
    LexemeTypeModel.word -> LexemeTypeEntity.word
    LexemeTypeModel.phrase -> LexemeTypeEntity.phrase
    LexemeTypeModel.phrasal_verb -> LexemeTypeEntity.phrasal_verb
    LexemeTypeModel.grammar -> LexemeTypeEntity.grammar
}
