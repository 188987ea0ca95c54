/*
 * Groups a list of definitions under the single lexeme named by lexemeId.
 */
package valsalio.amooz.feature_leitner_domain.model

data class LexemeDefinitionsEntity(
    val lexemeId: Int,
    val definitions: List<LexemeDefinitionEntity>,
)
