/*
 * One definition's English and Persian text and examples, each possibly null.
 */
package valsalio.amooz.feature_leitner.model

data class LexemeDefinitionModel(
    val id: Int,
    val definitionEn: String?,
    val definitionFa: String?,
    val exampleEn: String?,
    val exampleFa: String?,
)
