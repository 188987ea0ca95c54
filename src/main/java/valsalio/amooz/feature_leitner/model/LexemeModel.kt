/*
 * Identifies a lexeme by id, with its type and optional text.
 */
package valsalio.amooz.feature_leitner.model

data class LexemeModel(
    val id: Int,
    val type: LexemeTypeModel,
    val text: String?,
)
