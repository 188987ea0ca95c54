/*
 * Holds one segment of an example: optional start and end times plus two optional texts.
 */
package valsalio.amooz.feature_leitner.model

data class LexemeExampleContentModel(
    val startTime: Int?,
    val endTime: Int?,
    val enText: String?,
    val faText: String?,
)
