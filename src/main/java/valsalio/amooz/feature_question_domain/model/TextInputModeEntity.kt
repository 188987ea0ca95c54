/*
 * Describes the from-to range, with an input-mode flag off by default and two optional text
 * fields.
 */
package valsalio.amooz.feature_question_domain.model

data class TextInputModeEntity(
    val from: Int,
    val to: Int,
    val hashCode: Int,
    val isInputMode: Boolean = false,
    val text: String? = null,
    val mappedText: String? = null
)
