/*
 * Text style settings; all seven fields are nullable but have no defaults, so every construction
 * must pass each one.
 */
package valsalio.amooz.feature_question_domain.model

data class StylingAttributesEntity(
    val alignment: String?,
    val direction: String?,
    val font_family: String?,
    val font_size: Int?,
    val font_weight: String?,
    val line_spacing: Int?,
    val text_color: String?
)
