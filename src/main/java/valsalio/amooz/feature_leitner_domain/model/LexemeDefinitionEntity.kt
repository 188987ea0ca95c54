/*
 * Holds one definition by id, with nullable En and Fa definition and example text.
 */
package valsalio.amooz.feature_leitner_domain.model

data class LexemeDefinitionEntity(
    val id: Int,
    val definitionEn: String?,
    val definitionFa: String?,
    val exampleEn: String?,
    val exampleFa: String?,
)
