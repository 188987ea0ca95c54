/*
 * Maps definition DTOs to domain entities field for field, and converts a lexeme's definition list
 * item by item in order.
 */
package valsalio.amooz.feature_leitner_data.mapper

import valsalio.amooz.feature_leitner_data.model.LexemeDefinitionDto
import valsalio.amooz.feature_leitner_data.model.LexemeDefinitionsDto
import valsalio.amooz.feature_leitner_domain.model.LexemeDefinitionEntity
import valsalio.amooz.feature_leitner_domain.model.LexemeDefinitionsEntity

/**
 * A null definitions list becomes an empty list, so this entity's definitions are never null.
 */
fun LexemeDefinitionsDto.toLexemeDefinitionsEntity() = LexemeDefinitionsEntity(
    lexemeId = lexemeId,
    definitions = definitions?.map { it.toLexemeDefinitionEntity() } ?: emptyList()
)

fun LexemeDefinitionDto.toLexemeDefinitionEntity() = LexemeDefinitionEntity(
    id = id,
    definitionEn = definitionEn,
    definitionFa = definitionFa,
    exampleEn = exampleEn,
    exampleFa = exampleFa
)
