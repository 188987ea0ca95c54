/*
 * Text styling attributes whose snake_case field names are used as-is; only font_size is
 * non-nullable.
 */
package valsalio.amooz.feature_question_data.model

data class StylingAttributesDto(
    val alignment: String?,
    val direction: String?,
    val font_family: String?,
    val font_size: Int,
    val font_weight: String?,
    val line_spacing: Int?,
    val text_color: String?,
)
