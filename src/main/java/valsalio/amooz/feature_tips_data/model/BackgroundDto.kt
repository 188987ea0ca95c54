/*
 * Holds a background colour as a nullable string, so the colour can be absent.
 */
package valsalio.amooz.feature_tips_data.model

data class BackgroundDto(
    val color: String?
)
