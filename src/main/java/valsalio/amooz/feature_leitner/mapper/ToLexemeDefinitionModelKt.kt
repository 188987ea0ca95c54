/*
 * Splits a lexeme's definition set into two per-language lists for display. An entry goes into the
 * En list when it has non-blank En definition or example text, and into the Fa list when it has
 * non-blank Fa definition or example text. One entry can therefore appear in both lists or in
 * neither, and each kept entry still carries both languages.
 */
package valsalio.amooz.feature_leitner.mapper

import valsalio.amooz.feature_leitner.model.LexemeDefinitionModel
import valsalio.amooz.feature_leitner.model.LexemeDefinitionsModel
import valsalio.amooz.feature_leitner_domain.model.LexemeDefinitionEntity
import valsalio.amooz.feature_leitner_domain.model.LexemeDefinitionsEntity

internal fun LexemeDefinitionsEntity.toLexemeDefinitionsModel() = LexemeDefinitionsModel(
    lexemeId = lexemeId,
    definitionsEn = definitions.filterNot { it.definitionEn.isNullOrBlank() && it.exampleEn.isNullOrBlank() }.map { it.toLexemeDefinitionModel() },
    definitionsFa = definitions.filterNot { it.definitionFa.isNullOrBlank() && it.exampleFa.isNullOrBlank() }.map { it.toLexemeDefinitionModel() }
)

internal fun LexemeDefinitionEntity.toLexemeDefinitionModel() = LexemeDefinitionModel(
    id = id,
    definitionEn = definitionEn,
    definitionFa = definitionFa,
    exampleEn = exampleEn,
    exampleFa = exampleFa
)
