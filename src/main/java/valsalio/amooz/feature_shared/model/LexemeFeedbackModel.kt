/*
 * Lexeme id, optional text, and whether it is already added to Leitner.
 */
package valsalio.amooz.feature_shared.model

data class LexemeFeedbackModel(
    val id: Int,
    val text: String?,
    val alreadyAddedToLeitner: Boolean
)
