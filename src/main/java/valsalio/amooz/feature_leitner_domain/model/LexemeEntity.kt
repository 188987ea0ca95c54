/*
 * Describes one lexeme by id, its LexemeTypeEntity kind and nullable text.
 */
package valsalio.amooz.feature_leitner_domain.model

data class LexemeEntity(
    val id: Int,
    val type: LexemeTypeEntity,
    val text: String?,
)
