/*
 * Groups a lexeme's English and Persian definition lists under its id.
 */
package valsalio.amooz.feature_leitner.model

data class LexemeDefinitionsModel(
    val lexemeId: Int,
    val definitionsEn: List<LexemeDefinitionModel>,
    val definitionsFa: List<LexemeDefinitionModel>
)
