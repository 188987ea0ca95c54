/*
 * Text styling settings, all nullable so any may be absent; size and spacing are integers, the
 * rest strings.
 */
package valsalio.amooz.feature_tips_domain.model

data class StylingAttributesEntity(
    val alignment: String?,
    val direction: String?,
    val font_family: String?,
    val font_size: Int?,
    val font_weight: String?,
    val line_spacing: Int?,
    val text_color: String?,
)
